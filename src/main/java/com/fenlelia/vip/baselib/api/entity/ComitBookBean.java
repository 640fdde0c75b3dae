/*
 * Holds one book entry with an id, an added time, a default flag and a top flag, serializable by
 * Java and mapped to JSON by Gson.
 */
package com.fenlelia.vip.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComitBookBean implements Serializable {
    @SerializedName("addTime")
    private long addTime = 0;
    @SerializedName("bookId")
    private String bookId;
    /**
     * isDefault is an int rather than a boolean and starts at 0.
     */
    @SerializedName("isDefault")
    private int isDefault = 0;
    /**
     * The annotation pins the JSON key to isTop, while the accessors are named isTop and setTop.
     */
    @SerializedName("isTop")
    private boolean isTop;

    public long getAddTime() {
        return this.addTime;
    }

    public String getBookId() {
        return this.bookId;
    }

    public int getIsDefault() {
        return this.isDefault;
    }

    public boolean isTop() {
        return this.isTop;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }
}
