/*
 * Gson target for a player's transfer data: a total fee with its unit, and a list of RecordItem
 * entries. Each entry has source and destination team details, start and end times, its own fee
 * and an int type. getTypeReason turns the type into a label.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FootballPlayerTransferRecord {

    /**
     * transferFee : "转会费"
     * transferFeeUnit : "转会费单位"
     * <p>
     * list : []
     */
    @SerializedName("transferFee")
    public String transferFee;
    @SerializedName("transferFeeUnit")
    public String transferFeeUnit;
    public List<RecordItem> list;

    /**
     * Static nested class, so Gson can create it without an enclosing
     * FootballPlayerTransferRecord.
     */
    public static class RecordItem {
        /**
         * active : 0
         * endTime : "球员结束时间"
         * fromTeamId : 0
         * fromTeamLogo : "来自球队logo"
         * fromTeamName : "来自球队名称"
         * id : 0
         * startTime : "球员开始时间"
         * teamId : 0
         * teamLogo : "入队logo"
         * teamName : "入队名称"
         * transferFee : "转会费"
         * transferFeeUnit : "转会费单位"
         * type : 0
         */
        @SerializedName("active")
        public int active;
        @SerializedName("endTime")
        public String endTime;
        @SerializedName("fromTeamId")
        public int fromTeamId;
        @SerializedName("fromTeamLogo")
        public String fromTeamLogo;
        @SerializedName("fromTeamName")
        public String fromTeamName;
        @SerializedName("id")
        public int id;
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("teamId")
        public int teamId;
        @SerializedName("teamLogo")
        public String teamLogo;
        @SerializedName("teamName")
        public String teamName;
        @SerializedName("transferFee")
        public String transferFee;
        @SerializedName("transferFeeUnit")
        public String transferFeeUnit;
        @SerializedName("type")
        public int type;

        /**
         * Codes 1 to 7 each map to a fixed label, for example 3 gives "转会"; any other value
         * returns "". This includes 0, which an int field keeps when the JSON omits "type".
         */
        public String getTypeReason() {
            String typeString;
            switch (type) {
                case 1:
                    typeString = "租借";
                    break;
                case 2:
                    typeString = "租借结束";
                    break;
                case 3:
                    typeString = "转会";
                    break;
                case 4:
                    typeString = "职业生涯结束";
                    break;
                case 5:
                    typeString = "选秀";
                    break;
                case 6:
                    typeString = "解约";
                    break;
                case 7:
                    typeString = "签约";
                    break;
                default:
                    typeString = "";
                    break;
            }
            return typeString;
        }
    }

}
