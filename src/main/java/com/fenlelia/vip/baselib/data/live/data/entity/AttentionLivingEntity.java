/*
 * Holds one page of results: four paging counters plus a list of ListBean rows, each of which
 * carries a nested PlayAddrBean. Unlike the annotated beans beside it, no field here carries
 * @SerializedName, so a field-name-based mapper such as Gson reads keys spelled exactly like the
 * Java fields, and renaming any field changes the key it binds to. No getter substitutes defaults:
 * strings, boxed numbers and the list all come back null when unset.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import java.util.List;

public class AttentionLivingEntity {

    /**
     * The counters are boxed Integer, so each stays null when unset. Assigning a getter's result
     * to an int unboxes it and throws NullPointerException on null.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Integer totalCount;
    private Integer totalPage;
    private List<ListBean> list;

    /**
     * Returns the stored reference, null included. Unlike the group beans' list getters, it does
     * not swap in an empty list, so callers must check before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    /**
     * Stores the reference passed in without copying, so later changes to that list show through
     * getList().
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One row of the page: strings and boxed numbers mirrored from the payload, a follow flag that
     * defaults to true, and the nested PlayAddrBean.
     */
    public static class ListBean {

        private String anchorId;
        private String animUrl;
        private String headImageUrl;
        private Integer isEnvelope;
        private Integer isGreenLive;
        /**
         * A String, while isEnvelope, isGreenLive and isRobot are Integer, so it is compared as
         * text rather than numerically.
         */
        private String isHide;
        private Integer isRobot;
        private Integer leagueId;
        private String liveImage;
        private Integer liveType;
        /**
         * Exposed only through getArk and setArk, whose names differ from the field name. For a
         * field-based mapper the payload key is still mark, so renaming the accessors is harmless,
         * but renaming the field changes the key.
         */
        private String mark;
        private String nickName;
        /**
         * Nested object that is null when the row has none, so reach into it only after a null
         * check.
         */
        private PlayAddrBean playAddr;
        private String roomImg;
        private String screenShotUrl;
        private String title;
        /**
         * Boxed like the other numeric fields here, so compare values with equals, or unbox after
         * a null check, rather than with ==.
         */
        private Integer anchorHot;

        /**
         * Starts true for every new row and stays true unless setFollow is called or the payload
         * supplies an isFollow value.
         */
        private boolean isFollow=true;

        public Integer getAnchorHot() {
            return anchorHot;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public String getAnimUrl() {
            return animUrl;
        }

        public String getArk() {
            return mark;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public Integer getIsEnvelope() {
            return isEnvelope;
        }

        public Integer getIsGreenLive() {
            return isGreenLive;
        }

        public String getIsHide() {
            return isHide;
        }

        public Integer getIsRobot() {
            return isRobot;
        }

        public Integer getLeagueId() {
            return leagueId;
        }

        public String getLiveImage() {
            return liveImage;
        }

        public Integer getLiveType() {
            return liveType;
        }

        public String getNickName() {
            return nickName;
        }

        public PlayAddrBean getPlayAddr() {
            return playAddr;
        }

        public String getRoomImg() {
            return roomImg;
        }

        public String getScreenShotUrl() {
            return screenShotUrl;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public void setAnchorHot(Integer anchorHot) {
            this.anchorHot = anchorHot;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setAnimUrl(String animUrl) {
            this.animUrl = animUrl;
        }

        public void setArk(String ark) {
            this.mark = ark;
        }

        /**
         * Writes the isFollow field. Apart from construction, this setter is the only place in the
         * class that changes the flag.
         */
        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setIsEnvelope(Integer isEnvelope) {
            this.isEnvelope = isEnvelope;
        }

        public void setIsGreenLive(Integer isGreenLive) {
            this.isGreenLive = isGreenLive;
        }

        public void setIsHide(String isHide) {
            this.isHide = isHide;
        }

        public void setIsRobot(Integer isRobot) {
            this.isRobot = isRobot;
        }

        public void setLeagueId(Integer leagueId) {
            this.leagueId = leagueId;
        }

        public void setLiveImage(String liveImage) {
            this.liveImage = liveImage;
        }

        public void setLiveType(Integer liveType) {
            this.liveType = liveType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPlayAddr(PlayAddrBean playAddr) {
            this.playAddr = playAddr;
        }

        public void setRoomImg(String roomImg) {
            this.roomImg = roomImg;
        }

        public void setScreenShotUrl(String screenShotUrl) {
            this.screenShotUrl = screenShotUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }



        /**
         * Fifteen nullable Strings named by a prefix (hd, ld, ori, sd, ud) and a suffix (flv,
         * m3u8, rtmp), one per combination. The underscored names are also the keys a
         * field-name-based mapper reads.
         */
        public static class PlayAddrBean {

            private String hd_flv;
            private String hd_m3u8;
            private String hd_rtmp;
            private String ld_flv;
            private String ld_m3u8;
            private String ld_rtmp;
            private String ori_flv;
            private String ori_m3u8;
            private String ori_rtmp;
            private String sd_flv;
            private String sd_m3u8;
            private String sd_rtmp;
            private String ud_flv;
            private String ud_m3u8;
            private String ud_rtmp;

            /**
             * Plain accessors with no fallback: an absent key yields null, so callers picking one
             * of these values must handle null.
             */
            public String getHd_flv() {
                return hd_flv;
            }

            public String getHd_m3u8() {
                return hd_m3u8;
            }

            public String getHd_rtmp() {
                return hd_rtmp;
            }

            public String getLd_flv() {
                return ld_flv;
            }

            public String getLd_m3u8() {
                return ld_m3u8;
            }

            public String getLd_rtmp() {
                return ld_rtmp;
            }

            public String getOri_flv() {
                return ori_flv;
            }

            public String getOri_m3u8() {
                return ori_m3u8;
            }

            public String getOri_rtmp() {
                return ori_rtmp;
            }

            public String getSd_flv() {
                return sd_flv;
            }

            public String getSd_m3u8() {
                return sd_m3u8;
            }

            public String getSd_rtmp() {
                return sd_rtmp;
            }

            public String getUd_flv() {
                return ud_flv;
            }

            public String getUd_m3u8() {
                return ud_m3u8;
            }

            public String getUd_rtmp() {
                return ud_rtmp;
            }

            public void setHd_flv(String hd_flv) {
                this.hd_flv = hd_flv;
            }

            public void setHd_m3u8(String hd_m3u8) {
                this.hd_m3u8 = hd_m3u8;
            }

            public void setHd_rtmp(String hd_rtmp) {
                this.hd_rtmp = hd_rtmp;
            }

            public void setLd_flv(String ld_flv) {
                this.ld_flv = ld_flv;
            }

            public void setLd_m3u8(String ld_m3u8) {
                this.ld_m3u8 = ld_m3u8;
            }

            public void setLd_rtmp(String ld_rtmp) {
                this.ld_rtmp = ld_rtmp;
            }

            public void setOri_flv(String ori_flv) {
                this.ori_flv = ori_flv;
            }

            public void setOri_m3u8(String ori_m3u8) {
                this.ori_m3u8 = ori_m3u8;
            }

            public void setOri_rtmp(String ori_rtmp) {
                this.ori_rtmp = ori_rtmp;
            }

            public void setSd_flv(String sd_flv) {
                this.sd_flv = sd_flv;
            }

            public void setSd_m3u8(String sd_m3u8) {
                this.sd_m3u8 = sd_m3u8;
            }

            public void setSd_rtmp(String sd_rtmp) {
                this.sd_rtmp = sd_rtmp;
            }

            public void setUd_flv(String ud_flv) {
                this.ud_flv = ud_flv;
            }

            public void setUd_m3u8(String ud_m3u8) {
                this.ud_m3u8 = ud_m3u8;
            }

            public void setUd_rtmp(String ud_rtmp) {
                this.ud_rtmp = ud_rtmp;
            }
        }
    }
}
