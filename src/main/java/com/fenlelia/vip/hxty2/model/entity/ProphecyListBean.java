/*
 * Holds a list response whose items are RankingBean rows, which Gson fills from JSON using the
 * @SerializedName keys. Each row carries a user's profile and record counters. The string getters
 * for id, avatar, nickname, win rate and response rate turn null into "", so views can bind them
 * without checks. Primitive fields keep the Java defaults of 0 or false when their key is absent.
 * The continuousRed text is exposed twice: as an int that falls back to 0, and as a string that
 * falls back to "0".
 */
package com.fenlelia.vip.hxty2.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class ProphecyListBean extends ResponseListBean<ProphecyListBean.RankingBean> {

    /**
     * One ranking row. Its fields are public, so code can read them directly or through the
     * getters, and only the getters apply the null defaults. The setters let callers build or
     * patch rows without parsing.
     */
    public static class RankingBean {

        @SerializedName("userId")
        public String userId;
        @SerializedName("headImgUrl")
        public String headImgUrl;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("isAttention")
        public boolean isAttention;
        @SerializedName("newCount")
        public int newCount;
        @SerializedName("continuousRed")
        public String continuousRed;

        @SerializedName("levelLabel")
        public int levelLabel;

        @SerializedName("platformLabel")
        public int platformLabel;

        @SerializedName("monthChampionCount")
        public int monthChampionCount;
        @SerializedName("weekChampionCount")
        public int weekChampionCount;
        /**
         * Gson runs this implicit no-arg constructor, so the "RESPONSE" initializer survives when
         * the JSON has no "type" key.
         */
        @SerializedName("type")
        public String type = "RESPONSE";
        @SerializedName("personalDesc")
        public String personalDesc;
        @SerializedName("sumCount")
        public String sumCount;
        @SerializedName("maxStreakCount")
        public int maxStreakCount;
        @SerializedName("winCount")
        public int winCount;
        @SerializedName("drawCount")
        public String drawCount;
        @SerializedName("lostCount")
        public int lostCount;
        @SerializedName("adWR")
        public String adWR;

        @SerializedName("responseRate")
        public String responseRate;
        /**
         * getUserId, getHeadImgUrl and getNickname all go through defaultValue below, so they
         * never return null.
         */
        public String getUserId() {
            return defaultValue(userId);
        }

        public String getHeadImgUrl() {
            return defaultValue(headImgUrl);
        }

        public String getNickname() {
            return defaultValue(nickname);
        }

        public boolean isAttention() {
            return isAttention;
        }

        public int getNewCount() {
            return newCount;
        }

        /**
         * Unlike the nickname, the description is returned raw and may be null.
         */
        public String getPersonalDesc() {
            return personalDesc;
        }

        public int getMonthChampionCount() {
            return monthChampionCount;
        }

        public int getWeekChampionCount() {
            return weekChampionCount;
        }

        /**
         * sumCount goes through ValueUtils.nullToEmpty instead of the local defaultValue helper.
         */
        public String getSumCount() {
            return ValueUtils.nullToEmpty(sumCount);
        }

        public int getMaxStreakCount() {
            return maxStreakCount;
        }

        public int getWinCount() {
            return winCount;
        }

        /**
         * The NegativeNumber accessor pair reads and writes lostCount, the field filled from the
         * "lostCount" key.
         */
        public int getNegativeNumber() {
            return lostCount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public void setNewCount(int newCount) {
            this.newCount = newCount;
        }

        public void setPersonalDesc(String personalDesc) {
            this.personalDesc = personalDesc;
        }

        public void setMonthChampionCount(int monthChampionCount) {
            this.monthChampionCount = monthChampionCount;
        }

        public void setWeekChampionCount(int weekChampionCount) {
            this.weekChampionCount = weekChampionCount;
        }

        public void setSumCount(String sumCount) {
            this.sumCount = sumCount;
        }

        public void setMaxStreakCount(int maxStreakCount) {
            this.maxStreakCount = maxStreakCount;
        }

        public void setWinCount(int winCount) {
            this.winCount = winCount;
        }

        public void setNegativeNumber(int lostCount) {
            this.lostCount = lostCount;
        }

        /**
         * Writes adWR, which getWRate returns with null mapped to "".
         */
        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        /**
         * Parses the raw text with a 0 fallback. For example, "5" gives 5, and null or "" gives 0
         * without parsing. "3.5", "abc" and " 5" all throw NumberFormatException, which is caught,
         * so they give 0.
         */
        public int getContinuousRed() {
            if (TextUtils.isEmpty(continuousRed)) {
                return 0; // 返回默认值
            } else {
                try {
                    return Integer.parseInt(continuousRed); // 尝试转换为 int
                } catch (Exception e) {
                    return 0; // 返回默认值
                }
            }
        }

        /**
         * Only null or "" become "0"; non-numeric text such as "abc" is returned as is, even
         * though getContinuousRed reports 0 for it.
         */
        public String getContinuousRedStr() {
            if (TextUtils.isEmpty(continuousRed)) {
                return "0";
            } else {
                return continuousRed;
            }
        }

        public void setContinuousRed(String continuousRed) {
            this.continuousRed = continuousRed;
        }

        public String getWRate() {
            return defaultValue(adWR);
        }


        public String getResponseRate() {
            return defaultValue(responseRate);
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        /**
         * Replaces only null; an empty string passes through unchanged.
         */
        private String defaultValue(String value) {
            if (value == null) {
                return "";
            }
            return value;
        }

        /**
         * levelLabel and platformLabel are primitive ints, so a missing key leaves 0.
         */
        public int getLevelLabel() {
            return levelLabel;
        }

        public void setLevelLabel(int levelLabel) {
            this.levelLabel = levelLabel;
        }

        public int getPlatformLabel() {
            return platformLabel;
        }

        public void setPlatformLabel(int platformLabel) {
            this.platformLabel = platformLabel;
        }
    }
}
