/*
 * Turns grouped basketball standings into a flat list of rows for a multi-type list. For each
 * group that has stats, replaceIntegralBean adds one header row with fixed column titles, then one
 * content row per team in the order the stats arrive. Content rows get alternating background
 * colours, a "wins-losses" text, a recent-ten text, a streak label and a rank colour. The rank
 * colour comes from replaceRankColor, which searches the desc promotion list, so desc must be set
 * before converting or every colour stays empty.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.strings.StringConstants;

public class IntegralBasketballUseData {
    /**
     * Row kinds handed back through IntegralBean.getItemType; replaceIntegralBean emits only
     * TYPE_HEADER and TYPE_CONTENT rows.
     */
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_CONTENT = 3;

    /**
     * replaceIntegralBean does not fill this field; it returns its list instead. The field only
     * changes through setIntegralList.
     */
    private List<IntegralBean> integralList;
    /**
     * Promotion entries searched by replaceRankColor to colour each team's rank.
     */
    private List<Promotion> desc;

    /**
     * 根据晋级id和名称找到对应的颜色
     */
    private String replaceRankColor(int promotionId, String promotionCnName) {
        // Returns the colour of the first entry whose promotionId and Chinese name both match. If
        // there is no match, or desc is null or empty, it returns the empty string. Matching on
        // the name as well as the id means two promotions sharing an id can still carry different
        // colours.
        if (desc != null && desc.size() > 0) {
            for (Promotion item : desc) {
                if (item.getPromotionId() == promotionId && item.getPromotionCnName().equals(promotionCnName)) {
                    return item.getPromotionColour();
                }
            }
        }
        return "";
    }


    /**
     * 将积分榜数据转成可以进行直接使用的数据
     */
    public List<IntegralBean> replaceIntegralBean(List<ScoreBasketballData> integralBasketballListBean, int tabType) {
        // A fresh list is returned on every call, even for null or empty input, so callers never
        // get null back.
        List<IntegralBean> beanList = new ArrayList<>();
        if (integralBasketballListBean == null || integralBasketballListBean.size() == 0) {
            return beanList;
        }

        for (ScoreBasketballData groupItem : integralBasketballListBean) {

            // Groups whose stat list is null or empty are skipped entirely, header included, so no
            // lone header appears without rows.
            if (groupItem.getStatList() != null && groupItem.getStatList().size() > 0) {
                // Declared per group, so the striping restarts at the first team of every group.
                String bgColor = "";
                IntegralBean header = new IntegralBean();
                header.setRank("#");
                // On the header row, the team-name column shows the group name, and the other
                // columns get fixed titles.
                header.setTeamName(groupItem.groupName);
                header.setMath("胜-负");
                header.setWRateString(StringConstants.WIN_RATE_TITLE);
                header.setGameBehind("胜差");
                header.setRecentTen("近10");
                header.setWinType("状态");
                header.setType(TYPE_HEADER);
                beanList.add(header);

                for (int i = 0; i < groupItem.getStatList().size(); i++) {
                    ScoreDataBean children = groupItem.getStatList().get(i);
                    IntegralBean integralBean = new IntegralBean();
                    integralBean.setType(TYPE_CONTENT);
                    integralBean.setTabType(tabType);

                    integralBean.setTeamLogo(children.getTeamLogo());

                    // Even indexes get an empty colour and odd indexes get #fbfbfb. For example,
                    // the teams at i = 0, 1, 2 get "", "#fbfbfb", "". Stripes follow list
                    // position, not rank.
                    if (i % 2 == 0) {
                        bgColor = "";
                    } else {
                        bgColor = "#fbfbfb";
                    }

                    integralBean.setBgColor(bgColor);
                    // Rank comes from the data, not from the loop index, so gaps or ties in the
                    // source show as they are.
                    integralBean.setRank(children.getRank() + "");
                    integralBean.setTeamName(children.getTeamName());
                    // Builds a text such as "50-32" from the win and loss counts; wRate is copied
                    // as a number, not formatted here.
                    integralBean.setMath(children.getWinNum() + "-" + children.getLoseNum());
                    integralBean.setWRate(children.getWRate());
                    integralBean.setGameBehind(children.getGameBehind());
                    // Builds the recent-ten text the same way, for example 7 wins and 3 losses
                    // give "7-3".
                    integralBean.setRecentTen(children.getRecentTenWin() + "-" + children.getRecentTenLose());
                    integralBean.setTeamId(String.valueOf(children.getTeamId()));
                    // Defaults to 0 so that a null or non-numeric streak string falls through to
                    // the "-" label instead of stopping the conversion; the parse exception is
                    // only printed.
                    int streak = 0;
                    try {
                        streak = Integer.parseInt(children.getStreak());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The sign picks the label and Math.abs drops it from the count. For example,
                    // "3" becomes "3连胜" and "-2" becomes "2连负".
                    if (streak > 0) {
                        //如果连续大于0，则表示连胜
                        integralBean.setWinType(Math.abs(streak) + "连胜");
                    } else if (streak < 0) {
                        //如果连续小于0，则表示连败
                        integralBean.setWinType(Math.abs(streak) + "连负");
                    } else {
                        //如果不大于也不小于0等于0，则显示横线
                        if (streak == 0) {
                            // Zero streaks, including any unparsable ones, show a dash.
                            integralBean.setWinType("-");
                        }
                    }
                    // Looks up the colour by the team's promotion id and Chinese name; with no
                    // match the row gets "".
                    integralBean.setRankColor(replaceRankColor(children.getPromotionId(), children.getPromotionCnName()));
                    beanList.add(integralBean);
                }
            }
        }
        return beanList;
    }


    public List<IntegralBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<IntegralBean> integralList) {
        this.integralList = integralList;
    }

    public List<Promotion> getDesc() {
        return desc;
    }

    public void setDesc(List<Promotion> desc) {
        this.desc = desc;
    }


    /**
     * One list row, either header or content. getItemType returns its type field, so setType
     * decides which layout the adapter uses. Most string getters pass through
     * ValueUtils.nullToEmpty, but getWinNum, getTeamLogo, getBgColor and getRecentTen return their
     * fields unchanged and may return null.
     */
    public static class IntegralBean implements MultiItemEntity {

        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private int type;

        @SerializedName("id")
        private String id;
        /**
         * 败场
         */
        @SerializedName("lose")
        private String lose;
        /**
         * 排名
         */
        @SerializedName("rank")
        private String rank;
        /**
         * 球队名字
         */
        @SerializedName("teamName")
        private String teamName;
        /**
         * 球队logo
         */
        @SerializedName("teamLogo")
        private String teamLogo;
        //胜败
        @SerializedName("math")
        private String math;
        /**
         * 连续
         */
        @SerializedName("streak")
        private String streak;
        /**
         * 球队Id
         */
        @SerializedName("teamId")
        private String teamId;

        @SerializedName("integral")
        private String integral;

        /**
         * Empty string for even positions and "#fbfbfb" for odd ones when built by
         * replaceIntegralBean; header rows leave it null.
         */
        @SerializedName("bgColor")
        private String bgColor;
        /**
         * Numeric win rate on content rows; header rows keep 0 and use wRateString for their
         * column title instead.
         */
        @SerializedName("wRate")
        private double wRate;

        @SerializedName("wRateString")
        private String wRateString;
        /**
         * Copied unchanged from the tabType argument of replaceIntegralBean onto content rows
         * only; header rows keep 0.
         */
        @SerializedName("tabType")
        private int tabType;

        /**
         * 排名的颜色
         */
        @SerializedName("rankColor")
        private String rankColor;

        @SerializedName("gameBehind")
        private String gameBehind;

        @SerializedName("recentTen")
        private String recentTen;

        @SerializedName("winType")
        private String winType;


        /**
         * 胜场
         */
        @SerializedName("winNum")
        private String winNum;


        public String getLose() {
            return ValueUtils.nullToEmpty(lose);
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public String getRank() {
            return ValueUtils.nullToEmpty(rank);
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getTeamName() {
            return ValueUtils.nullToEmpty(teamName);
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getMath() {
            return ValueUtils.nullToEmpty(math);
        }

        public void setMath(String math) {
            this.math = math;
        }

        public String getStreak() {
            return ValueUtils.nullToEmpty(streak);
        }

        public void setStreak(String streak) {
            this.streak = streak;
        }

        public String getTeamId() {
            return ValueUtils.nullToEmpty(teamId);
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        /**
         * Returned without the null-to-empty step used by most other getters here.
         */
        public String getWinNum() {
            return winNum;
        }

        public void setWinNum(String winNum) {
            this.winNum = winNum;
        }

        public double getWRate() {
            return wRate;
        }

        public void setWRate(double wRate) {
            this.wRate = wRate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getWRateString() {
            return ValueUtils.nullToEmpty(wRateString);
        }

        public void setWRateString(String wRateString) {
            this.wRateString = wRateString;
        }

        public String getRankColor() {
            return ValueUtils.nullToEmpty(rankColor);
        }

        public void setRankColor(String rankColor) {
            this.rankColor = rankColor;
        }

        public String getId() {
            return ValueUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Delegates to getType, so the adapter's view kind and the type field can never disagree.
         */
        @Override
        public int getItemType() {
            return getType();
        }

        public String getIntegral() {
            return ValueUtils.nullToEmpty(integral);
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public int getTabType() {
            return tabType;
        }

        public void setTabType(int tabType) {
            this.tabType = tabType;
        }

        public String getTitle() {
            return ValueUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getGameBehind() {
            return ValueUtils.nullToEmpty(gameBehind);
        }

        public void setGameBehind(String gameBehind) {
            this.gameBehind = gameBehind;
        }

        public String getRecentTen() {
            return recentTen;
        }

        public void setRecentTen(String recentTen) {
            this.recentTen = recentTen;
        }

        public String getWinType() {
            return ValueUtils.nullToEmpty(winType);
        }

        public void setWinType(String winType) {
            this.winType = winType;
        }
    }

}
