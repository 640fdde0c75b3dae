/*
 * Keeps a user's mute state for one topic chat room in step with TopicChatMuteVM and reports it
 * through the RoomCallback. The constructor subscribes on lifecycleOwner to four view-model
 * streams: mute results, the loaded chat user, toast messages and the room's muted-user list.
 * Every change of the muted flag goes through setMuted, which also tells the listener. Loading the
 * chat user, through onRoomEntered or setLoggedIn(true), can reveal a permanent mute. That opens
 * an account-locked dialog whose confirmation opens the user-info provider and finishes the
 * activity.
 */
package com.fenlelia.vip.common.manager;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.dialog.ConfirmDialog;
import com.fenlelia.vip.common.widget.dialog.DeleteMessageDialog;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.fenlelia.vip.hxty2.model.vm.TopicChatMuteVM;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import toast.ToastUtils;
import user.UserInfoNavigator;
import room.RoomCallback;
import app.livedata.LiveDataResult;

public class TopicChatController {

    private DeleteMessageDialog deleteDialog;
    private boolean muted;
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    private TopicChatConversation conversation;
    private TopicChatMuteVM muteViewModel;
    private RoomCallback listener;

    public TopicChatController(FragmentActivity activity, LifecycleOwner lifecycleOwner,
                               TopicChatConversation conversation, RoomCallback listener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // A null conversation is replaced by an empty one so that later reads of its room id and
        // id have an object to work on.
        this.conversation = conversation == null ? new TopicChatConversation() : conversation;
        this.muteViewModel = ResourceUtils.getViewModel(activity, TopicChatMuteVM.class);
        this.listener = listener;

        initData();
        observeViewModel();
    }

    private void observeViewModel() {
        // LiveData removes these observers when lifecycleOwner is destroyed.
        muteViewModel.muteTipLiveData.observe(lifecycleOwner, this::onMuteStatusChanged);
        muteViewModel.chatUserLiveData.observe(lifecycleOwner, result -> onChatUserLoaded(result.getData()));
        muteViewModel.errorLiveData.observe(lifecycleOwner, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                // Both outcomes produce a toast: the data on success, the error message otherwise.
                ToastUtils.show(result.isSuccessed() ? result.getData() : result.getErrorMsg());
            }
        });

        muteViewModel.mutedUsersLiveData.observe(lifecycleOwner, new Observer<LiveDataResult<List<String>>>() {
            @Override
            public void onChanged(LiveDataResult<List<String>> result) {
                // A successful list goes to the listener, or nowhere if there is none; a failure
                // is only shown as a toast.
                if (result.isSuccessed()) {
                    if (listener != null) {
                        listener.onMutedUsersChanged(result.getData());
                    }
                } else {
                    ToastUtils.show(result.getErrorMsg());
                }
            }
        });
    }

    private void initData() {
    }

    private void onMuteStatusChanged(LiveDataResult result) {
        // A successful result clears the muted flag, and a failed one sets it.
        setMuted(!result.isSuccessed());
    }

    private void onAccountLockedConfirmed(ConfirmDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }

        // The provider is looked up by route through ARouter and cast to UserInfoNavigator. It is
        // opened before the activity finishes.
        UserInfoNavigator userInfoNavigator = (UserInfoNavigator) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
        userInfoNavigator.init(activity);
        userInfoNavigator.setLifecycleOwner(lifecycleOwner);
        userInfoNavigator.open();

        if (activity != null) {
            activity.finish();
        }
    }

    private void showAccountLockedDialog() {
        // Each call builds a new dialog, and the confirm handler captures that instance so it can
        // dismiss it.
        ConfirmDialog dialog = new ConfirmDialog(activity, "该账号已被锁定");
        dialog.setConfirmListener(() -> {
            onAccountLockedConfirmed(dialog);
        });
        dialog.show();
    }

    /** Any of the three mute flags counts as muted; a forever mute also opens the locked dialog. */
    private void onChatUserLoaded(ChatUserInfo chatUser) {
        if (chatUser != null) {
            setMuted(chatUser.isMute() || chatUser.isMuteForever() || chatUser.isMuteGlobal());
            if (chatUser.isMuteForever()) {
                showAccountLockedDialog();
            }
        }
    }

    /** A login reloads the user's mute state in the room; a logout leaves it. */
    public void setLoggedIn(boolean loggedIn) {
        if (loggedIn) {
            onRoomEntered();
        }
    }

    /** Once the room is entered, the user's mute state there is loaded. */
    public void onRoomEntered() {
        muteViewModel.loadChatUser(conversation.getRoomId());
    }

    public boolean isMuted() {
        return muted;
    }

    public void dismissDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    public void onMuteConfirmed(boolean mute) {
        if (mute) {
            // Only true sends a request, and it uses the conversation's id rather than its room
            // id. The local muted flag is not changed here.
            muteViewModel.muteUser(conversation.id);
        }
    }

    /**
     * Lifts the user's mute in the room: clears the muted state and tells the listener.
     */
    public void unmute() {
        setMuted(false);
    }

    public void setMuted(boolean muted) {
        // The listener is called on every set, even when the value has not changed.
        this.muted = muted;

        if (listener != null) {
            listener.onMuteChanged(muted);
        }
    }

    public void onMessageReceived(ChatMsgBody msg, List<ChatMsgBody> messageList) {
        if (msg == null || messageList == null || messageList.isEmpty()) return;
        if (!muteViewModel.isLoggedIn()) return;

        final String fromUid = msg.getUserId();
        msg.getMsgUid();
        msg.getSendTime();

        if (TextUtils.isEmpty(fromUid)) return;

    }

    public void onAccountLocked() {
        showAccountLockedDialog();
    }

    public void checkOwnMessage(ChatMsgBody msg) {
        if (msg == null || !muteViewModel.isLoggedIn()) return;
        final String userId = msg.getUserId();

        if (TextUtils.isEmpty(userId)) return;

        userId.equals(muteViewModel.getCurrentUid());
    }


}
