/*
 * Holds the host and away scores of one e-sports battle as text; ESportPush carries it as its
 * "battle" object.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

import app.util.StringDefaults;

public class ESportBattlePush {

    /**
     * hostScore :
     * awayScore :
     */

    @SerializedName("hostScore")
    private String hostScore;
    @SerializedName("awayScore")
    private String awayScore;

    /**
     * Both getters pass the stored text through StringDefaults.orZero instead of returning the
     * field as is. toString, however, prints the raw fields, not the getter results.
     */
    public String getAwayScore() {
        return StringDefaults.orZero(awayScore);
    }

    public String getHostScore() {
        return StringDefaults.orZero(hostScore);
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    @Override
    public String toString() {
        return "MatchPushBattle{" +
                "hostScore='" + hostScore + '\'' +
                ", awayScore='" + awayScore + '\'' +
                '}';
    }
}
