/*
 * Pairs a stat name with an integer state read from JSON. state is a primitive int, so a missing
 * key leaves it at 0, while statName stays null.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class DrameLixDataTab2 {
    @SerializedName("statName")
    private String statName;

    @SerializedName("state")
    private int state;

    public String getStatName() {
        return statName;
    }

    public int getState() {
        return state;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public void setState(int state) {
        this.state = state;
    }
}
