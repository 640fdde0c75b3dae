/*
 * Gson model of one recorded anchor session that can be a row in a multi-type list adapter through
 * MultiItemEntity. getItemType always reports TYPE_ANCHORID_RECORD, so every instance gets that
 * view type whatever its data. Playback sources arrive in two nested holders, PlayAddrBean and
 * RecordAddrBean, and each picks one URL with getCanPlayUrl. String getters go through
 * deafaultValue and never return null. Ids, counts and type codes are primitives that stay 0 when
 * their keys are absent.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AnchorRecordBean implements MultiItemEntity {
    @SerializedName("anchorId")
    private long anchorId;
    @SerializedName("barrageCount")
    private String barrageCount;
    @SerializedName("browseNum")
    private String browseNum;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    /**
     * anchorId, id, userId and roomId are longs, so JSON ids wider than int still fit; an absent
     * key leaves 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("leagueId")
    private int leagueId;
    @SerializedName("liveTitle")
    private String liveTitle;
    /**
     * liveType, status, videoType and leagueId are int codes that this class stores and returns
     * without interpreting them.
     */
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("openDate")
    private String openDate;

    @SerializedName("playAddr")
    private PlayAddrBean playAddr;
    @SerializedName("pushUrl")
    private String pushUrl;
    @SerializedName("recordAddr")
    private RecordAddrBean recordAddr;
    @SerializedName("recordImg")
    private String recordImg;
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    /**
     * totalTime, openDate and endDate stay raw strings; nothing here parses them or checks their
     * format.
     */
    @SerializedName("totalTime")
    private String totalTime;
    @SerializedName("userId")
    private long userId;
    @SerializedName("roomId")
    private long roomId;
    @SerializedName("videoType")
    private int videoType;

    /**
     * Same null-to-"" rule as the other models in this package; non-null values, including "",
     * pass through.
     */
    private String deafaultValue(String target) {
        if (target == null) {
            return "";
        } else {
            return target;
        }
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public String getBarrageCount() {
        return deafaultValue(this.barrageCount);
    }

    public String getBrowseNum() {
        return deafaultValue(this.browseNum);
    }

    public String getEndDate() {
        return deafaultValue(this.endDate);
    }

    public String getHeadImageUrl() {
        return deafaultValue(this.headImageUrl);
    }

    public long getId() {
        return this.id;
    }

    @Override
    public int getItemType() {
        return AnchorPostAdapterType.TYPE_ANCHORID_RECORD;
    }

    public int getLeagueId() {
        return this.leagueId;
    }

    public String getLiveTitle() {
        return deafaultValue(this.liveTitle);
    }

    public int getLiveType() {
        return this.liveType;
    }

    public String getMobile() {
        return deafaultValue(this.mobile);
    }

    public String getNickname() {
        return deafaultValue(this.nickname);
    }

    public String getOpenDate() {
        return deafaultValue(this.openDate);
    }

    /**
     * May be null when the JSON had no playAddr object; check it before calling getCanPlayUrl.
     */
    public PlayAddrBean getPlayAddr() {
        return this.playAddr;
    }

    public String getPushUrl() {
        return deafaultValue(this.pushUrl);
    }

    /**
     * As with getPlayAddr, this is null when recordAddr was absent.
     */
    public RecordAddrBean getRecordAddr() {
        return this.recordAddr;
    }

    public String getRecordImg() {
        return deafaultValue(this.recordImg);
    }

    public long getRoomId() {
        return this.roomId;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return deafaultValue(this.title);
    }

    public String getTotalTime() {
        return deafaultValue(this.totalTime);
    }

    public long getUserId() {
        return this.userId;
    }

    public int getVideoType() {
        return this.videoType;
    }

    public void setAnchorId(long j) {
        this.anchorId = j;
    }

    public void setBarrageCount(String str) {
        this.barrageCount = str;
    }

    public void setBrowseNum(String str) {
        this.browseNum = str;
    }

    public void setEndDate(String str) {
        this.endDate = str;
    }

    public void setHeadImageUrl(String str) {
        this.headImageUrl = str;
    }

    public void setId(long j) {
        this.id = j;
    }

    /**
     * Takes an Integer but the field is an int, so the argument is unboxed; passing null throws
     * NullPointerException.
     */
    public void setLeagueId(Integer num) {
        this.leagueId = num;
    }

    public void setLiveTitle(String str) {
        this.liveTitle = str;
    }

    public void setLiveType(int i) {
        this.liveType = i;
    }

    public void setMobile(String str) {
        this.mobile = str;
    }

    public void setNickname(String str) {
        this.nickname = str;
    }

    public void setOpenDate(String str) {
        this.openDate = str;
    }

    public void setPlayAddr(PlayAddrBean playAddrBean) {
        this.playAddr = playAddrBean;
    }

    public void setPushUrl(String str) {
        this.pushUrl = str;
    }

    public void setRecordAddr(RecordAddrBean recordAddrBean) {
        this.recordAddr = recordAddrBean;
    }

    public void setRecordImg(String str) {
        this.recordImg = str;
    }

    public void setRoomId(long j) {
        this.roomId = j;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setTotalTime(String str) {
        this.totalTime = str;
    }

    public void setUserId(long j) {
        this.userId = j;
    }

    public void setVideoType(int i) {
        this.videoType = i;
    }

    /**
     * Live stream addresses in three formats; none are defaulted, so each getter may return null.
     */
    public static class PlayAddrBean {
        @SerializedName("flv")
        private String flv;
        @SerializedName("m3u8")
        private String m3u8;
        @SerializedName("rtmp")
        private String rtmp;

        /**
         * Picks the first non-null of m3u8, flv and rtmp, in that order. With m3u8 null, flv
         * "a.flv" and rtmp "b", the result is "a.flv"; with all three null it returns null.
         */
        public String getCanPlayUrl() {
            String canPlay = null;
            // Only null is skipped, so an empty m3u8 string is still chosen over a non-null flv.
            if (m3u8 != null) {
                canPlay = m3u8;
            } else if (flv != null) {
                canPlay = flv;
            } else if (rtmp != null) {
                canPlay = rtmp;
            }
            return canPlay;
        }

        public String getFlv() {
            return this.flv;
        }

        public String getM3u8() {
            return this.m3u8;
        }

        public String getRtmp() {
            return this.rtmp;
        }

        public void setFlv(String str) {
            this.flv = str;
        }

        public void setM3u8(String str) {
            this.m3u8 = str;
        }

        public void setRtmp(String str) {
            this.rtmp = str;
        }
    }

    /**
     * Recorded-playback addresses. Unlike PlayAddrBean, this holder implements Serializable, and
     * it offers mp4 instead of rtmp.
     */
    public static class RecordAddrBean implements Serializable {
        @SerializedName("flv")
        private String flv;
        @SerializedName("m3u8")
        private String m3u8;
        @SerializedName("mp4")
        private String mp4;

        /**
         * Same priority as PlayAddrBean, with mp4 as the last fallback: m3u8 null, flv null and
         * mp4 "c.mp4" yields "c.mp4"; all three null yields null.
         */
        public String getCanPlayUrl() {
            String canPlay = null;
            if (m3u8 != null) {
                canPlay = m3u8;
            } else if (flv != null) {
                canPlay = flv;
            } else if (mp4 != null) {
                canPlay = mp4;
            }
            return canPlay;
        }

        public String getFlv() {
            return this.flv;
        }

        public String getM3u8() {
            return this.m3u8;
        }

        public String getMp4() {
            return this.mp4;
        }

        public void setFlv(String str) {
            this.flv = str;
        }

        public void setM3u8(String str) {
            this.m3u8 = str;
        }

        public void setMp4(String str) {
            this.mp4 = str;
        }
    }
}
