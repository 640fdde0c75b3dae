/*
 * Serializable holder of two integer flags, isShielded and notGreenLive, that Gson fills from JSON
 * keys of the same names.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GreenLiveQueryBean implements Serializable {
    /**
     * The values are whatever integers the server sends; nothing here limits them to 0 or 1.
     */
    @SerializedName("isShielded")
    public int isShielded;
    @SerializedName("notGreenLive")
    public int notGreenLive;

    public int getIsShielded() {
        return isShielded;
    }

    public int getNotGreenLive() {
        return notGreenLive;
    }

    public void setIsShielded(int isShielded) {
        this.isShielded = isShielded;
    }

    public void setNotGreenLive(int notGreenLive) {
        this.notGreenLive = notGreenLive;
    }
}
