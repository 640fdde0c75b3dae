/*
 * Gson-mapped odds entry for one match and type id, holding a current set and a "0"-suffixed set
 * of values for three outcomes labelled 1, X and 2. String getters go through defaultValue, so
 * callers never receive null, while the numeric fields fall back to 0. getTabs turns the current
 * three outcome values into display tabs.
 */
package com.fenlelia.vip.hxty2.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OdsBean implements Serializable {
    @SerializedName("matchId")
    int matchId;
    @SerializedName("ovalue")
    String ovalue;

    @SerializedName("ovalue0")
    String ovalue0;

    /**
     * These are primitive floats, so an absent JSON key leaves 0, which cannot be told apart from
     * a real zero.
     */
    @SerializedName("ovalue0Num")
    float ovalue0Num;

    @SerializedName("ovalueNum")
    float ovalueNum;

    @SerializedName("typeId")
    int typeId;

    @SerializedName("value0ForType1")
    String value0ForType1;

    @SerializedName("value0ForType2")
    String value0ForType2;

    @SerializedName("value0ForTypeX")
    String value0ForTypeX;

    @SerializedName("valueForType1")
    String valueForType1;

    @SerializedName("valueForType2")
    String valueForType2;

    @SerializedName("valueForTypeX")
    String valueForTypeX;

    /**
     * Maps null to "" but returns an empty string unchanged; no trimming is done.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getOvalue() {
        return defaultValue(ovalue);
    }

    public String getOvalue0() {
        return defaultValue(ovalue0);
    }

    public float getOvalue0Num() {
        return ovalue0Num;
    }

    public float getOvalueNum() {
        return ovalueNum;
    }

    /**
     * Builds a new three-item list on every call and sets only each tab's content, leaving title,
     * check, background and odds fields at their defaults; the 0-suffixed values are not used.
     */
    public List<RecTabBean> getTabs() {
        List<RecTabBean> params = new ArrayList<>();
        RecTabBean rt1 = new RecTabBean();
        rt1.setContent(getValueForType1());
        RecTabBean rt2 = new RecTabBean();
        rt2.setContent(getValueForTypeX());
        RecTabBean rt3 = new RecTabBean();
        rt3.setContent(getValueForType2());
        // The order is 1, X, 2 rather than the field order 1, 2, X, so index 1 of the result holds
        // the X value.
        params.add(rt1);
        params.add(rt2);
        params.add(rt3);
        return params;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValue0ForType1() {
        return defaultValue(value0ForType1);
    }

    public String getValue0ForType2() {
        return defaultValue(value0ForType2);
    }

    public String getValue0ForTypeX() {
        return defaultValue(value0ForTypeX);
    }

    public String getValueForType1() {
        return defaultValue(valueForType1);
    }

    public String getValueForType2() {
        return defaultValue(valueForType2);
    }

    public String getValueForTypeX() {
        return defaultValue(valueForTypeX);
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalue0(String ovalue0) {
        this.ovalue0 = ovalue0;
    }

    public void setOvalue0Num(float ovalue0Num) {
        this.ovalue0Num = ovalue0Num;
    }

    public void setOvalueNum(float ovalueNum) {
        this.ovalueNum = ovalueNum;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setValue0ForType1(String value0ForType1) {
        this.value0ForType1 = value0ForType1;
    }

    public void setValue0ForType2(String value0ForType2) {
        this.value0ForType2 = value0ForType2;
    }

    public void setValue0ForTypeX(String value0ForTypeX) {
        this.value0ForTypeX = value0ForTypeX;
    }

    public void setValueForType1(String valueForType1) {
        this.valueForType1 = valueForType1;
    }

    public void setValueForType2(String valueForType2) {
        this.valueForType2 = valueForType2;
    }

    public void setValueForTypeX(String valueForTypeX) {
        this.valueForTypeX = valueForTypeX;
    }

}
