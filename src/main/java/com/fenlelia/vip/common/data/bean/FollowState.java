/*
 * Carries one follow-state change (a flag, a user id and an optional page hash) through
 * LiveEventBus. The static post methods build a fresh instance and post it under one fixed key,
 * and registerFollowChangeEvent observes that same key. Posting and observing only meet while the
 * key string and the FollowState type stay identical in all three methods.
 */
package com.fenlelia.vip.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class FollowState {

    private boolean isFollow;
    private String userId;
    private int pageHashCode;

    /**
     * Only getUserId calls this, so readers of the id never get null, even when setUserId was
     * never called or was given null.
     */
    private String defaultValue(String str) {//null -> ""
        return (str == null) ? "" : str;
    }

    /**
     * 发送关注状态变更事件
     */
    public static void postFollowChangeEvent(boolean isFollow, String userId) {
        FollowState event = new FollowState();
        event.setFollow(isFollow);
        event.setUserId(userId);
        // This overload never sets pageHashCode, so receivers see the int default 0 for it.
        LiveEventBus.get("KEY_EVENT_FOLLOW_STATE_CHANGE_", FollowState.class).post(event);
    }

    /**
     * 发送关注状态变更事件
     */
    public static void postFollowChangeEvent(boolean isFollow, String userId, int pageHashCode) {
        FollowState event = new FollowState();
        event.setFollow(isFollow);
        event.setUserId(userId);
        event.setPageHashCode(pageHashCode);
        LiveEventBus.get("KEY_EVENT_FOLLOW_STATE_CHANGE_", FollowState.class).post(event);
    }

    /**
     * 注册关注状态变更事件
     */
    public static void registerFollowChangeEvent(LifecycleOwner owner, Observer<FollowState> observer) {
        // Because the observer is sticky, it also receives the most recently posted event when it
        // registers. The owner's lifecycle decides when the observer is active.
        LiveEventBus.get("KEY_EVENT_FOLLOW_STATE_CHANGE_", FollowState.class).observeSticky(owner, observer);
    }


    public int getPageHashCode() {
        return pageHashCode;
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public boolean isFollow() {
        return isFollow;
    }


    public void setPageHashCode(int pageHashCode) {
        this.pageHashCode = pageHashCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

}
