/*
 * Gson-mapped live group that can nest: each AnchorGroup may hold child groups of the same type
 * under children, forming a tree of any depth that Gson builds recursively. String getters pass
 * through defaultValue to turn null into "", except getTournamentId, and getChildren returns the
 * list as parsed. The class is Serializable, so instances can go through Java serialization as
 * long as the children list is itself serializable.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, Java derives one from the class structure, so changing the
 * fields changes it and previously serialized instances no longer deserialize.
 */
public class AnchorGroup implements Serializable {
    @SerializedName("children")
    private List<AnchorGroup> children;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("groupLevel")
    private String groupLevel;
    @SerializedName("groupStatus")
    private String groupStatus;
    @SerializedName("liveGroupId")
    private String liveGroupId;
    @SerializedName("liveGroupName")
    private String liveGroupName;
    @SerializedName("liveGroupSort")
    private String liveGroupSort;
    @SerializedName("liveHeadImage")
    private String liveHeadImage;
    @SerializedName("modifyDate")

    private String modifyDate;
    @SerializedName("parentLevelId")
    private String parentLevelId;
    @SerializedName("tournamentId")
    private String tournamentId;


    /**
     * Returns "" for null and the argument otherwise, so an empty or blank value is passed on
     * unchanged.
     */
    private String defaultValue(String str){
        return str==null?"":str;
    }


    /**
     * No fallback here: a group sent without children yields null, so check for null before
     * iterating or walking the tree.
     */
    public List<AnchorGroup> getChildren() {
        return children;
    }

    public String getCreateDate() {
        return defaultValue(createDate);
    }

    public String getGroupLevel() {
        return defaultValue(groupLevel);
    }

    public String getGroupStatus() {
        return defaultValue(groupStatus);
    }

    public String getLiveGroupId() {
        return defaultValue(liveGroupId);
    }

    public String getLiveGroupName() {
        return defaultValue(liveGroupName);
    }

    public String getLiveGroupSort() {
        return defaultValue(liveGroupSort);
    }

    public String getLiveHeadImage() {
        return defaultValue(liveHeadImage);
    }

    public String getModifyDate() {
        return defaultValue(modifyDate);
    }

    public String getParentLevelId() {
        return defaultValue(parentLevelId);
    }

    /**
     * Returns the raw field, so a missing tournamentId key gives null, unlike the defaulted
     * getters above.
     */
    public String getTournamentId() {
        return tournamentId;
    }

    public void setChildren(List<AnchorGroup> children) {
        this.children = children;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGroupLevel(String groupLevel) {
        this.groupLevel = groupLevel;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setLiveGroupId(String liveGroupId) {
        this.liveGroupId = liveGroupId;
    }

    public void setLiveGroupName(String liveGroupName) {
        this.liveGroupName = liveGroupName;
    }

    public void setLiveGroupSort(String liveGroupSort) {
        this.liveGroupSort = liveGroupSort;
    }

    public void setLiveHeadImage(String liveHeadImage) {
        this.liveHeadImage = liveHeadImage;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setParentLevelId(String parentLevelId) {
        this.parentLevelId = parentLevelId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }
}
