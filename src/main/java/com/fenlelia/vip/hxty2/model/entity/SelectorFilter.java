/*
 * Collects the values of a list filter. The string getters pass their fields through
 * ValueUtils.nullToEmpty rather than returning them raw. The setters just store what they are
 * given, so only the getters' output is normalised.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 筛选字段
 */
public class SelectorFilter {

    /**
     * sportType :
     * playType :
     * orderBy :
     * filters :
     * payType :
     */

    private String sportType;
    private String playType;
    /**
     * orderBy is a primitive int, so a filter whose ordering was never set reports 0,
     * indistinguishable from an explicit 0.
     */
    private int orderBy;
    private String filters;
    private String payType;

    public String getFilters() {
        return ValueUtils.nullToEmpty(filters);
    }

    public int getOrderBy() {
        return orderBy;
    }

    public String getPayType() {
        return ValueUtils.nullToEmpty(payType);
    }

    public String getPlayType() {
        return ValueUtils.nullToEmpty(playType);
    }

    public String getSportType() {
        return ValueUtils.nullToEmpty(sportType);
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
