/*
 * One post image: numeric id, the post id as text, and its URL, filled by Gson.
 */
package com.fenlelia.vip.hxty1.ui.community.data;

import com.google.gson.annotations.SerializedName;

/**
 * 帖子图片实体类
 */
public class CommunityPostImage {
    @SerializedName("id")
    public int id;
    @SerializedName("postId")
    public String postId;
    @SerializedName("imgUrl")
    public String imgUrl;
}
