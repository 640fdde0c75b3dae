/*
 * Holds one TopicComment under the JSON key son and one CommunityPost under parent, filled by
 * Gson; the fields are package-visible besides their accessors.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.hxty1.data.CommunityPost;

public class TopicCommentGroup {

    @SerializedName("son")
    TopicComment son;

    @SerializedName("parent")
    CommunityPost parent;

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
