package com.fenlelia.vip.base.user.bean;

import java.io.Serializable;

/**
 * The answer to a follow or unfollow: whether the user now follows.
 */
public class AttentionResult implements Serializable {
    private boolean isAttention;

    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

}
