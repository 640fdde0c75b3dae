/*
 * Holds seven string values, reached through MaterialDetailMatch.getAuthorOds. Every getter
 * applies ValueUtils.nullToEmpty and every setter stores its argument unchanged.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MaterialDetailAuthorOdd {

    /**
     * Accessors use names that differ from these fields: adBothO pairs with BothOds, adBothPResult
     * with BothPtResult, adH with Hp, adO with Ods, and adPResult with PtResult. Only result and
     * prophecyResult share their accessor names.
     */
    private String adBothO;
    private String adBothPResult;
    private String adH;
    private String adO;
    private String adPResult;
    private String result;
    private String prophecyResult;

    public String getBothOds() {
        return ValueUtils.nullToEmpty(adBothO);
    }

    public String getBothPtResult() {
        return ValueUtils.nullToEmpty(adBothPResult);
    }

    public String getHp() {
        return ValueUtils.nullToEmpty(adH);
    }

    public String getOds() {
        return ValueUtils.nullToEmpty(adO);
    }

    public String getProphecyResult() {
        return ValueUtils.nullToEmpty(prophecyResult);
    }

    public String getPtResult() {
        return ValueUtils.nullToEmpty(adPResult);
    }

    public String getResult() {
        return ValueUtils.nullToEmpty(result);
    }

    public void setBothOds(String adBothO) {
        this.adBothO = adBothO;
    }

    public void setBothPtResult(String adBothPResult) {
        this.adBothPResult = adBothPResult;
    }

    public void setHp(String adH) {
        this.adH = adH;
    }

    public void setOds(String adO) {
        this.adO = adO;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }

    public void setPtResult(String adPResult) {
        this.adPResult = adPResult;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
