/*
 * Holds a reply made of an integer state plus untyped data. Because data is Object, Gson fills it
 * with maps, lists, strings, doubles or booleans, so readers must check its type and cast.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class InfoUpVideoFileBean {
    @SerializedName("state")
    private int state;
    @SerializedName("data")
    private Object data;

    public InfoUpVideoFileBean() {
    }

    public InfoUpVideoFileBean(int state, Object data) {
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
