/*
 * Bundles a title, a hint text and an int into one item, all set together through the constructor.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

public class UserWealthItem {
    @SerializedName("title")
    private String title;
    @SerializedName("hintTxt")
    private String hintTxt;

    @SerializedName("resId")
    private int resId;

    /**
     * Arguments come in the order title, hintTxt, resId, even though hintTxt is assigned first.
     * Callers must pass them in that order.
     */
    public UserWealthItem(String title, String hintTxt, int resId) {
        this.hintTxt = hintTxt;
        this.title = title;
        this.resId = resId;
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
