/*
 * Gson-mapped basketball player leader data. For each side, home and away, it holds the top value
 * and the player name for score, backboard and assist, twelve strings in all. Java code can only
 * read it, through getters with no setters, so its values come from deserialization. toString
 * gives a readable dump of all twelve.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The fields inherited from PsBean are not printed by toString below.
 */
public class BasketPlayerStatic extends PsBean {
    /**
     * Each value is paired with a matching ...Name field. Both are kept as String, so a numeric
     * maximum arrives as text and must be parsed before it is compared: as strings, "9" sorts
     * after "12".
     */
    @SerializedName("homeScoreMaxName")
    private String homeScoreMaxName;
    @SerializedName("homeScoreMax")
    private String homeScoreMax;
    @SerializedName("awayScoreMaxName")
    private String awayScoreMaxName;
    @SerializedName("awayScoreMax")
    private String awayScoreMax;
    @SerializedName("homeBackboardMaxName")
    private String homeBackboardMaxName;
    @SerializedName("homeBackboardMax")
    private String homeBackboardMax;
    @SerializedName("awayBackboardMaxName")
    private String awayBackboardMaxName;
    @SerializedName("awayBackboardMax")
    private String awayBackboardMax;
    @SerializedName("homeAssistMaxName")
    private String homeAssistMaxName;
    @SerializedName("homeAssistMax")
    private String homeAssistMax;
    @SerializedName("awayAssistMaxName")
    private String awayAssistMaxName;
    @SerializedName("awayAssistMax")
    private String awayAssistMax;

    public String getHomeScoreMaxName() {
        return homeScoreMaxName;
    }

    public String getHomeScoreMax() {
        return homeScoreMax;
    }

    public String getAwayScoreMaxName() {
        return awayScoreMaxName;
    }

    public String getAwayScoreMax() {
        return awayScoreMax;
    }

    public String getHomeBackboardMaxName() {
        return homeBackboardMaxName;
    }

    public String getHomeBackboardMax() {
        return homeBackboardMax;
    }

    public String getAwayBackboardMaxName() {
        return awayBackboardMaxName;
    }

    public String getAwayBackboardMax() {
        return awayBackboardMax;
    }

    public String getHomeAssistMaxName() {
        return homeAssistMaxName;
    }

    public String getHomeAssistMax() {
        return homeAssistMax;
    }

    public String getAwayAssistMaxName() {
        return awayAssistMaxName;
    }

    public String getAwayAssistMax() {
        return awayAssistMax;
    }

    /**
     * Wraps each value in single quotes. A null field prints as 'null', which looks the same as
     * the literal text "null".
     */
    @Override
    public String toString() {
        return "BasketPlayerStatic{" +
                "homeScoreMaxName='" + homeScoreMaxName + '\'' +
                ", homeScoreMax='" + homeScoreMax + '\'' +
                ", awayScoreMaxName='" + awayScoreMaxName + '\'' +
                ", awayScoreMax='" + awayScoreMax + '\'' +
                ", homeBackboardMaxName='" + homeBackboardMaxName + '\'' +
                ", homeBackboardMax='" + homeBackboardMax + '\'' +
                ", awayBackboardMaxName='" + awayBackboardMaxName + '\'' +
                ", awayBackboardMax='" + awayBackboardMax + '\'' +
                ", homeAssistMaxName='" + homeAssistMaxName + '\'' +
                ", homeAssistMax='" + homeAssistMax + '\'' +
                ", awayAssistMaxName='" + awayAssistMaxName + '\'' +
                ", awayAssistMax='" + awayAssistMax + '\'' +
                '}';
    }
}
