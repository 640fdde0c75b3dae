/*
 * Groups AnchorRecordBean items under one date string; getDate turns a null date into "".
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AnchorRecordGroup {
    @SerializedName("date")
    private String date;
    @SerializedName("list")
    private List<AnchorRecordBean> list;

    private String deafaultValue(String target) {
        if (target == null) {
            return "";
        } else {
            return target;
        }
    }

    public String getDate() {
        return deafaultValue(this.date);
    }

    /**
     * When list is null, a new ArrayList comes back on each call and is not stored, so adding to
     * it leaves this group unchanged.
     */
    public List<AnchorRecordBean> getList() {
        if (this.list == null) {
            return new ArrayList<>();
        } else {
            return this.list;
        }
    }

    public void setDate(String str) {
        this.date = str;
    }

    public void setList(List<AnchorRecordBean> list) {
        this.list = list;
    }
}
