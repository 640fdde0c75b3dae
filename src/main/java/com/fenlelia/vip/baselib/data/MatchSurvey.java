/*
 * Gson model that pairs a home value and an away value for one match under a type code, plus an
 * int flag marking highlighted text.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;

/**
 * 赛况比分战斗力
 */
public class MatchSurvey {
    /**
     * 赛事ID
     */
    @SerializedName("matchId")
    private int matchId;
    /**
     * 类型
     */
    @SerializedName("type")
    private int type;
    /**
     * 主队比分
     */
    @SerializedName("homeTeam")
    private int homeTeam;
    /**
     * 客队比分
     */
    @SerializedName("awayTeam")
    private int awayTeam;
    /**
     * 字体是否高亮
     */
    @SerializedName("isHight")
    private int isHight;

    /**
     * matchId is an int here, unlike the String match ids in MatchItem, and a missing key leaves
     * it 0.
     */
    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(int homeTeam) {
        this.homeTeam = homeTeam;
    }

    public int getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(int awayTeam) {
        this.awayTeam = awayTeam;
    }

    /**
     * The JSON key isHight is fixed by the annotation, so the field and its accessors can be
     * renamed without breaking parsing, but the key cannot.
     */
    public int getIsHight() {
        return isHight;
    }

    public void setIsHight(int isHight) {
        this.isHight = isHight;
    }
}
