/*
 * Gson fills the string fields by the names in @SerializedName. Two helpers turn a raw string into
 * a value for display: getDoubleData for a number and getDefaultData for text. Both take the
 * string as an argument rather than reading a field, so callers pass att, def and the other fields
 * in.
 */
package com.fenlelia.vip.baselib.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 足球人物 能力数据
 */
public class FootballPlayerAbility {
    @SerializedName("advantages")
    public String advantages;
    @SerializedName("att")
    public String att;
    @SerializedName("cre")
    public String cre;
    @SerializedName("def")
    public String def;
    @SerializedName("positions")
    public String positions;
    @SerializedName("statisticsTime")
    public String statisticsTime;
    @SerializedName("tac")
    public String tac;
    @SerializedName("tec")
    public String tec;
    @SerializedName("weaknesses")
    public String weaknesses;

    /**
     * TextUtils.isEmpty treats null and "" alike, giving 0; otherwise the text is parsed and
     * divided by 100, so "85" gives 0.85, and text that is not a number throws
     * NumberFormatException.
     */
    public double getDoubleData(String data) {
        if (!TextUtils.isEmpty(data)) {
            return Double.parseDouble(data)/100;
        }
        return 0;
    }


    /**
     * Only null or "" become "-"; a string of spaces is returned as is.
     */
    public String getDefaultData(String data) {
        if (!TextUtils.isEmpty(data)) {
            return data;
        } else {
            return "-";
        }
    }

    @Override
    public String toString() {
        return "FootballPlayerAbility{" +
                "advantages='" + advantages + '\'' +
                ", att='" + att + '\'' +
                ", cre='" + cre + '\'' +
                ", def='" + def + '\'' +
                ", positions='" + positions + '\'' +
                ", statisticsTime='" + statisticsTime + '\'' +
                ", tac='" + tac + '\'' +
                ", tec='" + tec + '\'' +
                ", weaknesses='" + weaknesses + '\'' +
                '}';
    }
}
