/*
 * Groups one team's player rows from a JSON response. Gson fills camp, teamId and teamName, two
 * lists of CsOutsPlayer (one under the key csgoBattlePlayersList and one under totalList) and a
 * BattleTotalVO object. The accessors return the stored list references directly, so changes made
 * through them show up in this object.
 */
package com.fenlelia.vip.hxty3.model.cs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class CsOutsPlayerRes {

    @SerializedName("battleTotalVO")
    private BattleTotalVO battleTotalVO;

    public BattleTotalVO getBattleTotalVO() {
        return battleTotalVO;
    }

    public void setBattleTotalVO(BattleTotalVO battleTotalVO) {
        this.battleTotalVO = battleTotalVO;
    }

    @SerializedName("camp")
    private int camp;
    /**
     * The Java name players differs from the JSON key csgoBattlePlayersList. Renaming the field
     * does not affect decoding, but changing the annotation does.
     */
    @SerializedName("csgoBattlePlayersList")
    private List<CsOutsPlayer> players;
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("teamName")
    private String teamName;


    @SerializedName("totalList")
    private List<CsOutsPlayer> totalList;

    public int getCamp() {
        return camp;
    }

    public List<CsOutsPlayer> getPlayers() {
        return players;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setCamp(int camp) {
        this.camp = camp;
    }

    public void setPlayers(List<CsOutsPlayer> players) {
        this.players = players;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public List<CsOutsPlayer> getTotalList() {
        return totalList;
    }

    public void setTotalList(List<CsOutsPlayer> totalList) {
        this.totalList = totalList;
    }

    /**
     * Prints only players, teamId and teamName, leaving out camp, totalList and battleTotalVO. The
     * players list prints through each CsOutsPlayer's own toString.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + players +
                StringDecoder.decode("", "") + teamId +
                StringDecoder.decode("", "") + teamName + '\'' +
                '}';
    }
}
