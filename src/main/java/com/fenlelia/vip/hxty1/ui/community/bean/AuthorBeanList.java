/*
 * Extends ResponseListBean with ListBean as the element type, so each page's list holds these
 * author rows alongside the base class's own fields.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

import java.io.Serializable;

/**
 * A page of recommended post authors with their popularity, followers and posts.
 */
public class AuthorBeanList extends ResponseListBean<AuthorBeanList.ListBean> implements Serializable {

    /**
     * Has getters only; with private fields and no setters or constructor, its values can be
     * filled only by reflection, as a JSON parser does, or from inside the class.
     */
    public static class ListBean implements Serializable {
        private String userId;
        private String nickname;
        private String headImgUrl;
        private int popularity;
        private int followerCount;
        private int postCount;
        private boolean isAttention;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getPopularity() {
            return popularity;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public int getPostCount() {
            return postCount;
        }

        public boolean isIsAttention() {
            return isAttention;
        }
    }
}
