package com.fenlelia.vip.hxty1.data;

import java.io.Serializable;

/**
 * Arguments of a user's zone page: whose zone, the tab index, and the hash code of the parent
 * screen that listens for its counts.
 */
public class ZoneParams implements Serializable {
    private String userId;
    private int index;
    private int parentHashCode;

    public String getUserId() {
        return userId;
    }

    public ZoneParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public ZoneParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public ZoneParams setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
        return this;
    }
}
