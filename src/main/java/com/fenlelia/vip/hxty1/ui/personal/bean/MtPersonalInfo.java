/*
 * Adds three string fields to PersonalInfo, which Gson fills from the JSON keys continuousRed,
 * redNumber and weekResponseRate. Getters and setters pass the raw values through, and a getter
 * returns null when its key was absent.
 */
package com.fenlelia.vip.hxty1.ui.personal.bean;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.hxty1.data.PersonalInfo;

public class MtPersonalInfo extends PersonalInfo {
    /**
     * These are kept as strings, so callers parse or format any numbers themselves.
     */
    @SerializedName("continuousRed")
    private String continuousRed;
    @SerializedName("redNumber")
    private String redNumber;
    @SerializedName("weekResponseRate")
    private String weekResponseRate;

    public String getContinuousRed() {
        return continuousRed;
    }

    public String getRedNumber() {
        return redNumber;
    }

    public String getWeekResponseRate() {
        return weekResponseRate;
    }

    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }
}
