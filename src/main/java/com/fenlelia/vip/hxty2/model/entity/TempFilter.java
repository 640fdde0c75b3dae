/*
 * Plain holder for a filter entry whose string fields are set one at a time through setters. Every
 * getter except getCnAlias passes its field through ValueUtils.nullToEmpty, so callers get an
 * empty string for a field that was never set.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

public class TempFilter {

    private String id;
    private String headLetter;
    private String cnAlias;
    private String isFive;
    private String matchCount;
    private String isHot;
    private String isJc;

    /**
     * Unlike the other getters, this returns the raw field, so an unset alias comes back as null
     * rather than an empty string.
     */
    public String getCnAlias() {
        return cnAlias;
    }

    public String getHeadLetter() {
        return ValueUtils.nullToEmpty(headLetter);
    }

    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public String getIsFive() {
        return ValueUtils.nullToEmpty(isFive);
    }

    public String getIsHot() {
        return ValueUtils.nullToEmpty(isHot);
    }

    public String getIsJc() {
        return ValueUtils.nullToEmpty(isJc);
    }

    public String getMatchCount() {
        return ValueUtils.nullToEmpty(matchCount);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFive(String isFive) {
        this.isFive = isFive;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }
}
