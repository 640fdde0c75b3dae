/*
 * Maps a flat JSON record of anchor, room and league fields through Gson. Several fields accept
 * two key spellings, so this one class can read differently shaped responses.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

public class ZhiBoData {
    /**
     * Gson accepts either nickName or nickname here; headImageUrl and title follow the same
     * alternate-key rule.
     */
    @SerializedName(value = "nickName", alternate = {"nickname"})
    public String nickName;

    @SerializedName(value = "headImageUrl", alternate = {"liveHeadImage"})
    public String headImageUrl;

    @SerializedName("anchorHot")
    public String anchorHot;
    @SerializedName("anchorId")
    public String anchorId;
    /**
     * Flag-like values such as this one arrive as strings, while isGreenLive and liveType are
     * ints.
     */
    @SerializedName("isEnvelope")
    public String isEnvelope;
    @SerializedName("isGreenLive")
    public int isGreenLive;
    @SerializedName("isHide")
    public String isHide;
    @SerializedName("isRobot")
    public String isRobot;
    @SerializedName("leagueId")
    public String leagueId;
    @SerializedName("liveType")
    public int liveType;
    @SerializedName("mark")
    public String mark;
    @SerializedName(value = "title", alternate = {"liveTitle"})
    public String title;

    // 缩略图
    @SerializedName(value = "roomImg")
    public String roomImg;
}
