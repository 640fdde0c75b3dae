/*
 * String and int keys grouped by purpose: play types, date ranges, sort fields and directions,
 * ranking types, and index positions for ranking tabs.
 */
package com.fenlelia.vip.hxty2.model.entity;

public interface Constants {
    interface PlayType {
        String DXQ = "DXQ";
        String YP = "YP";
        String SPF = "SPF";
        String DEFAULT = "DEFAULT";
    }

    interface DateRange {
        String WEEK = "WEEK";
        String TEN = "TEN";
        String MONTH = "MONTH";
    }

    interface OrderField {
        /**
         * Sort field and order values are lowercase, unlike the uppercase strings in the other
         * groups, so any comparison must match case.
         */
        String TIME = "time";
        String WIN = "win";
    }

    interface Order {
        String ASC = "asc";
        String DESC = "desc";
    }

    interface RankType {
        String WIN = "WIN";//胜率榜
        String RESPONSE = "RESPONSE";//应战榜
        String STREAK = "STREAK";//红单榜

    }

    interface RankIndex {
        int WIN = 0;//胜率榜
        int RESPONSE = 1;//应战榜
        int STREAK = 2;//红单榜
    }

    interface RankTabType {
        int IS_HOTS_PERSONAL = 0;//热人榜
        int IS_CELEBRITY = 1;//名人榜
    }

    /**
     * This numbering differs from RankIndex: win is 0 there but 1 here, because the celebrity tab
     * takes index 0.
     */
    interface RankTabIndex {
        int IS_CELEBRITY = 0;//名人榜
        int IS_WIN = 1;//胜率榜
        int IS_REPLAY = 2;//应战榜
        int IS_RED = 3;//红单榜
    }
}
