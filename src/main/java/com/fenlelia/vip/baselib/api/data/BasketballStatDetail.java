/*
 * Holds one team's basketball box score and a per-player breakdown in the nested PlayerStatsBean,
 * both as plain mutable beans filled through setters and read through getters. The team counters
 * and the player counters use the same field names, but nothing here sums the player rows into the
 * team totals, so the two can disagree if the numbers set do not match. Some String getters pass
 * their field through StringUtils.orEmpty and shirtNumber's through ValueUtils.nullToEmpty. Int
 * fields default to 0 and playerStats to null until set. The toString methods read the fields
 * directly, not through the getters.
 */
package com.fenlelia.vip.baselib.api.data;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

import app.state2.StringUtils;

public class BasketballStatDetail {
    /**
     * Counting fields are primitive int, so an unset value reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int assist;
    private int block;
    /**
     * coachName and teamName may hold null. Only their getters pass them through
     * StringUtils.orEmpty, and toString prints the stored value as it is.
     */
    private String coachName;
    /**
     * Made and attempted are stored separately for field goals, three-pointers and free throws. No
     * percentage is derived or checked here, so made above attempted is kept as set. A caller
     * computing a rate must guard against attempted == 0, as with 0 made of 0 attempted.
     */
    private int fieldGoalAttempted;
    private int fieldGoalMade;
    private int foul;
    private int freeThrowAttempted;
    private int freeThrowMade;
    /**
     * playTime has no unit in this class, and it is the one team-level field the toString below
     * leaves out.
     */
    private int playTime;
    /**
     * Null until setPlayerStats is called. The list is stored and handed back by reference, so
     * changes made through the setter's argument or the getter's result show up in this object.
     */
    private List<PlayerStatsBean> playerStats;
    private int point;
    private int rebound;
    private int steal;
    private String teamName;
    private int threePointAttempted;
    private int threePointMade;
    private int turnover;

    public int getAssist() {
        return assist;
    }

    public int getBlock() {
        return block;
    }

    public String getCoachName() {
        return StringUtils.orEmpty(coachName);
    }

    public int getFieldGoalAttempted() {
        return fieldGoalAttempted;
    }

    public int getFieldGoalMade() {
        return fieldGoalMade;
    }

    public int getFoul() {
        return foul;
    }

    public int getFreeThrowAttempted() {
        return freeThrowAttempted;
    }

    public int getFreeThrowMade() {
        return freeThrowMade;
    }

    public int getPlayTime() {
        return playTime;
    }

    /**
     * Returns the stored list itself, which may be null, not a copy or an empty list. Callers that
     * iterate it must check for null first.
     */
    public List<PlayerStatsBean> getPlayerStats() {
        return playerStats;
    }

    public int getPoint() {
        return point;
    }

    public int getRebound() {
        return rebound;
    }

    public int getSteal() {
        return steal;
    }

    public String getTeamName() {
        return StringUtils.orEmpty(teamName);
    }

    public int getThreePointAttempted() {
        return threePointAttempted;
    }

    public int getThreePointMade() {
        return threePointMade;
    }

    public int getTurnover() {
        return turnover;
    }

    public void setAssist(int assist) {
        this.assist = assist;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public void setFieldGoalAttempted(int fieldGoalAttempted) {
        this.fieldGoalAttempted = fieldGoalAttempted;
    }

    public void setFieldGoalMade(int fieldGoalMade) {
        this.fieldGoalMade = fieldGoalMade;
    }

    public void setFoul(int foul) {
        this.foul = foul;
    }

    public void setFreeThrowAttempted(int freeThrowAttempted) {
        this.freeThrowAttempted = freeThrowAttempted;
    }

    public void setFreeThrowMade(int freeThrowMade) {
        this.freeThrowMade = freeThrowMade;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    /**
     * Keeps the caller's list reference; no copy is made, so later edits to that list change this
     * object.
     */
    public void setPlayerStats(List<PlayerStatsBean> playerStats) {
        this.playerStats = playerStats;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRebound(int rebound) {
        this.rebound = rebound;
    }

    public void setSteal(int steal) {
        this.steal = steal;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setThreePointAttempted(int threePointAttempted) {
        this.threePointAttempted = threePointAttempted;
    }

    public void setThreePointMade(int threePointMade) {
        this.threePointMade = threePointMade;
    }

    public void setTurnover(int turnover) {
        this.turnover = turnover;
    }

    @Override
    public String toString() {
        // Builds a debug string from the fields in a fixed order. Null names print as the text
        // null, and each player row prints through the list's own toString and so through
        // PlayerStatsBean.toString. playTime is not printed.
        return "BasketballStatDetail{" +
                "point=" + point +
                ", rebound=" + rebound +
                ", assist=" + assist +
                ", fieldGoalMade=" + fieldGoalMade +
                ", fieldGoalAttempted=" + fieldGoalAttempted +
                ", threePointMade=" + threePointMade +
                ", threePointAttempted=" + threePointAttempted +
                ", freeThrowMade=" + freeThrowMade +
                ", freeThrowAttempted=" + freeThrowAttempted +
                ", steal=" + steal +
                ", block=" + block +
                ", turnover=" + turnover +
                ", foul=" + foul +
                ", teamName='" + teamName + '\'' +
                ", coachName='" + coachName + '\'' +
                ", playerStats=" + playerStats +
                '}';
    }

    /**
     * One player's row, with the same counters as the team plus playerId, teamId, name,
     * shirtNumber, position and start. Being a static nested class, it has no link back to the
     * enclosing BasketballStatDetail.
     */
    public static class PlayerStatsBean {
        private int assist;
        private int block;
        private int fieldGoalAttempted;
        private int fieldGoalMade;
        private int foul;
        private int freeThrowAttempted;
        private int freeThrowMade;
        private String name;
        private int playTime;
        /**
         * playerId and teamId are int, so an id that was never set reads as 0.
         */
        private int playerId;
        private int point;
        private String position;
        private int rebound;
        /**
         * shirtNumber is kept as a String, not a number. Its getter uses ValueUtils.nullToEmpty,
         * while name and position use StringUtils.orEmpty.
         */
        private String shirtNumber;
        /**
         * start is a plain int, and the class gives it no range or meaning.
         */
        private int start;
        private int steal;
        private int teamId;
        private int threePointAttempted;
        private int threePointMade;
        private int turnover;

        public int getAssist() {
            return assist;
        }

        public int getBlock() {
            return block;
        }

        public int getFieldGoalAttempted() {
            return fieldGoalAttempted;
        }

        public int getFieldGoalMade() {
            return fieldGoalMade;
        }

        public int getFoul() {
            return foul;
        }

        public int getFreeThrowAttempted() {
            return freeThrowAttempted;
        }

        public int getFreeThrowMade() {
            return freeThrowMade;
        }

        public String getName() {
            return StringUtils.orEmpty(name);
        }

        public int getPlayTime() {
            return playTime;
        }

        public int getPlayerId() {
            return playerId;
        }

        public int getPoint() {
            return point;
        }

        public String getPosition() {
            return StringUtils.orEmpty(position);
        }

        public int getRebound() {
            return rebound;
        }

        public String getShirtNumber() {
            return ValueUtils.nullToEmpty(shirtNumber);
        }

        public int getStart() {
            return start;
        }

        public int getSteal() {
            return steal;
        }

        public int getTeamId() {
            return teamId;
        }

        public int getThreePointAttempted() {
            return threePointAttempted;
        }

        public int getThreePointMade() {
            return threePointMade;
        }

        public int getTurnover() {
            return turnover;
        }

        public void setAssist(int assist) {
            this.assist = assist;
        }

        public void setBlock(int block) {
            this.block = block;
        }

        public void setFieldGoalAttempted(int fieldGoalAttempted) {
            this.fieldGoalAttempted = fieldGoalAttempted;
        }

        public void setFieldGoalMade(int fieldGoalMade) {
            this.fieldGoalMade = fieldGoalMade;
        }

        public void setFoul(int foul) {
            this.foul = foul;
        }

        public void setFreeThrowAttempted(int freeThrowAttempted) {
            this.freeThrowAttempted = freeThrowAttempted;
        }

        public void setFreeThrowMade(int freeThrowMade) {
            this.freeThrowMade = freeThrowMade;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public void setPlayerId(int playerId) {
            this.playerId = playerId;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setRebound(int rebound) {
            this.rebound = rebound;
        }

        public void setShirtNumber(String shirtNumber) {
            this.shirtNumber = shirtNumber;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setSteal(int steal) {
            this.steal = steal;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public void setThreePointAttempted(int threePointAttempted) {
            this.threePointAttempted = threePointAttempted;
        }

        public void setThreePointMade(int threePointMade) {
            this.threePointMade = threePointMade;
        }

        public void setTurnover(int turnover) {
            this.turnover = turnover;
        }

        @Override
        public String toString() {
            // Unlike the team-level toString, this prints every field of the row. It ends with
            // shirtNumber, which is printed without quotes.
            return "PlayerStatsBean{" +
                    "teamId=" + teamId +
                    ", start=" + start +
                    ", position='" + position + '\'' +
                    ", playerId=" + playerId +
                    ", name='" + name + '\'' +
                    ", playTime=" + playTime +
                    ", point=" + point +
                    ", rebound=" + rebound +
                    ", assist=" + assist +
                    ", fieldGoalMade=" + fieldGoalMade +
                    ", fieldGoalAttempted=" + fieldGoalAttempted +
                    ", threePointMade=" + threePointMade +
                    ", threePointAttempted=" + threePointAttempted +
                    ", freeThrowMade=" + freeThrowMade +
                    ", freeThrowAttempted=" + freeThrowAttempted +
                    ", steal=" + steal +
                    ", block=" + block +
                    ", turnover=" + turnover +
                    ", foul=" + foul +
                    ", shirtNumber=" + shirtNumber +
                    '}';
        }
    }
}
