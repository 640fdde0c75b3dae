/*
 * Represents one message read from JSON, whose identity is its numeric id alone. equals and
 * hashCode both look only at id, so lists and hash sets treat two messages with the same id as the
 * same message, whatever their title, content or read state.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 消息
 */

public class Notification {
    @SerializedName("content")
    private String content;
    @SerializedName("id")
    private int id;
    @SerializedName("moduleType")
    private int moduleType;
    /**
     * An absent key leaves this false, so a message with no readFlag reads as unread.
     */
    @SerializedName("readFlag")
    private boolean readFlag;
    @SerializedName("releaseTime")
    private String releaseTime;
    @SerializedName("sendType")
    private int sendType;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;

    /**
     * Using getClass rather than instanceof means a subclass instance never equals a plain
     * Notification, even with the same id. For example, two objects with id 7, one read and one
     * unread, are equal, so contains or remove on a list matches either.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Notification that = (Notification) obj;
        return id == that.id;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getSendType() {
        return sendType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Hashes only id to stay consistent with equals. Calling setId on an object already in a
     * HashSet, or used as a HashMap key, changes its hash, and the collection can then no longer
     * find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
