/*
 * Holds one Gson-mapped group of matches that share a "time" value, with getters that keep missing
 * JSON keys from reaching callers as null.
 */
package com.fenlelia.vip.hxty2.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialMatchGroup {
    @SerializedName("matchs")
    private List<MaterialMatch> matchs;
    @SerializedName("time")
    private String time;

    public List<MaterialMatch> getMatchs() {
        // A missing "matchs" key yields a fresh empty list on each call, so items added to that
        // result are not kept.
        return matchs == null ? new ArrayList<>() : matchs;
    }

    public String getTime() {
        return ValueUtils.nullToEmpty(time);
    }

    public void setMatchs(List<MaterialMatch> matchs) {
        this.matchs = matchs;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
