/*
 * Gson holder for the special-block section of the hot header: a specialType code plus a list of
 * SpecialBlockVoBean items read from specialBlockVo. Each item carries its own type code, an image
 * URL, a title, jump target fields, an optional list of MatchData and a creation date string.
 * Values come straight from the JSON, with no checks or conversion beyond what Gson does.
 */
package com.fenlelia.vip.hxty1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.hxty1.ui.home.bean.MatchData;

import java.util.List;

public class SpecialBlocks {
    /**
     * Null when specialBlockVo is absent. An empty JSON array gives an empty list.
     */
    @SerializedName("specialBlockVo")
    private List<SpecialBlockVoBean> specialBlockVo;
    /**
     * Primitive int, so it is 0 when the key is missing.
     */
    @SerializedName("specialType")
    private int specialType;

    public List<SpecialBlockVoBean> getSpecialBlockVo() {
        return specialBlockVo;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialBlockVo(List<SpecialBlockVoBean> specialBlockVo) {
        this.specialBlockVo = specialBlockVo;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    /**
     * One entry of the section. It is a static nested class, so Gson can create it without an
     * enclosing SpecialBlocks instance.
     */
    public static class SpecialBlockVoBean {
        /**
         * This is the item-level type code. It is read separately from the outer specialType, and
         * nothing here ties the two together.
         */
        @SerializedName("specialType")
        private int specialType;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("jumpUrl")
        private String jumpUrl;
        /**
         * Defaults to 0 when absent, while the String fields default to null.
         */
        @SerializedName("jumpType")
        private int jumpType;
        @SerializedName("matchId")
        private String matchId;
        /**
         * Nested match entries. The list is null when the key is missing.
         */
        @SerializedName("matchData")
        private List<MatchData> matchData;
        @SerializedName("jumpId")
        private String jumpId;
        @SerializedName("sportId")
        private String sportId;
        @SerializedName("title")
        private String title;
        @SerializedName("id")
        private String id;
        /**
         * Kept as the raw string; no date parsing happens in this class.
         */
        @SerializedName("createdDate")
        private String createdDate;

        public int getSpecialType() {
            return specialType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getMatchId() {
            return matchId;
        }

        public List<MatchData> getMatchData() {
            return matchData;
        }

        public String getJumpId() {
            return jumpId;
        }

        public String getSportId() {
            return sportId;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setSpecialType(int specialType) {
            this.specialType = specialType;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchData(List<MatchData> matchData) {
            this.matchData = matchData;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
        }

        public void setSportId(String sportId) {
            this.sportId = sportId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }
    }
}
