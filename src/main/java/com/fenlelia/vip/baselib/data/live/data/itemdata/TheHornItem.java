/*
 * Holds one announcement that Gson maps from the type, content and createdDate keys. All three
 * stay plain strings, so nothing here parses or validates them.
 */
package com.fenlelia.vip.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;

/**
 * One horn (喇叭) announcement of the user's horn list.
 */
public class TheHornItem {

    @SerializedName("type")
    private String type;

    @SerializedName("content")
    private String content;

    /**
     * This is the raw string from the reply, with no date parsing here, so readers must handle its
     * format and null themselves.
     */
    @SerializedName("createdDate")
    private String createdDate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
