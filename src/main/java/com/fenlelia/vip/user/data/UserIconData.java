/*
 * Holds one image string and a click flag.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

public class UserIconData {

    @SerializedName("strImage")
    private String strImage;
    /**
     * Starts false and keeps that value when the JSON lacks isClick, because Gson runs the default
     * constructor first.
     */
    @SerializedName("isClick")
    private boolean isClick = false;

    public String getStrImage() {
        return strImage;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }
}
