/*
 * Maps one message of match id, sport id, a ts string and a nested statusCode object, which holds
 * the status code, both team names and logos, and both scores. It does not extend PsBean, so its
 * ids are its own public fields.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class SingleNodeBean {

    @SerializedName("sportId")
    public int sportId;
    /**
     * Null when the JSON has no statusCode object, so check it before reading the nested fields.
     */
    @SerializedName("statusCode")
    public SingleNodeStatusCode statusCode;
    /**
     * Kept as the raw string from the JSON; nothing here parses it.
     */
    @SerializedName("ts")
    public String ts;
    @SerializedName("matchId")
    public int matchId;

    public static class SingleNodeStatusCode {
        //赛事状态
        @SerializedName("code")
        public int code;
        //主队名称
        @SerializedName("hostTeamName")
        public String hostTeamName;
        //主队 logo
        @SerializedName("hostTeamLogo")
        public String hostTeamLogo;
        //客队名称
        @SerializedName("guestTeamName")
        public String guestTeamName;
        //客队 logo
        @SerializedName("guestTeamLogo")
        public String guestTeamLogo;
        //主队比分
        @SerializedName("hostTeamScore")
        public int hostTeamScore;
        //客队比分
        @SerializedName("guestTeamScore")
        public int guestTeamScore;
    }
}
