package com.fenlelia.vip.common.im.ry;

import io.rong.imlib.model.MessageContent;

/** The app's own message type on the IM channel: a text and the time it was sent. */
public class CustomizeMessage extends MessageContent {

    private final String content;
    private final long sendTime;

    public CustomizeMessage(String content, long sendTime) {
        this.content = content;
        this.sendTime = sendTime;
    }

    public String getContent() {
        return content;
    }

    public long getSendTime() {
        return sendTime;
    }
}
