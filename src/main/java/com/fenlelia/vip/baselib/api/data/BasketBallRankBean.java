/*
 * Models a basketball standings response: league and season identity, an update time, promotion
 * descriptions and per-category standings. Each ListDTO turns its raw stat rows into
 * IntegralBasketballUseData.IntegralBean display rows. replaceIntegralBean emits one header row
 * followed by one content row per team, and replaceRankColor looks up each team's rank colour in
 * the receiver's promotions list. The TYPE_* constants share values with the literal row types 2
 * and 3 that replaceIntegralBean writes.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;
import app.strings.StringConstants;

public class BasketBallRankBean {
    /**
     * Row-kind codes. replaceIntegralBean sets 2 and 3 as literals that match TYPE_HEADER and
     * TYPE_CONTENT, so changing these constants alone does not change the rows it builds.
     */
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_CONTENT = 3;


    /**
     * This field, like leagueId and seasonId, uses a boxed type, so it stays null rather than zero
     * when its key is missing from the JSON.
     */
    private Long dataUpdateTime;
    /**
     * Holds Promotion objects, a type separate from the ListDTO.PromotionsDTO entries used for
     * rank colours.
     */
    private List<Promotion> desc;// 描述
    /**
     * Holds rows of the same IntegralBean type that replaceIntegralBean produces.
     */
    private List<IntegralBasketballUseData.IntegralBean> integralList;
    private Integer leagueId;
    private String leagueName;
    /**
     * One entry per standings category, each carrying its own promotions and team rows.
     */
    private List<ListDTO> list;
    private Integer seasonId;
    private String seasonYear;

    public Long getDataUpdateTime() {
        return dataUpdateTime;
    }

    public List<Promotion> getDesc() {
        return desc;
    }

    public List<IntegralBasketballUseData.IntegralBean> getIntegralList() {
        return integralList;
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

    public void setDesc(List<Promotion> desc) {
        this.desc = desc;
    }

    public void setIntegralList(List<IntegralBasketballUseData.IntegralBean> integralList) {
        this.integralList = integralList;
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
     * One standings category: a name, the promotion entries with their colours, and the teams' raw
     * stat rows.
     */
    public static class ListDTO {
        private String categoryName;
        private List<PromotionsDTO> promotions;
        private List<BaseketItemBean> stat;

        public String getCategoryName() {
            return categoryName;
        }

        public List<PromotionsDTO> getPromotions() {
            return promotions;
        }

        public List<BaseketItemBean> getStat() {
            return stat;
        }


        /**
         * Builds the display list for mJfbean's teams and tags every content row with tabType.
         * Rank colours are looked up in this instance's promotions, not in mJfbean's.
         */
        public List<IntegralBasketballUseData.IntegralBean> replaceIntegralBean(ListDTO mJfbean, int tabType) {
            List<IntegralBasketballUseData.IntegralBean> tempData=new ArrayList<>();
            // A null or empty source gives an empty list with no header row, so an empty result
            // means there is nothing to show.
            if(mJfbean==null){
                return tempData;
            }
            if(mJfbean.getStat() ==null ||mJfbean.getStat().size() <=0){
                return tempData;
            }
            // The header row reuses the content fields as column titles: the rank column shows "#"
            // and the team column shows the category name.
            IntegralBasketballUseData.IntegralBean titleBean=new IntegralBasketballUseData.IntegralBean();
            titleBean.setRank("#");
            titleBean.setTeamName(mJfbean.categoryName);
            titleBean.setMath("胜-负");
            // The win-rate header goes through the string setter, while content rows set the
            // numeric win rate further down.
            titleBean.setWRateString(StringConstants.text139);
            titleBean.setGameBehind("胜差");
            titleBean.setRecentTen("近10");
            titleBean.setWinType("状态");
            // Type 2 marks this row as the header.
            titleBean.setType(2);
            tempData.add(titleBean);
            List<ListDTO.BaseketItemBean> fuck=mJfbean.getStat();
            // Rows keep the order of the stat list; nothing is sorted here.
            for (int i = 0; i <fuck.size() ; i++) {
                ListDTO.BaseketItemBean official=fuck.get(i);
                IntegralBasketballUseData.IntegralBean it=new IntegralBasketballUseData.IntegralBean();
                // Type 3 marks a content row.
                it.setType(3);
                it.setTabType(tabType);
                it.setTeamLogo(official.getTeamLogo());
                String bgColor="";
                // Alternating stripes: even indexes 0, 2 and 4 get an empty colour and odd indexes
                // get "#fbfbfb", so the second, fourth and later even-numbered teams are shaded.
                if(i %2==0){
                    bgColor="";
                }else {
                    bgColor="#fbfbfb";
                }
                it.setBgColor(bgColor);
                it.setRank(""+official.getRank());
                it.setTeamName(official.getTeamName());
                // Builds the record as wins-losses. For example, winNum "30" and loseNum 12 give
                // "30-12".
                it.setMath(official.getWinNum()+"-"+official.getLoseNum());
                // Copies the numeric win rate, which getWRate reads from adWR.
                it.setWRate(official.getWRate());
                it.setGameBehind(official.getGameBehind());
                // Recent form uses the same shape: recentTenWin 7 and recentTenLose 3 give "7-3".
                it.setRecentTen(official.getRecentTenWin()+"-"+official.getRecentTenLose());
                it.setTeamId(String.valueOf(official.getTeamId()));
                // Starts at 0 so that a null or non-numeric streak, whose parse exception is
                // caught and printed, falls through to the "-" branch.
                int state=0;
                try{
                    state=Integer.parseInt(official.getStreak());// (-,+)正的是连胜；负的是连败;无连是0
                }catch (Exception e){
                    e.printStackTrace();
                }
                // parseInt accepts a leading sign, so "+3" gives 3 and the label "3连胜". "-2" gives
                // 2 through Math.abs, with the label "2连负".
                if(state>0){
                    it.setWinType(""+ Math.abs(state)+"连胜");
                }else if(state<0){
                    it.setWinType(""+ Math.abs(state)+"连负");
                }else {
                    it.setWinType("-");
                }
                // The colour is matched on promotionId; a team with no matching entry gets an
                // empty colour.
                String rankColorPromotion=replaceRankColor(official.getPromotionId(),official.getPromotionCnName());
                it.setRankColor(rankColorPromotion);
                // Content rows follow the header in stat order, so index 0 of a non-empty result
                // is the header.
                tempData.add(it);
            }
            return tempData;

        }

        /**
         * Searches this instance's promotions in order and returns the colour of the first entry
         * whose id equals promotionId; the Integer id is unboxed for the comparison. A null or
         * empty list, or no match, gives an empty string. If two entries share an id, the earlier
         * one wins.
         */
        public String replaceRankColor(int promotionId,String promotionCnName){
            if(promotions ==null|| promotions.size() <=0){
                return "";
            }
            for (PromotionsDTO pd:promotions){
                if(pd.getPromotionId()==promotionId){
                    return pd.getPromotionColour();
                }
            }
            return "";
        }
        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setPromotions(List<PromotionsDTO> promotions) {
            this.promotions = promotions;
        }

        public void setStat(List<BaseketItemBean> stat) {
            this.stat = stat;
        }

        /**
         * One promotion entry: names in cn and en variants, a colour string used as the rank
         * colour, and an id that stat rows refer to through promotionId.
         */
        public static class PromotionsDTO {
            private String promotionCnName;
            private String promotionColour;
            private String promotionEnName;
            /**
             * A boxed Integer, unlike BaseketItemBean.promotionId, which is an int;
             * replaceRankColor compares the two after unboxing.
             */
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

        /**
         * One team's raw standings row. It also has setters for display fields such as bgColor,
         * rankColor and winType, but replaceIntegralBean writes those onto IntegralBean rows
         * instead.
         */
        public static class BaseketItemBean implements ListItem {

            /**
             * Stored under the name adWR but read and written through getWRate and setWRate, so
             * the JSON key and the accessor names differ.
             */
            private double adWR;
            private String bgColor;
            private String drawNum;
            private String gameBehind;
            private String goalDiffTotal;
            private String goals;
            private String loseGoals;
            private int loseNum;
            private String math;
            /**
             * The annotation names the same key as the field, so it does not change the mapping.
             */
            @SerializedName("promotionEnName")
            private String promotionEnName;
            private String promotionCnName;
            private int promotionId;
            private String rank;
            private String rankColor;
            private String recentTen;
            private int recentTenWin;
            /**
             * Unlike the fields around it, this one is public, so it can be read directly as well
             * as through getRecentTenLose.
             */
            public int recentTenLose;
            private String score;
            private String streak;
            private String teamId;
            private String teamLogo;
            private String teamName;
            private String teamNameInitials;
            private String title;
            private String totalNum;
            private int type;
            private String winNum;
            private String winType;
            private int tabType;

            public String getBgColor() {
                return bgColor;
            }
            public String getDrawNum() {
                return drawNum;
            }

            public String getGameBehind() {
                return gameBehind;
            }

            public String getGoalDiffTotal() {
                return goalDiffTotal;
            }

            public String getGoals() {
                return goals;
            }

            /**
             * Always returns 0, whatever the type field holds.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            public String getLoseGoals() {
                return loseGoals;
            }

            public int getLoseNum() {
                return loseNum;
            }

            public String getMath() {
                return math;
            }

            public String getPromotionCnName() {
                return promotionCnName;
            }

            public String getPromotionEnName() {
                return promotionEnName;
            }

            public int getPromotionId() {
                return promotionId;
            }

            public String getRank() {
                return rank;
            }

            public String getRankColor() {
                return rankColor;
            }

            public String getRecentTen() {
                return recentTen;
            }

            public int getRecentTenLose() {
                return recentTenLose;
            }

            public int getRecentTenWin() {
                return recentTenWin;
            }

            public String getScore() {
                return score;
            }

            /**
             * Raw signed streak text that replaceIntegralBean parses; for example, "-2" is read as
             * a two-game losing run.
             */
            public String getStreak() {
                return streak;
            }

            public int getTabType() {
                return tabType;
            }

            public String getTeamId() {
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

            public String getTitle() {
                return title;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public int getType() {
                return type;
            }

            public double getWRate() {
                return adWR;
            }

            public String getWinNum() {
                return winNum;
            }

            public String getWinType() {
                return winType;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setDrawNum(String drawNum) {
                this.drawNum = drawNum;
            }

            public void setGameBehind(String gameBehind) {
                this.gameBehind = gameBehind;
            }

            public void setGoalDiffTotal(String goalDiffTotal) {
                this.goalDiffTotal = goalDiffTotal;
            }

            public void setGoals(String goals) {
                this.goals = goals;
            }

            public void setLoseGoals(String loseGoals) {
                this.loseGoals = loseGoals;
            }

            public void setLoseNum(int loseNum) {
                this.loseNum = loseNum;
            }

            public void setMath(String math) {
                this.math = math;
            }

            public void setPromotionCnName(String promotionCnName) {
                this.promotionCnName = promotionCnName;
            }

            public void setPromotionEnName(String promotionEnName) {
                this.promotionEnName = promotionEnName;
            }

            public void setPromotionId(int promotionId) {
                this.promotionId = promotionId;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setRankColor(String rankColor) {
                this.rankColor = rankColor;
            }

            public void setRecentTen(String recentTen) {
                this.recentTen = recentTen;
            }

            public void setRecentTenLose(int recentTenLose) {
                this.recentTenLose = recentTenLose;
            }

            public void setRecentTenWin(int recentTenWin) {
                this.recentTenWin = recentTenWin;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setStreak(String streak) {
                this.streak = streak;
            }

            public void setTabType(int tabType) {
                this.tabType = tabType;
            }

            public void setTeamId(String teamId) {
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalNum(String totalNum) {
                this.totalNum = totalNum;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setWRate(double adWR) {
                this.adWR = adWR;
            }

            public void setWinNum(String winNum) {
                this.winNum = winNum;
            }

            public void setWinType(String winType) {
                this.winType = winType;
            }
        }
    }
}
