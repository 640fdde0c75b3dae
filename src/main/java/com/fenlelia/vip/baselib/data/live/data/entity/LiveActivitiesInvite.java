/*
 * Holds one user's progress on an invite activity as read from JSON by Gson: counts, item and
 * nobility ids, and a status, each of them a String. Getters pass each field through
 * ValueUtils.nullToEmpty, setters assign directly, and nothing here converts or checks the values.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class LiveActivitiesInvite {

    @SerializedName("id")
    private String id;
    @SerializedName("activityId")
    private String activityId;
    @SerializedName("status")
    private String status;
    /**
     * Counts are Strings, so progress needs parsing first: regCount "3" and requiredRegCount "5"
     * give 3 of 5 after Integer.parseInt on each. Text that is not a number makes parseInt throw
     * NumberFormatException.
     */
    @SerializedName("regCount")
    private String regCount;
    @SerializedName("requiredRegCount")//邀请成功所需引荐好友数
    private String requiredRegCount;
    /**
     * qzCount, colorCount, hornCount and nobExpDays are also numeric-looking values kept as
     * Strings, so the same parsing rule applies to each before any arithmetic.
     */
    @SerializedName("qzCount")
    private String qzCount;
    @SerializedName("colorCount")
    private String colorCount;
    @SerializedName("hornId")//喇叭Id
    private String hornId;
    @SerializedName("hornCount")//喇叭数量
    private String hornCount;
    @SerializedName("nobilityId")//贵族Id
    private String nobilityId;
    @SerializedName("nobExpDays")
    private String nobExpDays;

    public String getActivityId() {
        return ValueUtils.nullToEmpty(activityId);
    }

    public String getColorCount() {
        return ValueUtils.nullToEmpty(colorCount);
    }

    public String getHornCount() {
        return ValueUtils.nullToEmpty(hornCount);
    }

    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public String getNobExpDays() {
        return ValueUtils.nullToEmpty(nobExpDays);
    }

    public String getNobilityId() {
        return ValueUtils.nullToEmpty(nobilityId);
    }

    public String getQzCount() {
        return ValueUtils.nullToEmpty(qzCount);
    }

    public String getRegCount() {
        return ValueUtils.nullToEmpty(regCount);
    }

    public String getRequiredRegCount() {
        return ValueUtils.nullToEmpty(requiredRegCount);
    }

    /**
     * status is a String code, so compare it with equals rather than ==.
     */
    public String getStatus() {
        return ValueUtils.nullToEmpty(status);
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setColorCount(String colorCount) {
        this.colorCount = colorCount;
    }

    public void setHornCount(String hornCount) {
        this.hornCount = hornCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNobExpDays(String nobExpDays) {
        this.nobExpDays = nobExpDays;
    }

    public void setNobilityId(String nobilityId) {
        this.nobilityId = nobilityId;
    }

    public void setQzCount(String qzCount) {
        this.qzCount = qzCount;
    }

    public void setRegCount(String regCount) {
        this.regCount = regCount;
    }

    public void setRequiredRegCount(String requiredRegCount) {
        this.requiredRegCount = requiredRegCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
