/*
 * Runs moderation in a live room's chat. When a message arrives from another user, it asks
 * LiveChatMuteVM for user data, and the observers registered in the constructor react to what the
 * view model publishes. The userLive result, weighed against the viewer's role and the target's
 * flags, decides whether LiveChatAdminDialog opens; taps in that dialog come back through
 * AdminActionListener into the package-private show and confirm methods here. Each confirm method
 * shows a ChoiceDialog around the highlighted nickname and calls the view model only when the user
 * confirms. chatUserLive updates the muted flag reported to RoomCallback, and a forever-muted
 * account triggers a lock dialog that logs out and finishes the activity.
 */
package app.live2;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.baselib.entity.StringWheel;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.ColumnWheelDialog;
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.fenlelia.vip.common.widget.dialog.ConfirmDialog;
import com.fenlelia.vip.common.widget.dialog.DeleteMessageDialog;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.vm.LiveChatMuteVM;
import com.fenlelia.vip.main.widget.LiveChatAdminDialog;

import router.Router;
import skin.ColorUtils;
import app.res.ColorRes2;
import app.res.DimenRes;
import toast.ToastUtils;
import user.UserInfoNavigator;
import p9.RoomCallback;
import app.livedata.LiveDataResult;
import text.SpanUtils;

import java.util.List;

public class LiveChatAdminController {

    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * Package-private so AdminActionListener can read chat and room ids; the constructor never
     * leaves it null.
     */
    LiveRoomParams roomParams;
    /**
     * Package-private so AdminActionListener can send room-admin changes directly.
     */
    LiveChatMuteVM muteVM;
    private RoomCallback listener;
    /**
     * Held so that dismissDialogs can close it and a second copy is not opened while one is
     * showing.
     */
    private LiveChatAdminDialog adminDialog;
    private DeleteMessageDialog deleteDialog;

    /**
     * Whether the current user may not speak, as last set from chatUserLive; getMuted reads it.
     */
    private boolean muted;

    public LiveChatAdminController(FragmentActivity activity, LifecycleOwner lifecycleOwner, LiveRoomParams roomParams,
            RoomCallback listener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // A missing params object is replaced by an empty one so later getChatId/getRoomId calls
        // have something to call on.
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
        this.roomParams = roomParams;

        // The view model is fetched through the activity, and its observers are tied to
        // lifecycleOwner in observeViewModel.
        muteVM = ResourceUtils.getViewModel(activity, LiveChatMuteVM.class);
        muteVM.setMutedUserId(roomParams.getAnchorUserId());
        this.listener = listener;

        initViews();
        // Observers are registered last, once muteVM and listener are assigned, because their
        // callbacks use both.
        observeViewModel();
    }

    private void initViews() {
    }

    private void observeViewModel() {
        muteVM.chatUserLive.observe(lifecycleOwner, new Observer<ChatUserInfo>() {
            @Override
            public void onChanged(ChatUserInfo chatUserInfo) {
                if (chatUserInfo != null) {
                    // Any one of the three flags counts as muted. For example, a user with only
                    // isMuteGlobal true gets muted = true, and RoomCallback.onMuteChanged(true) is
                    // called.
                    setMuted(chatUserInfo.isMute() || chatUserInfo.isMuteForever() || chatUserInfo.isMuteGlobal());
                    // A forever mute locks the account: showLockedDialog leads to logout and
                    // closes the activity.
                    if (chatUserInfo.isMuteForever()) {
                        showLockedDialog();
                    }
                }
            }
        });

        muteVM.toastLive.observe(lifecycleOwner, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                // One toast covers both outcomes: the data string on success, the error message on
                // failure.
                ToastUtils.show(result.isSuccessed() ? result.getData() : result.getErrorMsg());
            }
        });

        muteVM.mutedListLive.observe(lifecycleOwner, new Observer<LiveDataResult<List<String>>>() {
            @Override
            public void onChanged(LiveDataResult<List<String>> listLiveDataResult) {
                // On success the list goes to RoomCallback.onListLoaded; on failure only a toast
                // is shown.
                if (listLiveDataResult.isSuccessed()) {
                    if (listener != null) {
                        listener.onListLoaded(listLiveDataResult.getData());
                    }
                } else {
                    ToastUtils.show(listLiveDataResult.getErrorMsg());
                }
            }
        });

        // Results of user lookups decide whether the admin dialog opens.
        muteVM.userLive.observe(lifecycleOwner, this::onAdminInfoChanged);
    }

    // ==================== 公开接口 ====================

    /**
     * 处理新聊天消息，触发管理弹窗
     */
    public void handleChatMessage(ChatMsgBody msg) {
        // Nothing happens for a guest, or for messages that carry no user id or come from the
        // current user.
        if (msg == null || !muteVM.isLoggedIn()) {
            return;
        }
        String userId = msg.getUserId();
        if (TextUtils.isEmpty(userId) || userId.equals(muteVM.getCurrentUid())) {
            return;
        }
        // While the viewer's own chat user data is missing, only that data is requested, and this
        // message does not open a dialog. Later messages query the sender, but only for a viewer
        // with one of the three admin-type flags.
        if (!muteVM.hasChatUser()) {
            muteVM.loadChatUser(roomParams.getRoomId());
        } else if (muteVM.isSuperAdmin() || muteVM.isRoomAdmin() || muteVM.isSelfMuted()) {
            muteVM.loadChatUserWithLevels(userId, roomParams.getRoomId(), msg.getNobleLevel(), msg.getWealthImgUrl());
        }
    }

    public boolean getMuted() {
        return muted;
    }

    public void dismissDialogs() {
        // Only dialogs that exist and are showing are dismissed, so this is harmless to call
        // before any dialog has been created.
        if (null != adminDialog && adminDialog.isShowing()) {
            adminDialog.dismiss();
        }
        if (null != deleteDialog && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    /**
     * Only a reconnect triggers a reload; a first connection passes false and does nothing.
     */
    public void refreshMuteStatus(boolean isReconnect) {
        if (isReconnect) {
            muteVM.loadChatUser(roomParams.getRoomId());
        }
    }

    public void refreshRoom() {
        muteVM.loadChatUser(roomParams.getRoomId());
    }

    /**
     * Stores the flag and forwards it to RoomCallback, if one was given.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (listener != null) {
            listener.onMuteChanged(muted);
        }
    }

    /**
     * Needs a logged-in viewer, a non-empty message list and a sender id. The user picks between
     * deleting this one message and deleting every message from its sender.
     */
    public void showDeleteMessageDialog(ChatMsgBody msg, List<ChatMsgBody> messageList) {
        if (msg == null || messageList == null || messageList.isEmpty() || !muteVM.isLoggedIn()) {
            return;
        }
        String userId = msg.getUserId();
        String msgUid = msg.getMsgUid();
        // The send time is passed on as a decimal string; a sendTime of 12345 becomes "12345".
        String time = "" + msg.getSendTime();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // As in handleChatMessage, the viewer's own data is loaded first and this request is
        // dropped; the user has to try again.
        if (!muteVM.hasChatUser()) {
            muteVM.loadChatUser(roomParams.getRoomId());
            return;
        }
        if (null != deleteDialog && deleteDialog.isShowing()) {
            return;
        }
        // Only a super admin or a viewer with isSelfMuted set gets the delete dialog; room admins
        // do not.
        if (muteVM.isSuperAdmin() || muteVM.isSelfMuted()) {
            deleteDialog = new DeleteMessageDialog(activity);
            deleteDialog.setSelectListener(new DeleteMessageDialog.SelectListener() {
                @Override
                public void onSelect(int index) {
                    // Index 0 deletes the single message by msgUid; index 1 deletes all of the
                    // sender's messages found in messageList.
                    if (index == 0) {
                        if (muteVM != null) {
                            muteVM.deleteMessage(userId, roomParams.getChatId(), msgUid, time);
                        }
                    } else if (index == 1) {
                        if (muteVM != null) {
                            muteVM.deleteMessagesOfUser(userId, roomParams.getChatId(), messageList, time);
                        }
                    }
                }
            });
            deleteDialog.show();
        }
    }

    public void handleAccountLocked() {
        showLockedDialog();
    }

    // ==================== 内部方法 ====================

    private void onAdminInfoChanged(LiveDataResult result) {
        if (result.isSuccessed()) {
            ChatUserInfo chatUserInfo = (ChatUserInfo) result.getData();
            // The dialog opens only when the role checks pass and no admin dialog is already
            // showing.
            if (shouldShowAdminDialog(chatUserInfo)) {
                if (null != adminDialog && adminDialog.isShowing()) {
                    return;
                }

                // The dialog's role follows the viewer, checked in priority order: super admin
                // first, then isSelfMuted as room admin, otherwise viewer.
                int adminType = LiveChatAdminDialog.ROLE_VIEWER;
                if (muteVM.isSuperAdmin()) {
                    adminType = LiveChatAdminDialog.ROLE_ADMIN;
                } else if (muteVM.isSelfMuted()) {
                    adminType = LiveChatAdminDialog.ROLE_ROOM_ADMIN;
                }

                adminDialog = new LiveChatAdminDialog(activity, chatUserInfo, adminType);
                adminDialog.setOnActionListener(new AdminActionListener(this));
                adminDialog.show();

            }
        }
    }

    /**
     * Targets who are muted forever, muted globally or kicked out never open the dialog, whatever
     * the viewer's role.
     */
    private boolean shouldShowAdminDialog(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return false;
        }

        if (chatUserInfo.isMuteForever()) {
            return false;
        }

        if (chatUserInfo.isMuteGlobal()) {
            return false;
        }

        if (chatUserInfo.isKickOut()) {
            return false;
        }

        // A super admin, or a viewer with isSelfMuted set, may act on anyone who is not a super
        // admin. A plain room admin is further kept off room admins and off users that
        // muteVM.isMuted reports for their id.
        if (muteVM.isSuperAdmin() || muteVM.isRoomAdmin() || muteVM.isSelfMuted()) {
            if (muteVM.isSuperAdmin()) {
                if (!chatUserInfo.isSuperAdmin()) {
                    return true;
                }
            } else if (muteVM.isSelfMuted()) {
                if (!chatUserInfo.isSuperAdmin()) {
                    return true;
                }
            } else if (muteVM.isRoomAdmin()) {
                if (!chatUserInfo.isSuperAdmin() && !muteVM.isMuted(chatUserInfo.getUserId()) && !chatUserInfo.isRoomAdmin()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * actionIDP chooses the request: 1 unmuteDevice, 2 muteDevice, 3 unmuteIp, 4 muteIp. With any
     * other value the dialog still shows but has no listener.
     */
    final void showActionDialog(ChatUserInfo chatUserInfo, int actionIDP, SpannableStringBuilder contents) {
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, contents);
        if (actionIDP == 1) {
            choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                @Override
                public void cancel() {
                    if (choiceDialog != null) {
                        choiceDialog.dismiss();
                    }
                }

                @Override
                public void onConfirm() {
                    // The dialog stays open if the request fails, so the admin can retry or
                    // cancel.
                    muteVM.unmuteDevice(roomParams.getChatId(), roomParams.getRoomId(), chatUserInfo.getUserId(), new MuteResultCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                choiceDialog.dismiss();
                            }
                        }
                    });
                }
            });
        } else if (actionIDP == 2) {
            choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                @Override
                public void cancel() {
                    if (choiceDialog != null) {
                        choiceDialog.dismiss();
                    }
                }

                @Override
                public void onConfirm() {
                    muteVM.muteDevice(roomParams.getChatId(), roomParams.getRoomId(), chatUserInfo.getUserId(), new MuteResultCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                choiceDialog.dismiss();
                            }
                        }
                    });

                }
            });
        } else if (actionIDP == 3) {
            choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                @Override
                public void cancel() {
                    if (choiceDialog != null) {
                        choiceDialog.dismiss();
                    }
                }

                @Override
                public void onConfirm() {
                    muteVM.unmuteIp(roomParams.getChatId(), roomParams.getRoomId(), chatUserInfo.getUserId(), new MuteResultCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                choiceDialog.dismiss();
                            }
                        }
                    });
                }
            });
        } else if (actionIDP == 4) {
            choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                @Override
                public void cancel() {
                    if (choiceDialog != null) {
                        choiceDialog.dismiss();
                    }
                }

                @Override
                public void onConfirm() {
                    muteVM.muteIp(roomParams.getChatId(), roomParams.getRoomId(), chatUserInfo.getUserId(), new MuteResultCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                choiceDialog.dismiss();
                            }
                        }
                    });
                }
            });
        }
        // The dialog is shown only after its listener is set.
        choiceDialog.show();

    }

    /**
     * Asks for confirmation before the kick-out; kickUser also receives the nickname.
     */
    final void confirmKickOut(ChatUserInfo chatUserInfo) {
        String nickname = chatUserInfo.getNickname();
        String userId = chatUserInfo.getUserId();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("把");
        spannableBuilder.append(highlightName(nickname));
        spannableBuilder.append("踢出直播间吗？");
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, spannableBuilder);
        choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                // Here the dialog closes before the request is made, and the result is reported
                // only through toastLive.
                if (null != choiceDialog) {
                    choiceDialog.dismiss();
                }
                muteVM.kickUser(roomParams.getChatId(), roomParams.getRoomId(), nickname, userId);
            }


            @Override
            public void cancel() {
                if (null != choiceDialog) {
                    choiceDialog.dismiss();
                }
            }
        });
        choiceDialog.show();
    }

    /**
     * The confirm button is the dialog's only path, and it leads to logout.
     */
    private void showLockedDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "该账号已被锁定");
        confirmDialog.setConfirmListener(() -> navigateToUserInfo(confirmDialog));
        confirmDialog.show();
    }

    private void navigateToUserInfo(ConfirmDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The user-info navigator comes from the router path; logout runs only after init and
        // setLifecycleOwner have been called.
        UserInfoNavigator infoNavigator = (UserInfoNavigator) Router.getInstance().build("/USER/info_http_api_provider").navigation();
        infoNavigator.init(activity);
        infoNavigator.setLifecycleOwner(lifecycleOwner);
        infoNavigator.logout();
        
        // Finishing the activity takes the user out of the room after logout.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * min is the duration picked from the wheel, sent as a string; a pick of 30 becomes "30".
     */
    private void confirmMute(ChatUserInfo chatUserInfo, int min) {
        String nickname = chatUserInfo.getNickname();
        String userId = chatUserInfo.getUserId();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("确定禁言");
        spannableBuilder.append(highlightName(nickname));
        spannableBuilder.append("？");

        ChoiceDialog choiceDialog = new ChoiceDialog(activity, spannableBuilder);
        choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (null != choiceDialog) {
                    choiceDialog.dismiss();
                }
                muteVM.banUser(roomParams.getChatId(), roomParams.getRoomId(), userId, min + "");
            }


            @Override
            public void cancel() {
                if (null != choiceDialog) {
                    choiceDialog.dismiss();
                }
            }
        });
        choiceDialog.show();

    }

    /**
     * A single confirmation, then unmuteUser for the target's id.
     */
    final void confirmUnmute(ChatUserInfo chatUserInfo) {
        String nickname = chatUserInfo.getNickname();
        String userId = chatUserInfo.getUserId();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("是否确定解除");
        spannableBuilder.append(highlightName(nickname));
        spannableBuilder.append("禁言?");

        ChoiceDialog choiceDialog = new ChoiceDialog(activity, spannableBuilder);
        choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (null != choiceDialog) {
                    choiceDialog.dismiss();
                }
                muteVM.unmuteUser(roomParams.getChatId(), roomParams.getRoomId(), userId);
            }


            @Override
            public void cancel() {
                if (null != choiceDialog) {
                    choiceDialog.dismiss();
                }
            }
        });
        choiceDialog.show();
    }

    /**
     * A wheel picker lists the durations from buildMuteDurations. A positive pick leads to a
     * further confirmation, either a timed mute or a forever mute.
     */
    final void showMuteTimePicker(ChatUserInfo chatUserInfo) {
        ColumnWheelDialog<StringWheel> wheelDialog = new ColumnWheelDialog<>(activity);
        wheelDialog.setContentHeight((int) ResourceUtils.getDimension(DimenRes.dp_217));
        wheelDialog.setItemSpace((int) ResourceUtils.getDimension(DimenRes.dp_20));
        wheelDialog.setTextSize(ResourceUtils.getDimension(DimenRes.sp_17));
        wheelDialog.show();
        // The items are set after show(); the content height, spacing and text size are set before
        // it.
        wheelDialog.setItems(muteVM.buildMuteDurations());
        wheelDialog.setTitle("请选择禁言时间");
        wheelDialog.setNegativeButton(SpanUtils.coloredText("取消", Color.parseColor("#a5a5a5")), new ColumnWheelDialog.OnClickCallback<StringWheel>() {
            @Override
            public boolean onClick(View anchorView, StringWheel item) {
                if (null != wheelDialog) {
                    wheelDialog.dismiss();
                }
                return false;
            }
        });

        wheelDialog.setPositiveButton(SpanUtils.coloredText("确定", Color.parseColor("#cb9a66")), new ColumnWheelDialog.OnClickCallback<StringWheel>() {
            @Override
            public boolean onClick(View anchorView, StringWheel item) {
                if (null != wheelDialog) {
                    wheelDialog.dismiss();
                }
                // Integer.MAX_VALUE on the wheel marks the forever option; every other value is a
                // duration passed to confirmMute.
                if (item.getText() == Integer.MAX_VALUE) {
                    confirmMuteForever(chatUserInfo);
                } else {
                    confirmMute(chatUserInfo, item.getText());
                }
                return false;
            }
        });
    }

    /**
     * Confirmation for the forever option; on confirm it dismisses and then calls
     * clearUserMessages with the target's id.
     */
    private void confirmMuteForever(ChatUserInfo chatUserInfo) {
        String nickname = chatUserInfo.getNickname();
        String userId = chatUserInfo.getUserId();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("是否确定永久禁止");
        spannableBuilder.append(highlightName(nickname));
        spannableBuilder.append("发言?");
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, spannableBuilder);
        choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (null != choiceDialog) {
                    choiceDialog.dismiss();
                }
                muteVM.clearUserMessages(userId);
            }


            @Override
            public void cancel() {
                if (null != choiceDialog) {
                    choiceDialog.dismiss();
                }
            }
        });
        choiceDialog.show();
    }

    /**
     * Colors the name with the theme color and wraps it in a ClickableSpan over the whole text.
     * The span does nothing on click, and updateDrawState keeps the theme color while removing the
     * underline that ClickableSpan draws by default.
     */
    final SpannableString highlightName(String name) {
        int colorTheme = ColorUtils.getColor(activity, ColorRes2.color_theme_color);
        SpannableString spannable = SpanUtils.coloredText(name, colorTheme);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 禁用点击事件
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (ds != null) {
                    ds.setColor(colorTheme);
                    ds.setUnderlineText(false);
                }
            }
        }, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * Reports whether a device or IP ban request succeeded; showActionDialog closes its dialog
     * only on true.
     */
    public interface MuteResultCallback {
        void onResult(boolean success);
    }

}
