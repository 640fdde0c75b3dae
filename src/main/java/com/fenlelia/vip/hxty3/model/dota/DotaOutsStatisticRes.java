/*
 * Pairs two DotaOutsStatistic objects read from the JSON keys host and away; either stays null if
 * its key is absent.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

public class DotaOutsStatisticRes {

    @SerializedName("host")
    private DotaOutsStatistic host;
    @SerializedName("away")
    private DotaOutsStatistic away;

    public DotaOutsStatistic getAway() {
        return away;
    }

    public DotaOutsStatistic getHost() {
        return host;
    }

    public void setAway(DotaOutsStatistic away) {
        this.away = away;
    }

    public void setHost(DotaOutsStatistic host) {
        this.host = host;
    }

    /**
     * Prints host and then away through their own toString, each after a decode segment; a null
     * side prints as null.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + host +
                StringDecoder.decode("", "") + away +
                '}';
    }
}
