/*
 * Gson model for a line chart: a date list, two string series and a type string, with two
 * SHOW_TYPE constants. Unlike the sibling entities, its getters return the fields as stored, so a
 * list missing from the JSON comes back as null.
 */
package com.fenlelia.vip.hxty2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialLineChatViewData {

    public static final String SHOW_TYPE_RESPONSE = "RES";
    public static final String SHOW_TYPE_WIN = "win";

    /**
     * The three lists are independent; nothing here checks that their lengths match.
     */
    @SerializedName("dateList")
    private List<String> dateList;
    @SerializedName("responseList")
    private List<String> responseList;
    @SerializedName("winList")
    private List<String> winList;

    @SerializedName("type")
    private String type;

    public List<String> getDateList() {
        return dateList;
    }

    public List<String> getResponseList() {
        return responseList;
    }

    public String getType() {
        return type;
    }

    public List<String> getWinList() {
        return winList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setResponseList(List<String> responseList) {
        this.responseList = responseList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWinList(List<String> winList) {
        this.winList = winList;
    }
}
