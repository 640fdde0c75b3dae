/*
 * Carries a monthly draw quota, remaining quota, draw count, level, and an amount and count that
 * Gson reads, with getters, setters and a readable toString.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are public as well as having accessors, so code can read or change them directly and
 * bypass the setters.
 */
public class WInfoBean {
    @SerializedName(value = "drawQuotaMonth")
    public String drawQuotaMonth;
    @SerializedName(value = "drawRemainingQuotaMonth")
    public String drawRemainingQuotaMonth;
    @SerializedName(value = "drawTimesMonth")
    public String drawTimesMonth;
    @SerializedName(value = "level")
    public String level;
    /**
     * Mapped from the JSON key adWAmount but reached through getWdAmount and setWdAmount, and
     * labelled wdAmount in toString.
     */
    @SerializedName(value = "adWAmount")
    public String adWAmount;
    /**
     * An int, so a missing key leaves it at 0.
     */
    @SerializedName(value = "adWNum")
    public int adWNum;

    public WInfoBean() {
    }

    public String getDrawQuotaMonth() {
        return drawQuotaMonth;
    }

    public String getDrawRemainingQuotaMonth() {
        return drawRemainingQuotaMonth;
    }

    public String getDrawTimesMonth() {
        return drawTimesMonth;
    }

    public String getLevel() {
        return level;
    }

    public String getWdAmount() {
        return adWAmount;
    }

    public int getWdNum() {
        return adWNum;
    }

    public void setDrawQuotaMonth(String drawQuotaMonth) {
        this.drawQuotaMonth = drawQuotaMonth;
    }

    public void setDrawRemainingQuotaMonth(String drawRemainingQuotaMonth) {
        this.drawRemainingQuotaMonth = drawRemainingQuotaMonth;
    }

    public void setDrawTimesMonth(String drawTimesMonth) {
        this.drawTimesMonth = drawTimesMonth;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setWdAmount(String wdAmount) {
        this.adWAmount = wdAmount;
    }

    public void setWdNum(int wdNum) {
        this.adWNum = wdNum;
    }

    /**
     * Prints the fields in a different order from their declaration and labels adWAmount as
     * wdAmount. Anything parsing this text must follow the printed labels, not the field names.
     */
    @Override
    public String toString() {
        return "WithdrawInfoBean{" +
                "drawQuotaMonth='" + drawQuotaMonth + '\'' +
                ", drawTimesMonth='" + drawTimesMonth + '\'' +
                ", level='" + level + '\'' +
                ", wdAmount='" + adWAmount + '\'' +
                ", wdNum=" + adWNum +
                ", drawRemainingQuotaMonth='" + drawRemainingQuotaMonth + '\'' +
                '}';
    }
}
