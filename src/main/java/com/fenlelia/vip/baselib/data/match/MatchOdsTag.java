/*
 * Holds one odds tag deserialized by Gson: a match id, an integer odd type and three string
 * values. Each string getter returns its field through ValueUtils.nullToEmpty, while the setters
 * store the raw argument, so whatever that helper does happens on read rather than on write. Three
 * colour constants are also exposed as static ints.
 */
package com.fenlelia.vip.baselib.data.match;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MatchOdsTag {
    /**
     * Each constant packs alpha, red, green and blue as 0xAARRGGBB with an alpha of FF, so all
     * three are fully opaque.
     */
    public static final int upColor = 0xFFF26161;
    public static final int downColor = 0xFF16A854;
    public static final int defColor = 0xFFFE9100;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("oddType")
    private int oddType;
    @SerializedName("value")
    private String value;
    @SerializedName("valueForType1")
    private String valueForType1;
    @SerializedName("valueForType2")
    private String valueForType2;

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public int getOddType() {
        return oddType;
    }

    public String getValue() {
        return ValueUtils.nullToEmpty(value);
    }

    public String getValueForType1() {
        return ValueUtils.nullToEmpty(valueForType1);
    }

    public String getValueForType2() {
        return ValueUtils.nullToEmpty(valueForType2);
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setOddType(int oddType) {
        this.oddType = oddType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueForType1(String valueForType1) {
        this.valueForType1 = valueForType1;
    }

    public void setValueForType2(String valueForType2) {
        this.valueForType2 = valueForType2;
    }
}
