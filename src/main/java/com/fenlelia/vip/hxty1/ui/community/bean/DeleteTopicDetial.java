/*
 * Request body for deleting topic content, written by Gson under the keys type and topicId;
 * getTopicId returns an empty string in place of a null id.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 删除话题内容的请求实体类
 */
public class DeleteTopicDetial {

    @SerializedName("type")
    private int type;

    @SerializedName("topicId")
    private String topicId;

    public DeleteTopicDetial(int type, String topicId) {
        this.type = type;
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId == null ? "" : topicId;
    }

    public int getType() {
        return type;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
