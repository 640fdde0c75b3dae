/*
 * One row of a tournament's match list for a multi-type adapter: a match with teams, scores and
 * status, or a title row. getItemType returns itemType, which defaults to ITEM_DEFAULT.
 */
package com.fenlelia.vip.hxty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TournamentMatchListBean implements MultiItemEntity {

    /**
     * ITEM_DEFAULT and ITEM_TITLE are the two itemType values defined here; the no-arg constructor
     * leaves ITEM_DEFAULT.
     */
    public static final int ITEM_DEFAULT = 0;
    public static final int ITEM_TITLE = 1;

    public int itemType = ITEM_DEFAULT;

    public String id;
    public String winner;
    public String homeTeamScore;
    public String awayTeamScore;
    public String isVisible;
    public String stageName;
    public String stageId;
    public String homeTeamName;
    public String awayTeamName;
    public String homeTeamId;
    public String awayTeamId;
    public String bo;
    public String homeTeamLogo;
    public String awayTeamLogo;
    public String tournamentLogo;
    public String tournamentName;
    public String tournamentId;
    public int sportId;
    public String statusCode;
    public String matchTime;
    public int hasLive;
    public int hasFollow;
    public int status;
    public int lmtMode;



    public TournamentMatchListBean() {
    }

    /**
     * Fills only matchTime, stageName and itemType, leaving every other field null or 0, as for a
     * row showing just a time and a stage.
     */
    public TournamentMatchListBean(String matchTime,
                                   String stageName,  int itemType) {
        this.matchTime = matchTime;

        this.stageName = stageName;

        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

}
