/*
 * Holds a club page's data as plain fields with getters only and no setters, so nothing in this
 * class changes a value once set. It and both nested classes implement Serializable, so a whole
 * instance can be written to a Bundle or Intent.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

import java.io.Serializable;

/**
 * A club's page data: the club, its place in the league table, its recent results and the ids of
 * the team and the season shown.
 */
public class ClubBasicsInfoBean implements Serializable {
    /**
     * Both nested parts stay null unless set, so readers check them before use.
     */
    private TeamBean team;
    private TeamRankBean teamRank;
    /**
     * Recent results are kept as one string and are not parsed here.
     */
    private String recentRecords;
    private String teamId;
    private String seasonId;

    public TeamBean getTeam() {
        return team;
    }

    public TeamRankBean getTeamRank() {
        return teamRank;
    }

    public String getRecentRecords() {
        return recentRecords;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    /** The club itself. */
    public static class TeamBean implements Serializable {
        private String cnName;
        private String cnAlias;
        /**
         * The founding date is a plain string; no date parsing happens in this class.
         */
        private String establishDate;
        private String address;
        private String stadiumName;

        public String getCnName() {
            return cnName;
        }

        public String getCnAlias() {
            return cnAlias;
        }

        public String getEstablishDate() {
            return establishDate;
        }

        public String getAddress() {
            return address;
        }

        public String getStadiumName() {
            return stadiumName;
        }
    }

    /** The club's line of the league table. */
    public static class TeamRankBean implements Serializable {
        private String logo;
        /**
         * The counts and the rank default to 0 when unset, so a missing rank reads as 0.
         */
        private int win;
        private int draw;
        private int lost;
        private int teamRank;

        public String getLogo() {
            return logo;
        }

        public int getWin() {
            return win;
        }

        public int getDraw() {
            return draw;
        }

        public int getLost() {
            return lost;
        }

        public int getTeamRank() {
            return teamRank;
        }
    }
}
