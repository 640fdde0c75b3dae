/*
 * Groups constants in nested interfaces whose fields are implicitly public static final, so
 * callers refer to them as MtlBallType.PlayType.YP and the like without any instance.
 */
package com.fenlelia.vip.common.data.bean;

/**
 * 足篮类型
 */
public interface MtlBallType {

    interface AnchorType {
        int DAY = 0;
        int WEEK = 1;
    }

    /**
     * These codes are Strings, not ints, so they must be compared with equals; == on two equal
     * strings built at run time can be false.
     */
    interface PlayType {
        String YP = "1";//	亚盘
        String OP = "2";//欧赔
        String DXQ = "3";//大小球
    }

    interface FootballRemindType {
        int AllCompetitions = 0;// 全部
        int OnlyGZ = 1;//只关注的赛事
        int RemindNo = 2;//不接收提醒
        int Default = 3;//默认
        int Hot = 4;  //热门赛事
    }

    interface MatchState{
        String NO_START = "0"; //未开始
        String RED = "1";
        String RED_HALF = "2";
        String BLACK = "3";
        String BLACK_HALF = "4";
        String RUN = "5";
        String CANCEL = "6";//取消
    }

    interface PreResultType {
        String WIN = "胜";
        String DRAW = "平";
        String LOSE = "负";

    }

    /**
     * Each label ends with a space, so a value appended directly after it still leaves a gap.
     */
    interface HeadType {
        String HOST = "主 ";
        String GEUST = "客 ";
        String BIG = "大 ";
        String SMALL = "小 ";
        String WIN = "胜 ";
        String DRAW = "平 ";
        String LOSE = "负 ";

    }

    interface ResultType {
        String RUN = "走";
    }

    interface FootballGetScoreType {
        String Voice_Default = "Voice_Default";
        String Voice_Silence = "Voice_Silence";
        String Voice_Tum = "Voice_Tum";
        String Voice_Whistle = "Voice_Whistle";
        String Voice_Horn = "Voice_Horn";
        String Voice_Win = "Voice_Win";
        String Voice_Cancel = "Voice_Cancel";
        String Voice_Broadcast = "Voice_Broadcast";

    }


}
