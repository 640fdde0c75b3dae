/*
 * Gson model of the JSON text carried in a chat TextMessage, filled by ChatMsgConverter and copied
 * field by field onto a ChatMsgBody.
 */
package com.fenlelia.vip.common.im;

import com.google.gson.annotations.SerializedName;

/**
 * Keys missing from the JSON leave object fields null and the numeric fields type, experienceLevel
 * and creatTime at 0, because the implicit no-argument constructor sets no other defaults.
 */
public class ChatMessagePayload {
    /**
     * The JSON key is spelled creatTime, so the field must keep that spelling for Gson to match
     * it.
     */
    @SerializedName("creatTime")
    public long creatTime;
    @SerializedName("userId")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("type")
    public int type;
    @SerializedName("content")
    public String content;
    /**
     * Counts and levels such as count, nobleLevel and wealthLevel are held as strings, not
     * numbers, so callers must parse them themselves.
     */
    @SerializedName("count")
    public String count;
    @SerializedName("roomRecordId")
    public String roomRecordId;
    @SerializedName("contentColor")
    public String contentColor;
    @SerializedName("nobleLevel")
    public String nobleLevel;
    @SerializedName("wealthLevel")
    public String wealthLevel;
    @SerializedName("leftUrl")
    public String leftUrl;
    @SerializedName("centerUrl")
    public String centerUrl;
    @SerializedName("rightUrl")
    public String rightUrl;
    @SerializedName("colorBarrageBotColor")
    public String colorBarrageBotColor;
    @SerializedName("colorBarrageLogoUrl")
    public String colorBarrageLogoUrl;
    @SerializedName("colorBarrageName")
    public String colorBarrageName;
    @SerializedName("colorBarrageFont")
    public String colorBarrageFont;
    @SerializedName("headUrl")
    public String headUrl;
    @SerializedName("wealthImgUrl")
    public String wealthImgUrl;
    @SerializedName("mountUrl")
    public String mountUrl;
    @SerializedName("mountName")
    public String mountName;
    @SerializedName("continuityStatus")
    public String continuityStatus;
    @SerializedName("animationUrl")
    public String animationUrl;
    @SerializedName("multiple")
    public String multiple;
    @SerializedName("qz")
    public String qz;
    @SerializedName("experienceLevel")
    public int experienceLevel;
    @SerializedName("identity")
    public String identity;
    @SerializedName("roomShowType")
    public String roomShowType;
    @SerializedName("envelopeType")
    public String envelopeType;
    @SerializedName("pushTime")
    public String pushTime;
    @SerializedName("isLucky")
    public String isLucky;
    @SerializedName("isLink")
    public String isLink;
    @SerializedName("sign")
    public String sign;
    /**
     * The short keys a and b on the wire are read into linkUserId and linkNickName, so renaming
     * these Java fields is safe but changing the annotations breaks parsing.
     */
    @SerializedName("a")
    public String linkUserId;
    @SerializedName("b")
    public String linkNickName;
}
