/*
 * Groups shared constants into nested interfaces. Int codes cover user types, counts and delays,
 * states and refresh results; String codes and labels cover tabs, match states, play types and
 * result texts. Nested interfaces and their fields are implicitly public, static and final, so
 * each value is read as MtlBallType.Group.NAME.
 */
package com.fenlelia.vip.hxty2.model.entity;

import app.strings.StringConstants;

/**
 * 有关球约集合
 */

public interface MtlBallType {
    /**
     * 所有模块的类型:
     * 1.用户类型:
     */
    interface UserType {
        int MTDK = 0;
        int ZYJB = 1;
        int ZSWJ = 2;
        int ZYQY = 3;
    }

    interface NumCount {
        /**
         * Bounds come in pairs: title 10 to 15, content 30 to 1000. Whether the ends are inclusive
         * is decided by whatever code checks against them.
         */
        int MTL_TITLE_MAX_NUM = 15;
        int MTL_TITLE_MIN_NUM = 10;
        int MTL_CONT_MAX_NUM = 1000;
        int MTL_CONT_MIN_NUM = 30;

        int MTL_DELAY_TIME = 3000;
        int MTL_HANDLER_TIME = 200;
        int MTL_HANDLER_TIME_SHORT = 300;
        int MTL_HANDLER_TIME_LONG = 500;

        int MULTI_CLICK_TIMES = 3;

        int RED_NUM_SHOW = 2;

        int MAX_TEXT = 5000;
    }

    /**
     * 发布成功跳转到发布详情MTL识别位
     */
    interface PublishSuccessMtl {
        String MTL_ID = "MTL_ID";
        String MTL_OPEN_VIDEO = "MTL_OPEN_VIDEO";
        String MTL_ACTIVITY_HASHCODE = "MTL_ACTIVITY_HASHCODE";
    }

    /**
     * 详情文字
     */
    interface InsType {
        int TITLE = 1;
        int CONTENT = 2;
    }


    /**
     * tab 是否可用
     */
    interface TabEnableType {
        String YP = StringConstants.TAB_YP;
        String SPF = StringConstants.TAB_SPF;
        /**
         * Set by a method call, so unlike a literal it is not a compile-time constant. It is
         * computed when the interface is initialised and cannot serve as a switch case label.
         */
        String DXQ = StringConstants.tabDxq();
    }

    /**
     * 狀態码
     */
    interface MatchState {
        /**
         * These codes are Strings, so compare them with equals; == is not reliable on strings
         * built at runtime, such as parsed responses.
         */
        String NO_START = "0";   // 未开
        String RED = "1";
        String RED_HALF = "2";
        String BLACK = "3";
        String BLACK_HALF = "4";
        String RUN = "5";  //走
        String CANCEL = "6";  //取消
    }

    interface PreResultType {
        String WIN = "胜";
        String LOSE = "负";
        String DRAW = "平";
    }

    interface ResultType {
        String WIN = "赢";
        String LOSE = "输";
        String WIN_HALF = "赢半";
        String LOSE_HALF = "输半";
        String RUN = "走";
        String CANCEL = "取消";
    }

    interface PlayType {
        String OP = "2";
        String YP = "1";
        String DXQ = "3";
    }

    interface HeadType {
        /**
         * Each label ends with a space, so text built by concatenating one with a value already
         * has its separator.
         */
        String HOST = "主 ";
        String GEUST = "客 ";
        String WIN = "胜 ";
        String LOSE = "负 ";
        String DRAW = "平 ";
        String BIG = "大 ";
        String SMALL = "小 ";

    }

    interface CommunityType {
        int hot = 0;
        int attention = 1;
    }


    interface InfoRefreshDataState {
        int now_no_data = 0x01;//当前列表数据没有
        int normal_data = 0x02;//当前分页可以显示正常的了
        int no_net = 0x03;//处于没有网络的时候
    }

    interface LeftStateType {
        int ready_buy = 1;
        int ready_not_buy = 2;
    }

    interface RightStateType {
        int person_look__price_free = 1;
        int ready_return_back = 2;
        int price_free = 3;
    }

    /**
     * 比赛状态
     */
    interface StatusType {
        int NO_START = 1;
        int GOING = 2;
        int FINISH = 3;
        int CANCEL = 4;
    }

}
