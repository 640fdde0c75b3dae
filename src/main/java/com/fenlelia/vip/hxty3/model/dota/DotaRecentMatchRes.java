/*
 * Carries recent-match records for both sides of a fixture: a name and logo string for the host
 * and away teams, plus a DotaDataMatchRes per side holding its recent results. Gson fills every
 * field from its key.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

/**
 * 最近对战
 */
public class DotaRecentMatchRes {

    @SerializedName("awayLogo")
    private String awayLogo;//	客队Logo
    /**
     * Decoded as a nested object; a missing key leaves it null, so callers must check it before
     * reading its stats. The same holds for hostMatchTotal.
     */
    @SerializedName("awayMatchTotal")
    private DotaDataMatchRes awayMatchTotal;
    //	最近场次战绩信息
    @SerializedName("awayName")
    private String awayName;//	客队名称
    @SerializedName("hostLogo")
    private String hostLogo;//	主队Logo
    @SerializedName("hostMatchTotal")
    private DotaDataMatchRes hostMatchTotal;
    //	最近场次战绩信息
    @SerializedName("hostName")
    private String hostName;//	主队名称

    public String getAwayLogo() {
        return awayLogo;
    }

    public DotaDataMatchRes getAwayMatchTotal() {
        return awayMatchTotal;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public DotaDataMatchRes getHostMatchTotal() {
        return hostMatchTotal;
    }

    public String getHostName() {
        return hostName;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayMatchTotal(DotaDataMatchRes awayMatchTotal) {
        this.awayMatchTotal = awayMatchTotal;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostMatchTotal(DotaDataMatchRes hostMatchTotal) {
        this.hostMatchTotal = hostMatchTotal;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    @Override
    public String toString() {
        // Alternates StringDecoder.decode output with field values, away side first and then host.
        // Each string field is followed by a quote character but the two nested objects are not,
        // and a null field prints as null.
        return StringDecoder.decode("", "") + awayLogo + '\'' +
                StringDecoder.decode("", "") + awayMatchTotal +
                StringDecoder.decode("", "") + awayName + '\'' +
                StringDecoder.decode("", "") + hostLogo + '\'' +
                StringDecoder.decode("", "") + hostMatchTotal +
                StringDecoder.decode("", "") + hostName + '\'' +
                '}';
    }
}
