/*
 * Represents one team or player row for a list adapter, filled from JSON by Gson and typed for
 * display through the ListItem itemType. getName and getTeamId pass their fields through
 * ValueUtils.nullToEmpty. getTotal replaces a null list with a new empty one and keeps it, so
 * repeated calls return the same list. The nested list holds DrameLixDataTab2 entries, and rank
 * stays a nullable Integer.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

public class DrameLixData implements ListItem {

    //球队或者球员Id
    @SerializedName("teamId")
    private String teamId;

    //名称
    @SerializedName("name")
    private String name;

    //排名
    @SerializedName("rank")
    private Integer rank;

    @SerializedName("total")
    private List<String> total;

    //情况统计
    @SerializedName("list")
    private List<DrameLixDataTab2> list;

    int itemType;
    @Override
    public int getItemType() { return itemType;}
    public void setItemType(int itemType) { this.itemType = itemType;}

    /**
     * Starts at 1, and a parsed object keeps that value when the JSON has no state key, because
     * the implicit no-arg constructor runs this initializer.
     */
    int state = 1;
    public int getState() { return state;}
    public void setState(int state) { this.state = state;}
    public List<DrameLixDataTab2> getList() {
        return list;
    }

    public String getName() {
        return ValueUtils.nullToEmpty(name);
    }

    float order = 0;
    public float getOrder() {
        return order;
    }
    public void setOrder(float order) {
        this.order = order;
    }
    /**
     * May be null when the JSON lacks rank, so unboxing the result into an int throws a
     * NullPointerException.
     */
    public Integer getRank() {
        return rank;
    }

    public String getTeamId() {
        return ValueUtils.nullToEmpty(teamId);
    }

    public List<String> getTotal() {
        // The empty list is stored rather than just returned, so items a caller adds to it are
        // still there on the next call.
        if (total == null) { total = new ArrayList<>();}
        return total;
    }

    public void setList(List<DrameLixDataTab2> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTotal(List<String> total) {
        this.total = total;
    }
}
