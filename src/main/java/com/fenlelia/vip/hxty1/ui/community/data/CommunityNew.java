/*
 * Request body for posting a new thread, read by Gson under matching keys; postImgLists starts as
 * an empty ArrayList so callers can add entries without a null check.
 */
package com.fenlelia.vip.hxty1.ui.community.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 发新帖 接口请求实体
 */
public class CommunityNew {
    @SerializedName("userId")
    public String userId;
    @SerializedName("circleId")
    public long circleId;
    @SerializedName("replyId")
    public int replyId;
    @SerializedName("content")
    public String content;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("postImgLists")
    public List<String> postImgLists = new ArrayList<>();
}
