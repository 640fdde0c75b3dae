/*
 * Holds the host and away side descriptions of a match and a flag for showing the center area;
 * toString builds a debug text from decoded labels joined with both sides and the flag.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

/**
 * 比赛描述模型 用于展示队伍比分和比赛状态
 */
public class MatchDescRes {
    @SerializedName("away")
    private MatchDesc away;
    @SerializedName("host")
    private MatchDesc host;
    @SerializedName("showCenter")
    private boolean showCenter;

    public MatchDesc getAway() {
        return away;
    }

    public MatchDesc getHost() {
        return host;
    }

    public boolean isShowCenter() {
        return showCenter;
    }

    public void setAway(MatchDesc away) {
        this.away = away;
    }

    public void setHost(MatchDesc host) {
        this.host = host;
    }

    public void setShowCenter(boolean showCenter) {
        this.showCenter = showCenter;
    }

    @Override
    public String toString() {
        // Host is printed before away; each MatchDesc becomes text through its own toString, and a
        // null side prints as "null".
        return StringDecoder.decode("", "") + host
                + StringDecoder.decode("", "") + away
                + StringDecoder.decode("", "") + showCenter +
                '}';
    }
}
