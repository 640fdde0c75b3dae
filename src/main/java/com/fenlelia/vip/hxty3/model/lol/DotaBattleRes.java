/*
 * Wraps one team's response as parsed by Gson: the team's name and id plus its list of DotaBattle
 * rows under the "mobaMatchLineupVO" key. The getter and setter pass the list reference straight
 * through, so changes a caller makes to the returned list show up in this object.
 */
package com.fenlelia.vip.hxty3.model.lol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

//===============================================================
//响应
//===============================================================
public class DotaBattleRes {

    @SerializedName("teamName")
    private String teamName;//队伍名称
    /**
     * Null when the JSON lacks this key, so callers iterating it need a null check.
     */
    @SerializedName("mobaMatchLineupVO")
    private List<DotaBattle> mobaMatchLineupVO;
    @SerializedName("teamId")
    private String teamId;//队伍id

    public List<DotaBattle> getMobaMatchLineupVO() {
        return mobaMatchLineupVO;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setMobaMatchLineupVO(List<DotaBattle> mobaMatchLineupVO) {
        this.mobaMatchLineupVO = mobaMatchLineupVO;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    @Override
    public String toString() {
        // Joins decoded fragments with the list, whose toString for standard lists includes each
        // DotaBattle's own toString.
        return StringDecoder.decode("", "") + mobaMatchLineupVO + StringDecoder.decode("", "") + teamId + "'" + StringDecoder.decode("", "") + teamName + "'}";
    }
}
