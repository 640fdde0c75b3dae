/*
 * Holds one entry's values as paired strings, each plain field next to a "0" variant, plus float
 * and slash forms of ovalue and ovalue0, a typeId and an active flag. Most String getters pass
 * through ValueUtils.nullToEmpty, while active and the X-type pair are returned raw. The three
 * constructors differ only in how many fields they fill; any field a constructor does not take
 * stays null or 0.
 */
package com.fenlelia.vip.baselib.data.match;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * With no no-arg constructor, Gson builds instances without running any constructor, so every
 * field absent from the JSON keeps null, 0 or 0f.
 */
public class MatchOdsItemBean {
    @SerializedName("active")
    public String active;

    @SerializedName("ovalue")
    public String ovalue;
    @SerializedName("ovalue0")
    public String ovalue0;

    @SerializedName("valueForType1")
    public String valueForType1;
    @SerializedName("value0ForType1")
    public String value0ForType1;

    @SerializedName("valueForType2")
    public String valueForType2;
    @SerializedName("value0ForType2")
    public String value0ForType2;

    @SerializedName("valueForTypeX")
    public String valueForTypeX;
    @SerializedName("value0ForTypeX")
    public String value0ForTypeX;

    /**
     * Stored apart from the ovalue string, and no code here derives one from the other, so the two
     * disagree if a constructor is given mismatched values.
     */
    @SerializedName("ovalueNum")
    public float ovalueNum;

    /**
     * The slash strings have no getters and are left unset by the shortest constructor.
     */
    @SerializedName("ovalueSlash")
    public String ovalueSlash;
    @SerializedName("ovalue0Slash")
    public String ovalue0Slash;

    @SerializedName("typeId")
    public int typeId;
    @SerializedName("ovalue0Num")
    public float ovalue0Num;

    /**
     * Leaves valueForTypeX, value0ForTypeX and active null.
     */
    public MatchOdsItemBean(String ovalue, String ovalue0, String valueForType1, String value0ForType1, String valueForType2, String value0ForType2, float ovalueNum, int typeId, float ovalue0Num, String ovalueSlash, String ovalue0Slash) {
        this.ovalue = ovalue;
        this.ovalue0 = ovalue0;
        this.valueForType1 = valueForType1;
        this.value0ForType1 = value0ForType1;
        this.valueForType2 = valueForType2;
        this.value0ForType2 = value0ForType2;
        this.ovalueNum = ovalueNum;
        this.typeId = typeId;
        this.ovalue0Num = ovalue0Num;
        this.ovalueSlash = ovalueSlash;
        this.ovalue0Slash = ovalue0Slash;
    }

    /**
     * The only constructor that fills every field.
     */
    public MatchOdsItemBean(String ovalue, String ovalue0, String valueForType1, String value0ForType1, String valueForType2, String value0ForType2, float ovalueNum, int typeId, float ovalue0Num, String ovalueSlash, String ovalue0Slash, String valueForTypeX, String value0ForTypeX, String active) {
        this.ovalue = ovalue;
        this.ovalue0 = ovalue0;
        this.valueForType1 = valueForType1;
        this.value0ForType1 = value0ForType1;
        this.valueForType2 = valueForType2;
        this.value0ForType2 = value0ForType2;
        this.ovalueNum = ovalueNum;
        this.typeId = typeId;
        this.ovalue0Num = ovalue0Num;
        this.ovalueSlash = ovalueSlash;
        this.ovalue0Slash = ovalue0Slash;
        this.valueForTypeX = valueForTypeX;
        this.value0ForTypeX = value0ForTypeX;
        this.active = active;
    }

    /**
     * Leaves both slash strings null, as well as the X-type pair and active.
     */
    public MatchOdsItemBean(String ovalue, String ovalue0, String valueForType1, String value0ForType1, String valueForType2, String value0ForType2, float ovalueNum, int typeId, float ovalue0Num) {
        this.ovalue = ovalue;
        this.ovalue0 = ovalue0;
        this.valueForType1 = valueForType1;
        this.value0ForType1 = value0ForType1;
        this.valueForType2 = valueForType2;
        this.value0ForType2 = value0ForType2;
        this.ovalueNum = ovalueNum;
        this.typeId = typeId;
        this.ovalue0Num = ovalue0Num;
    }

    /**
     * Returned without a null guard, so it is null after either of the shorter constructors.
     */
    public String getActive() {
        return this.active;
    }

    public String getOvalue() {
        return ValueUtils.nullToEmpty(this.ovalue);
    }

    public String getOvalue0() {
        return ValueUtils.nullToEmpty(this.ovalue0);
    }

    public float getOvalue0Num() {
        return this.ovalue0Num;
    }

    public float getOvalueNum() {
        return this.ovalueNum;
    }

    public String getValue0ForType1() {
        return ValueUtils.nullToEmpty(this.value0ForType1);
    }

    public String getValue0ForType2() {
        return ValueUtils.nullToEmpty(this.value0ForType2);
    }

    /**
     * value0ForTypeX and valueForTypeX skip nullToEmpty, so unlike the type 1 and type 2 getters
     * they can return null.
     */
    public String getValue0ForTypeX() {
        return this.value0ForTypeX;
    }

    public String getValueForType1() {
        return ValueUtils.nullToEmpty(this.valueForType1);
    }

    public String getValueForType2() {
        return ValueUtils.nullToEmpty(this.valueForType2);
    }

    public String getValueForTypeX() {
        return this.valueForTypeX;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setValue0ForTypeX(String value0ForTypeX) {
        this.value0ForTypeX = value0ForTypeX;
    }

    public void setValueForTypeX(String valueForTypeX) {
        this.valueForTypeX = valueForTypeX;
    }

    /**
     * Prints raw fields, so null values appear as null and the float fields in Java's float
     * format: 1.5 prints as 1.5, 2 as 2.0.
     */
    public String toString() {
        return "MatchOdsItemBean{, ovalue='" + this.ovalue + "', ovalue0='" + this.ovalue0 + "', valueForType1='" + this.valueForType1 + "', value0ForType1='" + this.value0ForType1 + "', valueForType2='" + this.valueForType2 + "', value0ForType2='" + this.value0ForType2 + "', valueForTypeX='" + this.valueForTypeX + "', value0ForTypeX='" + this.value0ForTypeX + "', ovalueNum=" + this.ovalueNum + ", ovalueSlash='" + this.ovalueSlash + "', ovalue0Slash='" + this.ovalue0Slash + "', typeId=" + this.typeId + ", ovalue0Num=" + this.ovalue0Num + ", active='" + this.active + "'}";
    }
}
