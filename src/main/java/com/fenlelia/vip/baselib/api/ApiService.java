package com.fenlelia.vip.baselib.api;

import com.fenlelia.vip.common.api.RequestApi;

/**
 * The score lists' data requests (periods and statistics, odds, static info, extended info, events),
 * sent through the app's request setup. The sources do not hold their paths, so they stay empty and
 * the server stand-in answers these requests with an error.
 */
public class ApiService extends RequestApi {
    public static final String periodAndStatsUrl = "";
    public static final String oddsUrl = "";
    public static final String staticInfoUrl = "";
    public static final String extendsUrl = "";
    public static final String eventListUrl = "";
}
