/*
 * Same shape as TopicCommentGroup, one TopicComment under son and one CommunityPost under parent,
 * but with private fields reached only through the accessors.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.hxty1.data.CommunityPost;

public class TopicCommentList {

    @SerializedName("son")
    private TopicComment son;

    @SerializedName("parent")
    private CommunityPost parent;

    public CommunityPost getParent() {
        return parent;
    }

    public TopicComment getSon() {
        return son;
    }

    public void setParent(CommunityPost parent) {
        this.parent = parent;
    }

    public void setSon(TopicComment son) {
        this.son = son;
    }
}
