/*
 * Top-level round selection data. It holds the current bo, round, group id and group name, a
 * season id and a selectLevel, plus groupRoundBo, a list of RoundInfo groups. The data nests from
 * this response to RoundInfo groups, then to RoundItem rounds, then to bo strings. Gson fills each
 * field by the key in its @SerializedName annotation.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 轮次
 */
public class RoundInfoResponse {

    @SerializedName("bo")
    private String bo;

    @SerializedName("round")
    private String round;

    @SerializedName("groupId")
    private String groupId;

    /**
     * seasonId and selectLevel are primitive ints and read as 0 when the JSON omits them, while
     * round, bo and the group strings stay null.
     */
    @SerializedName("seasonId")
    private int seasonId;

    @SerializedName("selectLevel")
    private int selectLevel;

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("groupRoundBo")
    private List<RoundInfo> groupRoundBo;

    public String getBo() {
        return bo;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundInfo> getGroupRoundBo() {
        return groupRoundBo;
    }

    public String getRound() {
        return round;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getSelectLevel() {
        return selectLevel;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupRoundBo(List<RoundInfo> groupRoundBo) {
        this.groupRoundBo = groupRoundBo;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setSelectLevel(int selectLevel) {
        this.selectLevel = selectLevel;
    }

    /**
     * Shows only round, groupId and the group list, labelled rounds. It leaves out bo, seasonId,
     * selectLevel and groupName, so log output will not show those values.
     */
    @Override
    public String toString() {
        return "RoundInfoResponse{" +
                "round='" + round + '\'' +
                ", groupId='" + groupId + '\'' +
                ", rounds=" + groupRoundBo +
                '}';
    }
}
