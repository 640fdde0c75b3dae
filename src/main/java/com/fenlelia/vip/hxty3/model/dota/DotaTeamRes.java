/*
 * Pairs the host and away DotaTeam profiles parsed by Gson. toString prints host then away through
 * DotaTeam.toString, so raw fields appear without the getter fallbacks.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

public class DotaTeamRes {

    @SerializedName("away")
    private DotaTeam away;//	客队数据对象
    @SerializedName("host")
    private DotaTeam host;//	主队数据对象

    public DotaTeam getAway() {
        return away;
    }

    public DotaTeam getHost() {
        return host;
    }

    public void setAway(DotaTeam away) {
        this.away = away;
    }

    public void setHost(DotaTeam host) {
        this.host = host;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + host +
                StringDecoder.decode("", "") + away +
                '}';
    }
}
