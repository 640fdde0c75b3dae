package com.fenlelia.vip.user.data;

/**
 * One system message of the user's message list.
 */
public class MySystemMessageInfo implements java.io.Serializable {
    private String content;
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
