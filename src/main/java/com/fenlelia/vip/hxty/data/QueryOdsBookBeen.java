package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

/** A bookmaker that the odds settings can choose. */
public class QueryOdsBookBeen {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
