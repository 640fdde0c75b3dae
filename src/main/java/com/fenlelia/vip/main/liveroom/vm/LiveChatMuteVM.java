/*
 * Drives the moderation actions offered after long-pressing a user in the live chat list: loading
 * chat profiles, kicking, muting and unmuting users, devices and IPs, setting room admins,
 * blocking, and deleting messages. loadChatUser caches the viewer's ChatUserInfo in chatUser.
 * hasChatUser, isRoomAdmin, isSuperAdmin and buildMuteDurations all read that cache, so until the
 * load succeeds they report false or leave out the permanent option. Operator requests report
 * through toastLive, deletions through mutedListLive, and a looked-up profile through userLive;
 * mutedUserId is set only from outside, through setMutedUserId.
 */
package com.fenlelia.vip.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.baselib.entity.StringWheel;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;

import app.live2.LiveChatAdminController;

import java.util.ArrayList;
import java.util.List;

import app.bridge.LiveApi;

/**
 * 直播间聊天室列表长按用户后，在【禁言】的ViewModel
 */
public class LiveChatMuteVM extends BaseViewModel {

    /**
     * 自己的聊天用户信息
     */
    public MutableLiveData<ChatUserInfo> chatUserLive = new MutableLiveData<>();

    /**
     * Receives another user's profile from loadChatUserWithLevels; this class only ever sets data
     * on it, never a failure.
     */
    public LiveDataWrap<ChatUserInfo> userLive = new LiveDataWrap<>();


    /**
     * 对某人禁言toast等
     */
    public LiveDataWrap<String> toastLive = new LiveDataWrap<>();

    /**
     * 删除消息列表
     */
    public LiveDataWrap<List<String>> mutedListLive = new LiveDataWrap<>();

    private LiveApi api = new LiveApi();

    /**
     * 自己的聊天用户信息
     */
    private ChatUserInfo chatUser;

    /**
     * Read by isMuted; it stays null until setMutedUserId is called, and while it is null or empty
     * every uid counts as not muted.
     */
    private String mutedUserId;


    /**
     * 消息删除的真正提交处，此方法包含请求和提交livedata
     * 针对多条
     */
    private void submitDelete(String roomerId, String roomId, List<String> msgList, String userId) {

        // One callback serves both outcomes, so the empty-list guard below can report through the
        // same failure path without sending a request.
        TaskCallback<String> deleteCallback = new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                // Publishes the same ID list that was sent.
                mutedListLive.setData(msgList);
            }

            @Override
            public void onFailed(int i, String s) {
                final String toastMsg = TextUtils.isEmpty(s) ? "删除失败" : s;
                mutedListLive.setFailure(i, toastMsg);
            }
        };
        // Nothing to delete: fails at once with code -1 and an empty message, which the callback
        // turns into the default 删除失败 text, and no request is made.
        if (null == msgList || msgList.isEmpty()) {
            deleteCallback.onFailed(-1, "");
            return;
        }

        StringBuilder builder = new StringBuilder();
            // Joins the IDs with commas and leaves no trailing separator; a null ID becomes empty,
            // so [a, null, b] yields a,,b while the count sent stays 3.
            for (int i = 0; i < msgList.size(); i++) {
                String msgId = ValueUtils.nullToEmpty(msgList.get(i));
                // The first ID seeds a fresh builder, so a comma is only added before the IDs
                // after it.
                if (i == 0) {
                    builder = new StringBuilder(msgId);
                } else {
                    builder.append(",");
                    builder.append(msgId);
                }
            }
        // The joined IDs and their count are sent with the current uid, which is an empty string
        // when no one is logged in.
        api.recallMessage(getCurrentUid(), roomerId, roomId, builder.toString(), msgList.size(),userId,deleteCallback);
    }

    /**
     * 获取自己的用户信息
     */
    public void loadChatUser(final String anchorId) {
        // Requests the viewer's own chat profile by the current uid; a null result or a failure
        // leaves chatUser and chatUserLive unchanged.
        api.getChatUserInfo(getCurrentUid(), anchorId, new TaskCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                if (null != data) {
                    chatUser = data;
                    // MutableLiveData.setValue requires the main thread, so this relies on the
                    // callback being delivered there.
                    chatUserLive.setValue(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 获取指定用户信息
     */
    public void loadChatUserWithLevels(String userId, final String anchorId, final String nobleUrl, final String wealthUrl) {
        api.getChatUserInfo(userId, anchorId, new TaskCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                if (null != data) {
                    // The caller's userId and the two level URLs overwrite what the server
                    // returned before the profile is published.
                    data.setUserId(userId);
                    data.setNobleLevel(nobleUrl);
                    data.setWealthLevelUrl(wealthUrl);
                    userLive.setData(data);
                } else {
                    // A null result is routed to onFailed, which is empty, so userLive is simply
                    // not updated.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Returns an empty string when there is no session user or no uid, so requests built from it
     * never carry the text null from string concatenation.
     */
    public String getCurrentUid() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (null == userInfo || null == userInfo.getUid()) {
            return "";
        }
        return "" + userInfo.getUid();
    }

    /**
     * Values are minutes, from 5 up to 60*24*7 = 10080 for seven days. Super admins get an eighth
     * entry of Integer.MAX_VALUE, so the array holds 7 or 8 entries, depending on the cached
     * chatUser.
     */
    public StringWheel[] buildMuteDurations() {
        List<StringWheel> durationList = new ArrayList<>();

        StringWheel min5 = new StringWheel(5);          //5分钟
        StringWheel min30 = new StringWheel(30); //半小时
        StringWheel hour1 = new StringWheel(60);        //1小时
        StringWheel hour2 = new StringWheel(60 * 2);    //2小时
        StringWheel day2 = new StringWheel(60 * 24 * 2);//2天
        StringWheel day3 = new StringWheel(60 * 24 * 3);//3天
        StringWheel day7 = new StringWheel(60 * 24 * 7);//7天
        StringWheel forever = new StringWheel(Integer.MAX_VALUE);//永久

        durationList.add(min5);
        durationList.add(min30);
        durationList.add(hour1);
        durationList.add(hour2);
        durationList.add(day2);
        durationList.add(day3);
        durationList.add(day7);
        if (isSuperAdmin()) {
            durationList.add(forever);
        }

        // toArray with a presized array returns that same array, filled in list order.
        StringWheel[] results = new StringWheel[durationList.size()];
        return durationList.toArray(results);
    }

    public boolean hasChatUser() {
        return chatUser != null;
    }

    /**
     * 判断自己是否被禁言
     */
    public boolean isSelfMuted() {
        return isMuted(getCurrentUid());
    }

    /**
     * 判断用户是否被禁言
     */
    public boolean isMuted(String uid) {
        // An empty or unset mutedUserId matches nobody, including the empty uid that getCurrentUid
        // returns when logged out.
        return !TextUtils.isEmpty(mutedUserId) && mutedUserId.equals(uid);
    }

    /**
     * Checks only that session user info exists, not that it holds a uid.
     */
    public boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

    public boolean isRoomAdmin() {
        return chatUser != null && chatUser.isRoomAdmin();
    }

    public boolean isSuperAdmin() {
        return chatUser != null && chatUser.isSuperAdmin();
    }

    /**
     * 对设备加入黑名单
     *
     * @param roomerId 主播ID
     * @param roomId   房间ID
     * @param userId   被操作用户ID
     * @param callback 结果回调
     */
    public void muteDevice(String roomerId, String roomId, String userId, final LiveChatAdminController.MuteResultCallback callback) {
        // Every operator method sends the same request shape: anchor, room, an operation code
        // string, the acting uid from getCurrentUid, the target, and a last argument that only
        // banUser fills (the others pass "0"). The code here is "6".
        api.setUserOperator(roomerId, roomId, "6", getCurrentUid(), userId, "0", new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                toastLive.setData("封禁设备成功");
                callback.onResult(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onResult(true);
                // An empty server message falls back to a fixed failure text; every toastLive
                // failure in this class follows this pattern.
                msg = TextUtils.isEmpty(msg) ? "封禁设备失败" : msg;

                toastLive.setFailure(code, msg);
            }
        });
    }

    /**
     * 对IP加入黑名单
     *
     * @param roomerId 主播ID
     * @param roomId   房间ID
     * @param userId   被操作用户ID
     * @param callback 结果回调
     */
    public void muteIp(String roomerId, String roomId, String userId, final LiveChatAdminController.MuteResultCallback callback) {
        // Same request shape as muteDevice, with operation code "7".
        api.setUserOperator(roomerId, roomId, "7", getCurrentUid(), userId, "0", new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                toastLive.setData("封禁IP成功");
                callback.onResult(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onResult(true);

                msg = TextUtils.isEmpty(msg) ? "封禁IP失败" : msg;

                toastLive.setFailure(code, msg);
            }
        });
    }


    public void clearUserMessages(String userId) {
        // Unlike the operator methods, this one returns silently when no one is logged in. It
        // calls addBlock with the viewer and the target rather than deleting any messages.
        String sendUserId = getCurrentUid();
        if (TextUtils.isEmpty(sendUserId)) {
            return;
        }
        api.addBlock(sendUserId, userId, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                toastLive.setData("封禁成功");
            }

            @Override
            public void onFailed(int code, String msg) {

                msg = TextUtils.isEmpty(msg) ? "封禁失败" : msg;
                toastLive.setFailure(code, msg);
            }
        });
    }


    /**
     * 踢出房间
     * @param anchorId 主播ID
     * @param roomId   房间ID
     * @param nickName 被操作用户昵称
     * @param userId   被操作用户ID
     */
    public void kickUser(String anchorId, String roomId, final String nickName, String userId) {
        // Operation code "3"; the success toast starts with the nickname, which becomes empty when
        // it is null.
        api.setUserOperator(anchorId, roomId, "3", getCurrentUid(), userId, "0", new TaskCallback<String>(this) {

            @Override
            public void onSuccess(String data) {
                toastLive.setData(ValueUtils.nullToEmpty(nickName) + "已被踢出房间");
            }

            @Override
            public void onFailed(int code, String msg) {
                msg = TextUtils.isEmpty(msg) ? "踢出失败" : msg;
                toastLive.setFailure(code, msg);
            }
        });
    }

    /**
     * 禁言
     * @param anchorId 主播ID
     * @param roomId   房间ID
     * @param userId   被操作用户ID
     * @param visId    禁言时长
     */
    public void banUser(String anchorId, String roomId, String userId, String visId) {
        // Operation code "4"; visId fills the last slot that the other operator calls leave as
        // "0".
        api.setUserOperator(anchorId, roomId, "4", getCurrentUid(), userId, visId, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                toastLive.setData("禁言成功");
            }

            @Override
            public void onFailed(int code, String msg) {

                msg = TextUtils.isEmpty(msg) ? "禁言失败" : msg;

                toastLive.setFailure(code, msg);
            }
        });
    }

    /**
     * 对设备解禁
     *
     * @param roomerId 主播ID
     * @param roomId   房间ID
     * @param userId   被操作用户ID
     * @param callback 结果回调
     */
    public void unmuteDevice(String roomerId, String roomId, String userId,  final LiveChatAdminController.MuteResultCallback callback) {
        // Operation code "8", with the same arguments as muteDevice.
        api.setUserOperator(roomerId, roomId, "8", getCurrentUid(), userId, "0", new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                toastLive.setData("解封设备成功");
                callback.onResult(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onResult(true);
                msg = TextUtils.isEmpty(msg) ? "解封设备失败" : msg;
                toastLive.setFailure(code, msg);
            }
        });
    }

    /**
     * 对IP解封
     * @param roomerId 主播ID
     * @param roomId   房间ID
     * @param userId   被操作用户ID
     * @param callback 结果回调
     */
    public void unmuteIp(String roomerId, String roomId, String userId, final LiveChatAdminController.MuteResultCallback callback) {
        // Operation code "9", with the same arguments as muteIp.
        api.setUserOperator(roomerId, roomId, "9", getCurrentUid(), userId, "0", new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                toastLive.setData("解封IP成功");
                callback.onResult(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onResult(true);
                msg = TextUtils.isEmpty(msg) ? "解封IP失败" : msg;
                toastLive.setFailure(code, msg);
            }
        });
    }

    /**
     * 解禁
     * @param anchorId  主播ID
     * @param roomId    房间ID
     * @param userId    被操作用户ID
     */
    public void unmuteUser(String anchorId, String roomId, String userId) {
        // Operation code "5", with "0" in the last slot, as in the other operator calls.
        api.setUserOperator(anchorId, roomId, "5", getCurrentUid(), userId, "0", new TaskCallback<String>(this) {

            @Override
            public void onSuccess(String data) {
                toastLive.setData("解除禁言成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                msg = TextUtils.isEmpty(msg) ? "解禁失败" : msg;
                toastLive.setFailure(code, msg);
            }
        });
    }

    /**
     * This is the only writer of mutedUserId; isMuted and isSelfMuted read it.
     */
    public void setMutedUserId(String userId) {
        this.mutedUserId = userId;
    }


    public void setRoomAdmin(String anchorId, String roomId, String userId) {
        // Operation code "1"; cancelRoomAdmin uses "2" with the same arguments.
        api.setUserOperator(anchorId, roomId, "1", getCurrentUid(), userId, "0", new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                toastLive.setData("设置房管成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                msg = TextUtils.isEmpty(msg) ? "设置房管失败" : msg;
                toastLive.setFailure(code, msg);
            }
        });
    }


    public void cancelRoomAdmin(String anchorId, String roomId, String userId) {
        api.setUserOperator(anchorId, roomId, "2", getCurrentUid(), userId, "0", new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                toastLive.setData("取消房管成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                msg = TextUtils.isEmpty(msg) ? "取消房管失败" : msg;
                toastLive.setFailure(code, msg);
            }
        });
    }


    /**
     * 消息删除，此方法包含过滤
     */
    public void deleteMessagesOfUser(String selectedUserId, String roomId, List<ChatMsgBody> chatList, String visId) {
        // Collects only non-null messages that have a message ID and were sent by selectedUserId.
        // A null or empty chatList leaves the list empty, which submitDelete reports as a failure
        // without sending a request.
        List<String> msgList = new ArrayList<>();
        if (null != chatList && !chatList.isEmpty()) {
            for (ChatMsgBody chat : chatList) {
                if (null == chat) {
                    continue;
                }
                String userId = chat.getUserId();
                String msgId = chat.getMsgUid();

                // 待删除的消息需要是 指定用户、有消息ID 的
                boolean need = !TextUtils.isEmpty(msgId)
                        && !TextUtils.isEmpty(userId)
                        && userId.equals(selectedUserId);
                if (need) {
                    msgList.add(msgId);
                }
            }
        }
        // selectedUserId goes to submitDelete's first argument and visId to its last; submitDelete
        // forwards both to recallMessage together with the joined IDs.
        submitDelete(selectedUserId, roomId, msgList, visId);
    }


    /**
     * 删除单条消息
     */
    public void deleteMessage(String roomerId, String roomId, String msgId, String visId) {
        List<String> msgList = new ArrayList<>();
        // An empty msgId yields an empty list, so submitDelete fails without calling the server.
        if (!TextUtils.isEmpty(msgId)) {
            msgList.add(msgId);
        }
        submitDelete(roomerId, roomId, msgList, visId);
    }


    public LiveChatMuteVM(@NonNull Application application) {
        super(application);
    }

}
