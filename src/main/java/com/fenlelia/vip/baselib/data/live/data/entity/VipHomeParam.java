/*
 * Serializable parameter bundle of anchor id, anchor name, chat id and tab name, mapped by Gson.
 * Each getter passes its field through defaultStr, so callers never receive null, even after a
 * setter was given null.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipHomeParam implements Serializable {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("tabName")
    private String tabName;

    /**
     * Converts null to an empty string and returns every other value unchanged; all four getters
     * rely on it.
     */
    private String defaultStr(String str) {
        return str == null ? "" : str;
    }

    public String getAnchorId() {
        return defaultStr(anchorId);
    }

    public String getAnchorName() {
        return defaultStr(anchorName);
    }

    public String getChatId() {
        return defaultStr(chatId);
    }

    public String getTabName() {
        return defaultStr(tabName);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
