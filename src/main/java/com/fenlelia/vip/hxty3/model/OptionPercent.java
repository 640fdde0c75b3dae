/*
 * Carries a named option with two percentage strings, filled by Gson or by the three-argument
 * constructor. The getters do not return the raw fields: name passes through
 * StringDefaults.orEmpty, and each percentage is replaced by a fallback when missing.
 */
package com.fenlelia.vip.hxty3.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.util.StringDefaults;

import codec.StringDecoder;

public class OptionPercent {
    @SerializedName("name")
    private String name;
    @SerializedName("percentA")
    private String percentA;
    @SerializedName("percentB")
    private String percentB;

    public OptionPercent() {
    }

    public OptionPercent(String name, String percentA, String percentB) {
        this.name = name;
        this.percentA = percentA;
        this.percentB = percentB;
    }

    public String getName() {
        return StringDefaults.orEmpty(name);
    }

    public String getPercentA() {
        // TextUtils.isEmpty is true for null or a zero-length string. In that case, or when the
        // value equals the decoded sentinel, the decoded fallback is returned instead of the
        // stored value.
        if(TextUtils.isEmpty(percentA) || StringDecoder.decode("", "").equals(percentA))
            return StringDecoder.decode("", "");
        return percentA;
    }

    public String getPercentB() {
        // Same substitution as getPercentA, applied to percentB.
        if(TextUtils.isEmpty(percentB) || StringDecoder.decode("", "").equals(percentB))
            return StringDecoder.decode("", "");
        return percentB;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentA(String percentA) {
        this.percentA = percentA;
    }

    public void setPercentB(String percentB) {
        this.percentB = percentB;
    }

    @Override
    public String toString() {
        // The setters store raw values and this dump prints the raw fields, so it can show null
        // where the getters would not.
        return StringDecoder.decode("", "") + name + '\'' +
                StringDecoder.decode("", "") + percentA + '\'' +
                StringDecoder.decode("", "") + percentB + '\'' +
                '}';
    }
}
