/*
 * Adapts a Gson-parsed pair of bar-chart records, one for the response side and one for the
 * challenge side, to the BarInfo getters. Each overridden getter checks the inherited type field:
 * the value 1 picks the response values, and any other value picks the challenge values. The
 * string getters put "0" in place of null or empty text, so the chart always has a value to show.
 */
package com.fenlelia.vip.hxty2.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * <p>Description  : 条形图数据
 * 当type == 1 使用应战数据，其余使用挑战数据
 */
public class MaterialPlayBar extends BarInfo {

    @SerializedName("responseCount")
    private String responseCount;//应战总场数
    @SerializedName("responseName")
    private String responseName;//应战队名
    @SerializedName("responsePercent")
    private float responsePercent;//应战柱形图进度百分比
    @SerializedName("responseRate")
    private String responseRate;//应战胜率
    @SerializedName("wRate")
    private String wRate;//胜率
    @SerializedName("winCount")
    private String winCount;//挑战总场数
    @SerializedName("winName")
    private String winName;//挑战队名
    @SerializedName("winPercent")
    private float winPercent;//挑战柱形图进度百分比

    @Override
    public String getContent() {
        // Only exactly 1 selects the response side; a type of 0 or 2 both fall through to
        // winCount.
        if (type == 1) {
            return getResponseCount();
        } else {
            return getWinCount();
        }
    }

    @Override
    public String getName() {
        if (type == 1) {
            return getResponseName();
        } else {
            return getWinName();
        }
    }

    @Override
    public float getPercent() {
        if (type == 1) {
            return getResponsePercent();
        } else {
            return getWinPercent();
        }
    }

    @Override
    public String getPercentName() {
        if (type == 1) {
            return getResponseRate();
        } else {
            // The challenge side's rate comes from wRate, the field without the win prefix.
            return getWRate();
        }
    }

    public String getResponseCount() {
        // A null or empty count becomes "0" before "场" is appended, so "12" reads "12场" and a
        // missing count reads "0场".
        return (TextUtils.isEmpty(responseCount) ? "0" : responseCount) + "场";
    }

    public String getResponseName() {
        return ValueUtils.nullToEmpty(responseName);
    }

    public float getResponsePercent() {
        return responsePercent;
    }

    public String getResponseRate() {
        // Unlike the count getters, this adds no suffix; it only puts "0" in place of null or
        // empty text.
        return TextUtils.isEmpty(responseRate) ? "0" : responseRate;
    }

    public String getWRate() {
        return TextUtils.isEmpty(wRate) ? "0" : wRate;
    }

    public String getWinCount() {
        return (TextUtils.isEmpty(winCount) ? "0" : winCount) + "场";
    }

    public String getWinName() {
        return ValueUtils.nullToEmpty(winName);
    }

    /**
     * Both percent fields are primitive floats, so a key absent from the JSON leaves 0.
     */
    public float getWinPercent() {
        return winPercent;
    }

    public void setResponseCount(String responseCount) {
        this.responseCount = responseCount;
    }

    public void setResponseName(String responseName) {
        this.responseName = responseName;
    }

    public void setResponsePercent(float responsePercent) {
        this.responsePercent = responsePercent;
    }

    public void setResponseRate(String responseRate) {
        this.responseRate = responseRate;
    }

    public void setWRate(String wRate) {
        this.wRate = wRate;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public void setWinName(String winName) {
        this.winName = winName;
    }

    public void setWinPercent(float winPercent) {
        this.winPercent = winPercent;
    }
}
