/*
 * Groups string keys for community and info data, tab type codes and paging defaults as nested
 * constant interfaces.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

public interface InfoConstant {

    interface CommunityDataType{
        /**推荐*/
        String RECOMMEND = "community_recommend";
        String HOT_LIST = "community_hot_list";
        /**圈子*/
        String CIRCLE_LIST = "community_circle_list";
    }

    interface InfoDataType{
        /**资讯tab布局*/
        String INFO_TAB = "main_info_home_tab_index";

        /**资讯列表*/
        String INFO_NO_HOT = "info_no_hot_index_";

        /**资讯热点*/
        String INFO_HOT = "info_hot_index";

        /**视频列表*/
        String INFO_VIDEO = "info_video_index_";
    }

    /**
     * Only 0 and 2 are defined; no constant here uses 1.
     */
    interface InfoTabType{
        int TAB_LIST = 0;
        int TAB_HOT = 2;
    }

    /**
     * Paging starts at page 1, not 0, with 15 items per page.
     */
    interface InfoNumType{
        /** 默认页码*/
        int PAGE_NUM = 1;
        /** 默认一页数据*/
        int PAGE_SIZE = 15;
    }
}
