/*
 * Collects the fields of a red-packet creation request for Gson to serialize under the annotated
 * keys. The String getters read through ValueUtils.nullToEmpty, but Gson serializes the fields
 * themselves. A String never set stays null in the object, and with Gson's default settings its
 * key is left out of the output.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 红包创建参数
 */
public class LuckyPkgParams {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("luckyPkgId")
    private String luckyPkgId;
    /**
     * The JSON key is mount, not amount; the int fields mount, num, subType and type are always
     * written, as 0 when never set.
     */
    @SerializedName("mount")
    private int mount;
    @SerializedName("num")
    private int num;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("subType")
    private int subType;
    @SerializedName("type")
    private int type;

    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    public String getChatId() {
        return ValueUtils.nullToEmpty(chatId);
    }

    public String getLuckyPkgId() {
        return ValueUtils.nullToEmpty(luckyPkgId);
    }

    public int getMount() {
        return mount;
    }

    public int getNum() {
        return num;
    }

    public String getRoomId() {
        return ValueUtils.nullToEmpty(roomId);
    }

    public int getSubType() {
        return subType;
    }

    public int getType() {
        return type;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setLuckyPkgId(String luckyPkgId) {
        this.luckyPkgId = luckyPkgId;
    }

    public void setMount(int mount) {
        this.mount = mount;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
