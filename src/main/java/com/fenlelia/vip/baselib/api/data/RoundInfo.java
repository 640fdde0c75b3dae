/*
 * One group in a round list: a group name and string id paired with RoundItem entries, each a
 * round label with its list of bo strings. RoundInfoResponse holds a list of these groups in
 * groupRoundBo.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 轮次
 */
public class RoundInfo {

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("roundList")
    private List<RoundItem> roundList;

    @SerializedName("groupId")
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundItem> getRoundList() {
        return roundList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRoundList(List<RoundItem> roundList) {
        this.roundList = roundList;
    }

    /**
     * Prints the list under the label roundInfo rather than roundList. Each RoundItem inside is
     * shown by its own toString, which RoundItem does not override, so items appear as class name
     * and hash.
     */
    @Override
    public String toString() {
        return "RoundInfo{" +
                "groupName='" + groupName + '\'' +
                ", roundInfo=" + roundList +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
