/*
 * Gson model of one recent match that also turns itself into nodes for the adapter library's tree
 * list. getHeadTitle makes a header node, and getMatchMainInfo makes an expandable match row whose
 * children are the TeamBattle games. getMatchMainInfoList lazily builds and caches a list that
 * starts with that row, and addListItem puts further rows in front of it.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;

public class CompetetionRecentMatchBean {
    /**
     * The boxed Integer fields read null when their key is absent.
     */
    @SerializedName("awayTeamId")
    public Integer awayTeamId;
    @SerializedName("awayTeamLogo")
    public String awayTeamLogo;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    /**
     * Scores are Integer and may be null. getMatchMainInfo unboxes them into int fields, so a null
     * score becomes 0 there.
     */
    @SerializedName("awayTeamScore")
    public Integer awayTeamScore;
    @SerializedName("bo")
    public Integer bo;
    /**
     * Primitive, so it reads 0 when missing; getMatchMainInfo copies it into the row.
     */
    @SerializedName("hasFollow")
    public int hasFollow;
    @SerializedName("homeTeamId")
    public Integer homeTeamId;
    @SerializedName("homeTeamLogo")
    public String homeTeamLogo;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName("homeTeamScore")
    public Integer homeTeamScore;
    @SerializedName("id")
    public String id;
    @SerializedName("matchTime")
    public String matchTime;
    @SerializedName("sportId")
    public Integer sportId;
    @SerializedName("status")
    public Integer status;
    @SerializedName("tournamentId")
    public Integer tournamentId;
    @SerializedName("tournamentName")
    public String tournamentName;

    /**
     * Stays null when the key is absent; setNodes ignores null, so the row then has no children.
     */
    @SerializedName("teamBattle")
    public List<TeamBattle> teamBattle = null;

    /**
     * Has no annotation, so Gson would fill it from a key of the same name; otherwise it stays
     * false.
     */
    public boolean isTitle = false;

    private List<MatchMainInfo> lists;

    /**
     * Builds the cached list first if needed, then inserts at index 0. After one call the list is
     * the added row followed by the row built from this bean.
     */
    public void addListItem(MatchMainInfo mainInfo) {
        getMatchMainInfoList().add(0, mainInfo);
    }

    /**
     * Returns a new header on each call with the tournament name and time copied in.
     */
    public HeadTiltle getHeadTitle() {
        HeadTiltle headTiltle = new HeadTiltle();
        headTiltle.matchName = tournamentName;
        headTiltle.matchTime = matchTime;
        return headTiltle;
    }

    /**
     * Leaf node in the tree, so it reports no children.
     */
    public static class HeadTiltle extends BaseNode {
        public String matchTime;
        public String matchName;

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

    /**
     * Each call builds a new, collapsed row, and the TeamBattle objects themselves become its
     * children.
     */
    public MatchMainInfo getMatchMainInfo() {
        MatchMainInfo matchMainInfo = new MatchMainInfo();
        matchMainInfo.matchTime = matchTime;
        matchMainInfo.homeTeamLogo = homeTeamLogo;
        matchMainInfo.homeTeamName = homeTeamName;
        matchMainInfo.homeTeamScore = homeTeamScore != null ? homeTeamScore : 0;
        matchMainInfo.awayTeamName = awayTeamName;
        matchMainInfo.awayTeamLogo = awayTeamLogo;
        matchMainInfo.awayTeamScore = awayTeamScore != null ? awayTeamScore : 0;
        matchMainInfo.matchId = id;
        matchMainInfo.hasFollow = hasFollow;
        matchMainInfo.setNodes(teamBattle);
        matchMainInfo.setExpanded(false);

        return matchMainInfo;
    }

    /**
     * Built once, so later changes to this bean's fields do not reach the cached row.
     */
    public List<MatchMainInfo> getMatchMainInfoList() {
        if (lists == null) {
            lists = new ArrayList<>();
            lists.add(getMatchMainInfo());
        }
        return lists;
    }

    /**
     * One game of the match, shown as a leaf under a MatchMainInfo row.
     */
    public static class TeamBattle extends BaseNode {
        @SerializedName("awayLogo")
        public String awayLogo;
        @SerializedName("awayName")
        public String awayName;
        @SerializedName("awayScore")
        public Integer awayScore;
        @SerializedName("battleId")
        public String battleId; // 对战ID
        @SerializedName("fiveRoundFirstWin")
        public int fiveRoundFirstWin;
        @SerializedName("hostLogo")
        public String hostLogo;
        @SerializedName("hostName")
        public String hostName;
        @SerializedName("hostScore")
        public Integer hostScore;
        @SerializedName("hostTeamId")
        public Integer hostTeamId;
        @SerializedName("isFirstBlood")
        public int isFirstBlood;
        @SerializedName("isFirstDominates")
        public int isFirstDominates;
        @SerializedName("isFirstDragon")
        public int isFirstDragon;
        @SerializedName("isFirstNashor")
        public int isFirstNashor;
        @SerializedName("isFirstRoushan")
        public int isFirstRoushan;
        @SerializedName("isFirstTower")
        public int isFirstTower;
        @SerializedName("isFirstTyrant")
        public int isFirstTyrant;
        @SerializedName("isFiveKills")
        public int isFiveKills;
        @SerializedName("isTenKills")
        public int isTenKills;
        @SerializedName("isWinner")
        public int isWinner;
        @SerializedName("matchId")
        public String matchId;
        /**
         * Unlike the outer matchTime this one is an Integer.
         */
        @SerializedName("matchTime")
        public Integer matchTime;
        @SerializedName("periodOneFirstWin")
        public int periodOneFirstWin;
        @SerializedName("periodTwoFirstWin")
        public int periodTwoFirstWin;
        @SerializedName("statKills")
        public Integer statKills;
        @SerializedName("teamId")
        public Integer teamId;
        @SerializedName("tenRoundFirstWin")
        public int tenRoundFirstWin;
        @SerializedName("timePlayed")
        public Integer timePlayed;  //游戏时长
        @SerializedName("tournamentName")
        public String tournamentName;


        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

    /**
     * Expandable row whose children come from nodes.
     */
    public static class MatchMainInfo extends BaseExpandNode {
        public String matchTime;
        public String homeTeamLogo;
        public String homeTeamName;
        public int homeTeamScore;
        public String awayTeamName;
        public String awayTeamLogo;
        public int awayTeamScore;
        public String matchId;
        public int hasFollow;

        /**
         * Starts as an empty list, so getChildNode never returns null even when there were no
         * games.
         */
        public List<BaseNode> nodes = new ArrayList<>();

        @Override
        public List<BaseNode> getChildNode() {
            return nodes;
        }

        /**
         * Appends and never clears, so a second call with the same list would add every game
         * twice.
         */
        public void setNodes(List<TeamBattle> battleList) {
            if (battleList != null && battleList.size() > 0) {
                nodes.addAll(battleList);
            }
        }
    }
}
