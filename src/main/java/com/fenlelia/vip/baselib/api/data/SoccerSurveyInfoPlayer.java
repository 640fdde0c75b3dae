/*
 * Serializable record of one player in a soccer league summary: id, name, logo URL and a count
 * whose meaning depends on which summary field holds the record, paired with the eventNumUnit
 * string.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

/**
 * 足球综述球员信息
 */
public class SoccerSurveyInfoPlayer implements Serializable{
    /**
     * 出场次数或助攻次数或入球次数 根据返回字段决定
     */
    public int eventNum;

    /**
     * 	球员id
     */
    public int playerId;

    /**
     * 	球员图标url
     */
    public String playerLogo;

    /**
     * 	球员名称
     */
    public String playerName;

    public String eventNumUnit;


    /**
     * There is no no-argument constructor, so every field must be supplied when the record is
     * created.
     */
    public SoccerSurveyInfoPlayer(int eventNum, int playerId, String playerLogo, String playerName, String eventNumUnit) {
        this.eventNum = eventNum;
        this.playerId = playerId;
        this.playerLogo = playerLogo;
        this.playerName = playerName;
        this.eventNumUnit = eventNumUnit;
    }
}
