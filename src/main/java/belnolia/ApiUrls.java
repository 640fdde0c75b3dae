/*
 * Holds relative endpoint paths for the user-center experience and integral services. Each path is
 * built once, when the class loads, by joining StringConstants.servicePrefix with a fixed suffix,
 * and withBaseUrl turns a path into a full address.
 */
package belnolia;

import com.fenlelia.vip.common.api.ApiRepository;

import app.strings.StringConstants;

public class ApiUrls {

    //任务列表
    public static final String finishedTaskUrl = StringConstants.servicePrefix + "-usercenter/experience/app/finished/task";
    public static final String levelUrl = StringConstants.servicePrefix + "-usercenter/experience/level";
    public static final String privilegeUrl = StringConstants.servicePrefix + "-usercenter/experience/privilege";
    public static final String privilegeDescriptionUrl = StringConstants.servicePrefix + "-usercenter/experience/privilege/description";


    public static final String unfinishedTaskUrl = StringConstants.servicePrefix + "-usercenter/experience/unfinished/task";

    public static final String exchangeUrl = StringConstants.servicePrefix+"-integral/integral/exchange";
    public static final String exchangePrivilegeDetailUrl = StringConstants.servicePrefix+"-integral/integral/exchange/privilege/detail/get";
    public static final String exchangeHistoryUrl = StringConstants.servicePrefix+"-integral/integral/app/exchange/history";

    public static final String reportUrl =  StringConstants.servicePrefix+"-usercenter/userExpTask/report";

    /**
     * Plain concatenation with no separator handling, so pathUrl is expected to be one of the
     * paths above; the base URL is fetched from ApiRepository on each call rather than stored
     * here.
     */
    public static String withBaseUrl(String pathUrl) {
        return ApiRepository.getBaseUrl() + pathUrl;
    }

}
