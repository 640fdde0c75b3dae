/*
 * A plain Serializable holder of league or tournament descriptive data: two ranking-rule texts in
 * cn and en variants, an about text, a game mode and three integer codes, each read and written
 * through a getter and setter pair.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

public class BasketBallExendBean implements Serializable {
    /**
     * The fields are package-private, so code in the same package can change them without the
     * setters. None carries a serialized-name annotation, so a name-based JSON mapper such as Gson
     * would use the field names directly.
     */
    String cnRankingRule;
    String descAbout;
    String enRankingRule;
    String gameMode;
    int isCountry;
    int leagueType;
    int type;

    public String getCnRankingRule() {
        return cnRankingRule;
    }

    public String getDescAbout() {
        return descAbout;
    }

    public String getEnRankingRule() {
        return enRankingRule;
    }

    public String getGameMode() {
        return gameMode;
    }

    public int getIsCountry() {
        return isCountry;
    }

    public int getLeagueType() {
        return leagueType;
    }

    public int getType() {
        return type;
    }

    public void setCnRankingRule(String cnRankingRule) {
        this.cnRankingRule = cnRankingRule;
    }

    public void setDescAbout(String descAbout) {
        this.descAbout = descAbout;
    }

    public void setEnRankingRule(String enRankingRule) {
        this.enRankingRule = enRankingRule;
    }

    public void setGameMode(String gameMode) {
        this.gameMode = gameMode;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    public void setLeagueType(int leagueType) {
        this.leagueType = leagueType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
