/*
 * One date entry with month, year and display string kept as strings, plus two flags, selected and
 * showDateIv. Gson fills all five by their keys, while the four-argument constructor sets every
 * field but showDateIv.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

public class ScheduleDate {
    @SerializedName("dateMonth")
    private String dateMonth;
    @SerializedName("dateYear")
    private String dateYear;
    @SerializedName("dateStr")
    private String dateStr;
    @SerializedName("selected")
    private boolean selected;
    /**
     * Defaults to false; only Gson or setShowDateIv change it.
     */
    @SerializedName("showDateIv")
    private boolean showDateIv;

    public ScheduleDate() {
    }

    /**
     * showDateIv is not a parameter, so entries built here start with it false.
     */
    public ScheduleDate(String dateMonth, String dateYear, String dateStr, boolean selected) {
        this.dateMonth = dateMonth;
        this.dateYear = dateYear;
        this.dateStr = dateStr;
        this.selected = selected;
    }

    public String getDateMonth() {
        return dateMonth;
    }

    public void setDateMonth(String dateMonth) {
        this.dateMonth = dateMonth;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    /**
     * Selection is stored per entry. Nothing here clears other entries when one is selected, so a
     * caller keeping a single selection has to reset the rest itself.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDateYear() {
        return dateYear;
    }

    public void setDateYear(String dateYear) {
        this.dateYear = dateYear;
    }

    public boolean isShowDateIv() {
        return showDateIv;
    }

    public void setShowDateIv(boolean showDateIv) {
        this.showDateIv = showDateIv;
    }

    @Override
    public String toString() {
        // Covers month, year, date string and selected; showDateIv is left out.
        return StringDecoder.decode("", "") + dateMonth + '\'' +
                StringDecoder.decode("", "") + dateYear + '\'' +
                StringDecoder.decode("", "") + dateStr + '\'' +
                StringDecoder.decode("", "") + selected +
                '}';
    }
}
