/*
 * Same shape as InfoUpVideoFileBean: an integer state and untyped data. State reads as 0 when the
 * JSON lacks it, and data holds whatever Gson builds for an Object field.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class InsertImageBean {
    @SerializedName("state")
    private int state;
    @SerializedName("data")
    private Object data;

    public InsertImageBean() {
    }

    public InsertImageBean(int state, Object data) {
        this.state = state;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }
}
