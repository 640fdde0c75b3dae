/*
 * Groups the int codes for match list filters, 0 through 4, from all matches to collected ones;
 * compare against these names rather than raw numbers.
 */
package com.fenlelia.vip.baselib.data;

public class MatchListType {

    /**
     * 全部
     */
    public static final int ALL = 0;

    /**
     * 未开始
     */
    public static final int UN_START = 1;

    /**
     * 比赛中
     */
    public static final int MATCHING = 2;

    /**
     * 已结束
     */
    public static final int FINISH = 3;

    /**
     * 收藏
     */
    public static final int COLLECTION = 4;
}
