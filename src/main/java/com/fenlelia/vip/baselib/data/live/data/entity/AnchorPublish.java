/*
 * The body of a post to publish, built by callers through public fields with no getters or
 * setters. The image list starts empty so URLs can be added straight away, and a missing key in
 * parsed JSON keeps it that way.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AnchorPublish {

    @SerializedName("circleId")
    public long circleId;

    @SerializedName("content")
    public String content;

    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("postImgLists")
    public List<String> postImgLists = new ArrayList<>();

    @SerializedName("replyId")
    public int replyId;

    @SerializedName("userId")
    public String userId;

    @SerializedName("videoUrl")
    public String videoUrl;
}
