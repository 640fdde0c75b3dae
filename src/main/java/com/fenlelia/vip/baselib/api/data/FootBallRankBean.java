/*
 * Standings data for one league season. League and season identifiers sit at the top level,
 * followed by a list of ListDTO groups, each with a categoryName, a set of PromotionsDTO entries
 * and the StatDTO rows. Every field is a boxed number or a reference, so anything never set stays
 * null, and unboxing such a field into int or long throws a NullPointerException. The classes only
 * store values: ranks, goal differences and totals are taken as given and never recomputed or
 * checked against each other. The list getters return the stored lists themselves, which may be
 * null.
 */
package com.fenlelia.vip.baselib.api.data;

import java.util.List;

public class FootBallRankBean {
    /**
     * Long rather than long, so a missing update time is null, not 0. The class gives it no unit.
     */
    private Long dataUpdateTime;
    private Integer leagueId;
    private String leagueName;
    /**
     * Each ListDTO is self-contained: its promotions and its stat rows are paired inside it, not
     * across entries.
     */
    private List<ListDTO> list;
    private Integer seasonId;
    /**
     * seasonYear is a String while seasonId is an Integer, and both are stored as received.
     */
    private String seasonYear;

    public Long getDataUpdateTime() {
        return dataUpdateTime;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public String getSeasonYear() {
        return seasonYear;
    }

    public void setDataUpdateTime(Long dataUpdateTime) {
        this.dataUpdateTime = dataUpdateTime;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonYear(String seasonYear) {
        this.seasonYear = seasonYear;
    }

    /**
     * Groups one table. categoryName labels it, promotions holds the entries that rows can point
     * to through promotionId, and stat holds the rows in list order, which is not re-sorted here
     * by rank.
     */
    public static class ListDTO {
        private String categoryName;
        private List<PromotionsDTO> promotions;
        private List<StatDTO> stat;

        public String getCategoryName() {
            return categoryName;
        }

        public List<PromotionsDTO> getPromotions() {
            return promotions;
        }

        public List<StatDTO> getStat() {
            return stat;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setPromotions(List<PromotionsDTO> promotions) {
            this.promotions = promotions;
        }

        public void setStat(List<StatDTO> stat) {
            this.stat = stat;
        }

        /**
         * promotionId is the only field this class shares with StatDTO. Matching a row to its
         * entry is left to callers, and a row whose promotionId is null or has no entry simply has
         * no match.
         */
        public static class PromotionsDTO {
            private String promotionCnName;
            /**
             * promotionColour is kept as plain text, with no colour parsing or validation here.
             */
            private String promotionColour;
            private String promotionEnName;
            private Integer promotionId;

            public String getPromotionCnName() {
                return promotionCnName;
            }

            public String getPromotionColour() {
                return promotionColour;
            }

            public String getPromotionEnName() {
                return promotionEnName;
            }

            public Integer getPromotionId() {
                return promotionId;
            }

            public void setPromotionCnName(String promotionCnName) {
                this.promotionCnName = promotionCnName;
            }

            public void setPromotionColour(String promotionColour) {
                this.promotionColour = promotionColour;
            }

            public void setPromotionEnName(String promotionEnName) {
                this.promotionEnName = promotionEnName;
            }

            public void setPromotionId(Integer promotionId) {
                this.promotionId = promotionId;
            }
        }

        public static class StatDTO {
            /**
             * bgColor belongs to the row and is separate from the promotionColour of any
             * PromotionsDTO. Nothing here decides which of the two applies.
             */
            private String bgColor;
            private Integer drawNum;
            /**
             * goalDiffTotal is stored, not derived. For example, goals 30 and loseGoals 12 with
             * goalDiffTotal 15 is kept exactly as set.
             */
            private Integer goalDiffTotal;
            private Integer goals;
            private Integer loseGoals;
            private Integer loseNum;
            private Integer promotionId;
            private Integer rank;
            /**
             * score, rank and totalNum are independent fields as well. totalNum need not equal
             * winNum + drawNum + loseNum, so 10 with 6, 2 and 1 is accepted.
             */
            private Integer score;
            private Integer teamId;
            private String teamLogo;
            private String teamName;
            /**
             * teamNameInitials is stored alongside teamName and not derived from it.
             */
            private String teamNameInitials;
            private Integer totalNum;
            private Integer winNum;

            public String getBgColor() {
                return bgColor;
            }

            public Integer getDrawNum() {
                return drawNum;
            }

            public Integer getGoalDiffTotal() {
                return goalDiffTotal;
            }

            public Integer getGoals() {
                return goals;
            }

            public Integer getLoseGoals() {
                return loseGoals;
            }

            public Integer getLoseNum() {
                return loseNum;
            }

            public Integer getPromotionId() {
                return promotionId;
            }

            public Integer getRank() {
                return rank;
            }

            public Integer getScore() {
                return score;
            }

            public Integer getTeamId() {
                return teamId;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getTeamNameInitials() {
                return teamNameInitials;
            }

            public Integer getTotalNum() {
                return totalNum;
            }

            public Integer getWinNum() {
                return winNum;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setDrawNum(Integer drawNum) {
                this.drawNum = drawNum;
            }

            public void setGoalDiffTotal(Integer goalDiffTotal) {
                this.goalDiffTotal = goalDiffTotal;
            }

            public void setGoals(Integer goals) {
                this.goals = goals;
            }

            public void setLoseGoals(Integer loseGoals) {
                this.loseGoals = loseGoals;
            }

            public void setLoseNum(Integer loseNum) {
                this.loseNum = loseNum;
            }

            public void setPromotionId(Integer promotionId) {
                this.promotionId = promotionId;
            }

            public void setRank(Integer rank) {
                this.rank = rank;
            }

            public void setScore(Integer score) {
                this.score = score;
            }

            public void setTeamId(Integer teamId) {
                this.teamId = teamId;
            }

            public void setTeamLogo(String teamLogo) {
                this.teamLogo = teamLogo;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setTeamNameInitials(String teamNameInitials) {
                this.teamNameInitials = teamNameInitials;
            }

            public void setTotalNum(Integer totalNum) {
                this.totalNum = totalNum;
            }

            public void setWinNum(Integer winNum) {
                this.winNum = winNum;
            }
        }
    }
}
