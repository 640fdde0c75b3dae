// Stand-in for Rong IM's Message (Rong IM SDK not served): one sent or received message.
package io.rong.imlib.model;

/**
 * Every field is fixed at construction and there are no setters, unlike the SDK's Message, whose
 * fields can be set after it is made.
 */
public class Message {

    private final int messageId;
    private final String uId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final long sentTime;
    private final MessageContent content;

    public Message(int messageId, String uId, Conversation.ConversationType conversationType, String targetId,
                   String senderUserId, long sentTime, MessageContent content) {
        this.messageId = messageId;
        this.uId = uId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.sentTime = sentTime;
        this.content = content;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getUId() {
        return uId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageContent getContent() {
        return content;
    }
}
