/*
 * Holds one group of a standings table as parsed by Gson: a group id and name, the promotion
 * entries, and the per-team ScoreDataBean rows.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON key promotions maps to promotionsList and stat maps to statList, so the Java names can
 * change without touching the JSON. groupId, groupName and statList are public and can be written
 * directly, bypassing the setters.
 */
public class ScoreBasketballData {


    /**
     * 赛事组Id
     */
    @SerializedName("groupId")
    public String groupId;

    /**
     * 赛事组名称
     */
    @SerializedName("groupName")
    public String groupName;

    /**
     * 晋级淘汰等
     */
    @SerializedName("promotions")
    private List<Promotion> promotionsList;

    /**
     * 赛事积分信息列表
     */
    @SerializedName("stat")
    public List<ScoreDataBean> statList;


    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<Promotion> getPromotionsList() {
        return promotionsList;
    }

    public List<ScoreDataBean> getStatList() {
        return statList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPromotionsList(List<Promotion> promotionsList) {
        this.promotionsList = promotionsList;
    }

    public void setStatList(List<ScoreDataBean> statList) {
        this.statList = statList;
    }
}
