/*
 * Wraps two odds entries, ods1 and ods2, read from JSON keys of the same names; either stays null
 * when its key is absent.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

public class MatchOdsData {

    @SerializedName("ods1")
    private MatchOdsItem ods1;

    @SerializedName("ods2")
    private MatchOdsItem ods2;

    public MatchOdsItem getOds1() {
        return this.ods1;
    }

    public MatchOdsItem getOds2() {
        return this.ods2;
    }

    public void setOds1(MatchOdsItem matchOdsItem) {
        this.ods1 = matchOdsItem;
    }

    public void setOds2(MatchOdsItem matchOdsItem) {
        this.ods2 = matchOdsItem;
    }
}
