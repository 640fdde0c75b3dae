/*
 * A notice with a title, a content body and an int display time, filled by Gson from the title,
 * content and displayTime keys.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

public class SystemNotice {
    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;
    /**
     * An int with no unit fixed here; it stays 0 when the key is missing.
     */
    @SerializedName("displayTime")
    private int displayTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    @Override
    public String toString() {
        // Prints title before content, then displayTime.
        return StringDecoder.decode("", "") + title + '\'' +
                StringDecoder.decode("", "") + content + '\'' +
                StringDecoder.decode("", "") + displayTime +
                '}';
    }
}
