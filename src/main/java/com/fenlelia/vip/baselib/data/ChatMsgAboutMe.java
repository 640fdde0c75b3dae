/*
 * Pairs one chat message body with its position in a message list and a flag for whether the
 * message concerns the current user. The @SerializedName keys let Gson read and write these fields
 * directly under the same JSON names.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;

public class ChatMsgAboutMe {

    @SerializedName("chatMsg")
    private ChatMsgBody chatMsg;

    /**
     * Nothing here checks this index against any list. It keeps whatever value the constructor or
     * setter gave it.
     */
    @SerializedName("currentMsgInListIndex")
    private int currentMsgInListIndex;

    /**
     * The JSON key keeps the "is" prefix, while the accessor pair is
     * isAboutMeMessage/setAboutMeMessage.
     */
    @SerializedName("isAboutMeMessage")
    private boolean isAboutMeMessage;


    public ChatMsgAboutMe(ChatMsgBody chatMsg, int currentMsgInListIndex,boolean isAboutMeMessage) {
        this.chatMsg = chatMsg;
        this.currentMsgInListIndex = currentMsgInListIndex;
        this.isAboutMeMessage = isAboutMeMessage;
    }

    public ChatMsgBody getChatMsg() {
        return chatMsg;
    }

    public int getCurrentMsgInListIndex() {
        return currentMsgInListIndex;
    }

    public boolean isAboutMeMessage() {
        return isAboutMeMessage;
    }

    public void setAboutMeMessage(boolean aboutMeMessage) {
        isAboutMeMessage = aboutMeMessage;
    }

    public void setChatMsg(ChatMsgBody chatMsg) {
        this.chatMsg = chatMsg;
    }

    public void setCurrentMsgInListIndex(int currentMsgInListIndex) {
        this.currentMsgInListIndex = currentMsgInListIndex;
    }

    /**
     * The flag is left out, so two instances that differ only in isAboutMeMessage print the same
     * text.
     */
    @Override
    public String toString() {
        return "ChatMsgAboutMe{" +
                "chatMsg=" + chatMsg +
                ", currentMsgInListIndex=" + currentMsgInListIndex +
                '}';
    }
}
