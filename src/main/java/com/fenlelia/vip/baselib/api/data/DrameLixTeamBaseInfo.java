/*
 * Gson-mapped basic team profile with cn and en names and aliases, a logo URL, sport and team ids,
 * a country flag and a follow flag. Each field is private and reached only through a plain getter
 * or setter. Nothing here derives one value from another, so each must be set on its own.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class DrameLixTeamBaseInfo {

    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("enAlias")
    private String enAlias;
    @SerializedName("enName")
    private String enName;
    /**
     * A primitive boolean, so a missing key reads as false, the same as an explicit false.
     */
    @SerializedName("followFlag")
    private boolean followFlag;
    /**
     * Uses the same JSON key as DrameLixRankDataModel but has no initializer here; both come out
     * as 0 when the key is absent.
     */
    @SerializedName("isCountry")
    private int isCountry;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("teamId")
    private int teamId;

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public String getEnAlias() {
        return enAlias;
    }

    public String getEnName() {
        return enName;
    }

    public int getIsCountry() {
        return isCountry;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getSportId() {
        return sportId;
    }

    public int getTeamId() {
        return teamId;
    }

    /**
     * The boolean getter follows the is-prefix convention, so the accessor is isFollowFlag, not
     * getFollowFlag.
     */
    public boolean isFollowFlag() {
        return followFlag;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setEnAlias(String enAlias) {
        this.enAlias = enAlias;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    /**
     * Changes only this object's flag; nothing in this class passes the change on.
     */
    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
