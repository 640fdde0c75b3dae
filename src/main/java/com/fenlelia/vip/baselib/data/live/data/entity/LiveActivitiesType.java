/*
 * Six String constants, "1" through "6", each under its own name; because they are Strings, match
 * them with equals.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

public class LiveActivitiesType {
    public static final String SHARE = "1";
    public static final String REGISTER = "2";
    public static final String H5 = "3";
    public static final String GS = "4";
    public static final String CRASH = "5";
    public static final String TASK = "6";
}
