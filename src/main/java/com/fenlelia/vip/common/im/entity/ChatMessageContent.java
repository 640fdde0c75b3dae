/*
 * Carries one chat message as Gson parses it from JSON. It holds room and user ids, a content
 * text, an enumItem text, a numeric type and a nested ChatMessagePayload in clientSendContent. The
 * accessors are plain field reads and writes with no checks, and toString builds a one-line text
 * for logging.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.im.ChatMessagePayload;

public class ChatMessageContent {

    /**
     * chatRoomId :
     * clientSendContent :
     * content :
     * enumItem :
     * userId :
     * liveRoomId :
     */

    @SerializedName("chatRoomId")
    private String chatRoomId;
    /**
     * Parsed as a nested JSON object, so it is null when the key is absent. toString prints it
     * through ChatMessagePayload's own toString.
     */
    @SerializedName("clientSendContent")
    private ChatMessagePayload clientSendContent;
    @SerializedName("content")
    private String content;
    @SerializedName("enumItem")
    private String enumItem;
    @SerializedName("userId")
    private String userId;
    @SerializedName("liveRoomId")
    private String liveRoomId;
    /**
     * The only primitive field: a missing "type" key leaves it at 0 rather than null.
     */
    @SerializedName("type")
    private int type;

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setClientSendContent(ChatMessagePayload clientSendContent) {
        this.clientSendContent = clientSendContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnumItem(String enumItem) {
        this.enumItem = enumItem;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public ChatMessagePayload getClientSendContent() {
        return clientSendContent;
    }

    public String getContent() {
        return content;
    }

    public String getEnumItem() {
        return enumItem;
    }

    public String getUserId() {
        return userId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public int getType() {
        return type;
    }

    /**
     * Prints six fields in a fixed order without type, so two messages that differ only in type
     * print the same text.
     */
    @Override
    public String toString() {
        return "ChatMessageContent{" +
                "chatRoomId='" + chatRoomId + '\'' +
                ", clientSendContent=" + clientSendContent +
                ", content='" + content + '\'' +
                ", enumItem='" + enumItem + '\'' +
                ", userId='" + userId + '\'' +
                ", liveRoomId='" + liveRoomId + '\'' +
                '}';
    }
}
