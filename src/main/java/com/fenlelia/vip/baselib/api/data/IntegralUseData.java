/*
 * Holds a standings payload, made of promotion descriptions and a row list, and flattens per-group
 * ScoreData into one list of display rows for a standings table. replaceIntegralBean walks each
 * group and may emit a group title row, then a header row of column labels, then one content row
 * per team. It tags each row with TYPE_GROUP, TYPE_HEADER or TYPE_CONTENT so a list can pick a
 * layout. For each team row it calls replaceRankColor, which looks up the team's promotion id and
 * Chinese name in desc to get the rank colour, so desc must be set before conversion for any
 * colour to appear.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

import app.strings.StringConstants;

public class IntegralUseData {
    /**
     * Promotion entries scanned by replaceRankColor; when this is null or empty, every team row
     * gets an empty rank colour.
     */
    @SerializedName("desc")
    private List<Promotion> desc;
    /**
     * Row list read from the payload; replaceIntegralBean builds and returns its own list and
     * neither reads nor fills this field.
     */
    @SerializedName("integralList")
    private List<IntegralBean> integralList;

    /**
     * Scans desc in order and returns the colour of the first entry whose promotion id and Chinese
     * name both equal the arguments; with no match, or with desc null or empty, it returns an
     * empty string.
     */
    private String replaceRankColor(int promotionId,String promotionCnName){
        if (desc != null && desc.size() > 0){
            for(Promotion promotion: desc){
                if (promotion.getPromotionId() == promotionId && promotion.getPromotionCnName().equals(promotionCnName)){
                    return promotion.getPromotionColour();
                }
            }
        }
        return "";
    }

    public List<Promotion> getDesc() {
        return desc;
    }

    public List<IntegralBean> getIntegralList() {
        return integralList;
    }


    //积分榜数据转换
    public List<IntegralBean> replaceIntegralBean(List<ScoreData> listData, int integralType, int tabType) {
        // The result is always a new list, and null or empty input returns it empty. One group of
        // 3 teams gives a header plus 3 rows, which is 4 items. Two groups of 3 and 0 teams give a
        // title, a header, 3 rows, then a lone title, which is 6 items, because the title is added
        // before the stat check.
        List<IntegralBean> list = new ArrayList<>();
        if (listData == null || listData.size() == 0) {
            return list;
        }
        // integralType 2 picks the layout with streak, games-behind and win-rate columns; every
        // other value uses the win/draw/loss, goals and points layout below.
        if (integralType != 2) {
            for (ScoreData score : listData) {
                // Title rows appear only when there is more than one group, so a single-group
                // table starts directly with its header.
                if (listData.size() > 1) {
                    IntegralBean titleItem = new IntegralBean();
                    titleItem.setTitle(score.groupName);
                    titleItem.setType(TYPE_GROUP);
                    list.add(titleItem);
                }
                // A group with null or empty stat gets no header and no team rows. The header is
                // an IntegralBean whose cells hold column labels (team, rank, games,
                // win/draw/loss, goals, goal difference, points), so it fills the same cells as
                // team rows.
                if (score.getStat() != null && score.getStat().size() > 0) {
                    IntegralBean t = new IntegralBean();
                    t.setTeamName("球队");
                    t.setRank("排名");

                    t.setMath("场");
                    t.setLose("胜/平/负");
                    t.setWinType("进球");
                    t.setWinNum("净胜");
                    t.setIntegral("积分");
                    t.setType(TYPE_HEADER);
                    list.add(t);
                    for (int i = 0; i < score.getStat().size(); i++) {
                        ScoreDataBean scoreDataBean = score.getStat().get(i);
                        IntegralBean integralBean = new IntegralBean();
                        // The index i restarts at 0 for each group, so the first team of every
                        // group has an empty background and odd indexes get #fbfbfb.
                        integralBean.setBgColor(i % 2 == 0 ? "" : "#fbfbfb");
                        integralBean.setRank(scoreDataBean.getRank() + "");
                        integralBean.setTeamName(scoreDataBean.getTeamName());
                        integralBean.setMath(scoreDataBean.getTotalNum() + "");
                        // Example: 8 wins, 2 draws, 1 loss, 20 scored and 9 conceded give lose
                        // "8/2/1", winType "20/9" and winNum "11". The difference is computed
                        // here, not read from the payload.
                        integralBean.setLose(scoreDataBean.getWinNum() + "/" + scoreDataBean.getDrawNum() + "/" + scoreDataBean.getLoseNum());
                        integralBean.setWinType(scoreDataBean.getGoals() + "/" + scoreDataBean.getLoseGoals());
                        integralBean.setWinNum((scoreDataBean.getGoals() - scoreDataBean.getLoseGoals()) + "");
                        integralBean.setIntegral(scoreDataBean.getScore() + "");
                        // tabType is copied only onto team rows; title and header rows keep the
                        // int default 0.
                        integralBean.setTabType(tabType);
                        integralBean.setType(TYPE_CONTENT);
                        integralBean.setRankColor(replaceRankColor(scoreDataBean.getPromotionId(),scoreDataBean.getPromotionCnName()));
                        // Only this layout sets a team logo; rows from the integralType 2 branch
                        // leave teamLogo null.
                        integralBean.setTeamLogo(scoreDataBean.getTeamLogo());
                        list.add(integralBean);
                    }
                }
            }
        } else {
            for(ScoreData score : listData){
                if (listData.size() > 1) {
                    IntegralBean titleItem = new IntegralBean();
                    titleItem.setTitle(score.groupName);
                    titleItem.setType(TYPE_GROUP);
                    list.add(titleItem);
                }

                if (score.getStat() != null && score.getStat().size() > 0) {
                    // Header for the integralType 2 layout: the win-rate label comes from
                    // StringConstants.textWinRate, and the other cells are literal labels for
                    // rank, team, games, streak, games behind and win/loss.
                    IntegralBean t = new IntegralBean();
                    t.setRank("排名");
                    t.setTeamName("球队");
                    t.setMath("赛");
                    t.setStreak("近况");
                    t.setGameBehind("胜差");
                    t.setWRateString(StringConstants.textWinRate);
                    t.setWinType("胜/负");
                    t.setType(TYPE_HEADER);
                    list.add(t);
                    for (int i = 0; i < score.getStat().size(); i++) {
                        ScoreDataBean scoreDataBean = score.getStat().get(i);
                        IntegralBean integralBean = new IntegralBean();
                        integralBean.setBgColor(i % 2 == 0 ? "" : "#fbfbfb");
                        integralBean.setRank(scoreDataBean.getRank() + "");
                        integralBean.setTeamName(scoreDataBean.getTeamName());
                        integralBean.setMath(scoreDataBean.getTotalNum() + "");
                        // Here winType holds only "wins/losses", so 50 and 32 give "50/32". The
                        // numeric win rate goes into wRate, and wRateString stays unset on team
                        // rows.
                        integralBean.setWinType(scoreDataBean.getWinNum() + "/" + scoreDataBean.getLoseNum());
                        integralBean.setStreak(scoreDataBean.getStreak());
                        integralBean.setWRate(scoreDataBean.getWRate());
                        integralBean.setGameBehind(scoreDataBean.getGameBehind());
                        integralBean.setType(TYPE_CONTENT);
                        integralBean.setTabType(tabType);
                        integralBean.setRankColor(replaceRankColor(scoreDataBean.getPromotionId(),scoreDataBean.getPromotionCnName()));
                        list.add(integralBean);
                    }
                }
            }
        }
        return list;
    }

    public void setDesc(List<Promotion> desc) {
        this.desc = desc;
    }

    public void setIntegralList(List<IntegralBean> integralList) {
        this.integralList = integralList;
    }

    /**
     * Row kinds that IntegralBean.getItemType returns; replaceIntegralBean assigns exactly one of
     * them to each row it builds.
     */
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_CONTENT = 3;


    /**
     * One standings row: a group title, a header of column labels, or a team line, depending on
     * type. As a non-static inner class, each instance is bound to an enclosing IntegralUseData,
     * which replaceIntegralBean supplies implicitly.
     */
    public class IntegralBean implements ListItem {

        @SerializedName("id")
        private String id;
        @SerializedName("teamId")
        private String teamId;
        @SerializedName("rank")
        private String rank;
        @SerializedName("teamName")
        private String teamName;
        /**
         * On team rows math holds the game count as text, taken from getTotalNum; on header rows
         * it holds a column label.
         */
        @SerializedName("math")
        private String math;
        @SerializedName("winNum")
        private String winNum;
        @SerializedName("lose")
        private String lose;
        @SerializedName("winType")
        private String winType;
        @SerializedName("integral")
        private String integral;
        @SerializedName("title")
        private String title;
        @SerializedName("bgColor")
        private String bgColor;
        @SerializedName("rankColor")
        private String rankColor;
        @SerializedName("tabType")
        private int tabType;
        @SerializedName("type")
        private int type;
        @SerializedName("streak")
        private String streak;
        @SerializedName("gameBehind")
        private String gameBehind;
        //胜率
        @SerializedName("wRate")
        private double wRate;
        /**
         * Text label for the win-rate column, set only on header rows; team rows carry the number
         * in wRate instead.
         */
        @SerializedName("wRateString")
        private String wRateString;
        @SerializedName("teamLogo")
        private String teamLogo;

        /**
         * Most string getters pass the field through ValueUtils.nullToEmpty, but this one,
         * getTeamLogo and getWinNum return the raw field.
         */
        public String getBgColor() {
            return bgColor;
        }

        public String getGameBehind() {
            return ValueUtils.nullToEmpty(gameBehind);
        }

        public String getId() {
            return ValueUtils.nullToEmpty(id);
        }

        public String getIntegral() {
            return ValueUtils.nullToEmpty(integral);
        }

        /**
         * Reports the value last given to setType, which is one of the TYPE_ constants when the
         * row is built by replaceIntegralBean; getType returns the same value.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public String getLose() {
            return ValueUtils.nullToEmpty(lose);
        }

        public String getMath() {
            return ValueUtils.nullToEmpty(math);
        }

        public String getRank() {
            return ValueUtils.nullToEmpty(rank);
        }

        public String getRankColor() {
            return ValueUtils.nullToEmpty(rankColor);
        }

        public String getStreak() {
            return ValueUtils.nullToEmpty(streak);
        }


        public int getTabType() {
            return tabType;
        }

        public String getTeamId() {
            return ValueUtils.nullToEmpty(teamId);
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public String getTeamName() {
            return ValueUtils.nullToEmpty(teamName);
        }

        public String getTitle() {
            return ValueUtils.nullToEmpty(title);
        }

        public int getType() {
            return type;
        }

        public double getWRate() {
            return wRate;
        }

        public String getWRateString() {
            return ValueUtils.nullToEmpty(wRateString);
        }

        public String getWinNum() {
            return winNum;
        }

        public String getWinType() {
            return ValueUtils.nullToEmpty(winType);
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setGameBehind(String gameBehind) {
            this.gameBehind = gameBehind;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public void setMath(String math) {
            this.math = math;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setRankColor(String rankColor) {
            this.rankColor = rankColor;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWRate(double value) {
            this.wRate = value;
        }

        public void setWRateString(String value) {
            this.wRateString = value;
        }

        public void setWinNum(String winNum) {
            this.winNum = winNum;
        }

        public void setWinType(String winType) {
            this.winType = winType;
        }
    }
}
