/*
 * Holds minimum thresholds for three ranking lists: hitrow, response and adWR. Each list has a row
 * limit, a lowest rate and a lowest weekly publish count. All nine values are Strings, and every
 * getter passes its field through ValueUtils.nullToEmpty, so any numeric comparison needs parsing
 * by the caller. The adWR fields are exposed through accessors named WRateList rather than
 * adWRList.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 排行榜柱子的最小限制
 */
public class MaterialRankRule {
    /**
     * Each list's limit sits beside its two lower bounds. All three groups repeat the same limit,
     * rate and weekly publish shape, each with a getter and setter per field.
     */
    private String hitrowListLimit; // 命中榜限制几条
    private String hitrowListLowestHitrowTimes; //命中榜最低命中率
    private String hitrowListLowestWeeklyPublish; //命中榜榜最低发布量
    private String responseListLimit; //响应榜限制
    private String responseListLowestResponserate;//响应榜最低响应率
    private String responseListLowestWeeklyPublish; //响应榜最低发布量
    /**
     * The three adWR fields are read and written through getWRateList and setWRateList methods, so
     * mapping by field name sees adWRList while the accessor names say WRateList.
     */
    private String adWRListLimit; //胜率榜限制
    private String adWRListLowestHitrate; //胜率榜最低胜率
    private String adWRListLowestWeeklyPublish;  //胜率榜最低发布量

    public String getHitrowListLimit() {
        return ValueUtils.nullToEmpty(hitrowListLimit);
    }

    public String getHitrowListLowestHitrowTimes() {
        return ValueUtils.nullToEmpty(hitrowListLowestHitrowTimes);
    }

    public String getHitrowListLowestWeeklyPublish() {
        return ValueUtils.nullToEmpty(hitrowListLowestWeeklyPublish);
    }

    public String getResponseListLimit() {
        return ValueUtils.nullToEmpty(responseListLimit);
    }

    public String getResponseListLowestResponserate() {
        return ValueUtils.nullToEmpty(responseListLowestResponserate);
    }

    public String getResponseListLowestWeeklyPublish() {
        return ValueUtils.nullToEmpty(responseListLowestWeeklyPublish);
    }

    /**
     * Reads adWRListLimit, the field that setWRateListLimit writes. The other two WRate accessor
     * pairs map the same way to adWRListLowestHitrate and adWRListLowestWeeklyPublish.
     */
    public String getWRateListLimit() {
        return ValueUtils.nullToEmpty(adWRListLimit);
    }

    public String getWRateListLowestHitrate() {
        return ValueUtils.nullToEmpty(adWRListLowestHitrate);
    }

    public String getWRateListLowestWeeklyPublish() {
        return ValueUtils.nullToEmpty(adWRListLowestWeeklyPublish);
    }

    public void setHitrowListLimit(String hitrowListLimit) {
        this.hitrowListLimit = hitrowListLimit;
    }

    public void setHitrowListLowestHitrowTimes(String hitrowListLowestHitrowTimes) {
        this.hitrowListLowestHitrowTimes = hitrowListLowestHitrowTimes;
    }

    public void setHitrowListLowestWeeklyPublish(String hitrowListLowestWeeklyPublish) {
        this.hitrowListLowestWeeklyPublish = hitrowListLowestWeeklyPublish;
    }

    public void setResponseListLimit(String responseListLimit) {
        this.responseListLimit = responseListLimit;
    }

    public void setResponseListLowestResponserate(String responseListLowestResponserate) {
        this.responseListLowestResponserate = responseListLowestResponserate;
    }

    public void setResponseListLowestWeeklyPublish(String responseListLowestWeeklyPublish) {
        this.responseListLowestWeeklyPublish = responseListLowestWeeklyPublish;
    }

    public void setWRateListLimit(String adWRListLimit) {
        this.adWRListLimit = adWRListLimit;
    }

    public void setWRateListLowestHitrate(String adWRListLowestHitrate) {
        this.adWRListLowestHitrate = adWRListLowestHitrate;
    }

    public void setWRateListLowestWeeklyPublish(String adWRListLowestWeeklyPublish) {
        this.adWRListLowestWeeklyPublish = adWRListLowestWeeklyPublish;
    }
}
