/*
 * Groups a list of ListItem rows with an int refresh mode for one list update; the constructor
 * stores the caller's list reference itself, so later changes to that list show through dataList.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import adapter.ListItem;

public class MatchListResult {

    @SerializedName("dataList")
    public List<ListItem> dataList;
    @SerializedName("refreshType")
    public int refreshType;

    public MatchListResult(List<ListItem> data, int refreshType) {
        this.dataList = data;
        this.refreshType = refreshType;
    }

}
