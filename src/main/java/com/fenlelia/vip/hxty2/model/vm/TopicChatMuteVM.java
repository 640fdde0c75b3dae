/*
 * Loads the current user's chat info for a room into chatUserLiveData. It also holds LiveDataWrap
 * fields for mute tips, errors and muted users, plus helpers for the signed-in user's id and login
 * state.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.im.ImHttpApi;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;

import java.util.List;

import app.bridge.LiveApi;
import callback2.TaskCallback;

public class TopicChatMuteVM extends BaseViewModel {
    public LiveDataWrap<String> muteTipLiveData = new LiveDataWrap<>();
    public LiveDataWrap<ChatUserInfo> chatUserLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> errorLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<String>> mutedUsersLiveData = new LiveDataWrap<>();
    ImHttpApi imClient = new ImHttpApi();
    private LiveApi chatApi = new LiveApi();

    public TopicChatMuteVM(@NonNull Application application) {
        super(application);
    }


    public void muteUser(String uid) {
    }

    /**
     * Loads the current user's chat state in the room into chatUserLiveData; a failure or a null
     * result keeps the last one.
     */
    public void loadChatUser(String roomId) {
        // getCurrentUid gives an empty string when no user is signed in, and that empty id is
        // still sent.
        chatApi.getChatUserInfo(getCurrentUid(), roomId, new TaskCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                if (data != null) {
                    chatUserLiveData.setData(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Turns the session uid into a string by appending an empty string; no session or a null uid
     * yields an empty string.
     */
    public String getCurrentUid() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            return userInfo.getUid() + "";
        }
        return "";
    }

    /**
     * Checks only that session user info exists, not that its uid is set, so this can be true
     * while getCurrentUid returns an empty string.
     */
    public boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

}
