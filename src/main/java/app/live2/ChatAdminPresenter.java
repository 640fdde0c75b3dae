/*
 * Drives chat moderation in a live room: it turns chat events from the room view into calls on
 * LiveChatMuteVM and shows the admin, delete-message and locked-account dialogs from the results.
 * The constructor wires the view model and subscribes to its LiveData streams, so results arrive
 * asynchronously through observeViewModel rather than as return values. Mute state and loaded
 * muted lists are forwarded to the RoomCallback. Most actions first need the current user's chat
 * info; when it is missing, the code requests it and drops the current event.
 */
package app.live2;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.livedata.LiveDataResult;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.dialog.ConfirmDialog;
import com.fenlelia.vip.common.widget.dialog.DeleteMessageDialog;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.vm.LiveChatMuteVM;
import com.fenlelia.vip.main.widget.LiveChatAdminDialog;
import com.fenlelia.vip.main.widget.MatchChatAdminDialog;

import java.util.List;

import chatlist.LiveRoomView;
import liveroom.RoomCallback;
import router.Router;
import toast.ToastUtils;
import user.UserInfoNavigator;

public class ChatAdminPresenter implements LiveRoomView {
  private RoomCallback view;
  private FragmentActivity activity;
  LiveChatMuteVM muteViewModel;
  private LifecycleOwner lifecycleOwner;
  LiveRoomParams roomParams;
  private MatchChatAdminDialog adminDialog;
  private DeleteMessageDialog deleteDialog;
  private boolean muted;

  public ChatAdminPresenter(FragmentActivity activity, LifecycleOwner lifecycleOwner, LiveRoomParams params, RoomCallback view) {
    this.activity = activity;
    this.lifecycleOwner = lifecycleOwner;
    // A null params is replaced by an empty one so later getRoomId and getChatId calls do not
    // throw.
    if (params == null) {
      params = new LiveRoomParams();
    }
    roomParams = params;
    muteViewModel = ResourceUtils.getViewModel(activity, LiveChatMuteVM.class);
    // The anchor's user id is handed to the view model before any load request is made.
    muteViewModel.setMutedUserId(params.getAnchorUserId());
    this.view = view;
    initViews();
    observeViewModel();

  }


  private void initViews() {
  }

  private void observeViewModel() {
    // Any of the three mute flags counts as muted; a permanent mute additionally locks the account
    // and forces logout.
    muteViewModel.chatUserLive.observe(lifecycleOwner, new Observer<ChatUserInfo>() {
      @Override
      public void onChanged(ChatUserInfo userInfo) {
        if (userInfo != null) {
          boolean isMuted = userInfo.isMute() || userInfo.isMuteForever() || userInfo.isMuteGlobal();
          setMuted(isMuted);
          if (userInfo.isMuteForever()) {
            showLockedDialog();
          }
        }

      }
    });
    muteViewModel.toastLive.observe(lifecycleOwner, new Observer<LiveDataResult<String>>() {
      @Override
      public void onChanged(LiveDataResult<String> result) {
        // Shows the payload on success and the error text otherwise.
        ToastUtils.show(result.isSuccessed() ? result.getData() : result.getErrorMsg());
      }
    });
    muteViewModel.mutedListLive.observe(lifecycleOwner, new Observer<LiveDataResult<List<String>>>() {
      @Override
      public void onChanged(LiveDataResult<List<String>> result) {
        if (result.isSuccessed()) {
          if (view != null) {
            view.onMutedListLoaded(result.getData());
          }
        } else {
          ToastUtils.show(result.getErrorMsg());
        }

      }
    });
    // User lookups end up here to open the admin dialog for the looked-up user.
    muteViewModel.userLive.observe(lifecycleOwner, result -> ChatAdminPresenter.this.showAdminDialog(result));
  }

  private void showAdminDialog(LiveDataResult result) {
    if (result.isSuccessed()) {
      ChatUserInfo userInfo = (ChatUserInfo) result.getData();
      if (!canBeMuted(userInfo)) {
        return;
      }
      // Only one admin dialog is shown at a time; a second lookup result while it is open is
      // ignored.
      if (adminDialog != null && adminDialog.isShowing()) {
        return;
      }
      // Role is chosen in order: super admin gives ROLE_ADMIN, else isSelfMuted gives
      // ROLE_ROOM_ADMIN, else ROLE_VIEWER.
      int role = LiveChatAdminDialog.ROLE_VIEWER;
      if (muteViewModel.isSuperAdmin()) {
        role = LiveChatAdminDialog.ROLE_ADMIN;
      } else {
        if (muteViewModel.isSelfMuted()) {
          role = LiveChatAdminDialog.ROLE_ROOM_ADMIN;
        }
      }
      adminDialog = new MatchChatAdminDialog(activity, userInfo, role);
      adminDialog.setOnActionListener(new AdminActionListener.ForMatchChat(this));
      adminDialog.show();
    }
  }

  /**
   * Returns true only when the target can still be acted on and the current user holds one of the
   * three admin-type flags that outranks the target.
   */
  private boolean canBeMuted(ChatUserInfo userInfo) {
    if (userInfo == null) {
      return false;
    }
    if (userInfo.isMuteForever()) {
      return false;
    }
    if (userInfo.isMuteGlobal()) {
      return false;
    }
    if (userInfo.isKickOut()) {
      return false;
    }
    // Super admins and isSelfMuted users may act on anyone who is not a super admin. Room admins
    // may act only on targets who are neither super admin, room admin nor already in the muted
    // set. Example: a room admin long-pressing another room admin gets false.
    return (muteViewModel.isSuperAdmin()
        || muteViewModel.isRoomAdmin()
        || muteViewModel.isSelfMuted())
        && ((muteViewModel.isSuperAdmin() && !userInfo.isSuperAdmin())
        || (muteViewModel.isSelfMuted() && !userInfo.isSuperAdmin())
        || (muteViewModel.isRoomAdmin() && !userInfo.isSuperAdmin() && !muteViewModel.isMuted(userInfo.getUserId()) && !userInfo.isRoomAdmin()));
  }

  private void exitAfterConfirm(ConfirmDialog dialog) {
    if (dialog != null) {
      dialog.dismiss();
    }
    // Logs out through the routed user provider, which needs the activity and lifecycle owner set
    // before logout().
    UserInfoNavigator navigator = (UserInfoNavigator) Router.getInstance().build("/USER/info_http_api_provider").navigation();
    navigator.init(activity);
    navigator.setLifecycleOwner(lifecycleOwner);
    navigator.logout();

    if (activity != null) {
      activity.finish();
    }
  }

  private void showLockedDialog() {
    ConfirmDialog confirmDialog = new ConfirmDialog(activity, "该账号已被锁定");
    confirmDialog.setConfirmListener(() -> ChatAdminPresenter.this.exitAfterConfirm(confirmDialog));
    confirmDialog.show();
  }

  /**
   * Chat info is reloaded only when added is true; removal does nothing.
   */
  @Override
  public void onStateChanged(boolean added) {
    if (added) {
      muteViewModel.loadChatUser(roomParams.getRoomId());
    }
  }

  @Override
  public void onRefresh() {
    muteViewModel.loadChatUser(roomParams.getRoomId());
  }

  @Override
  public void onMessageReceived(ChatMsgBody msg) {
    if (msg == null) {
      return;
    }
    if (!muteViewModel.isLoggedIn()) {
      return;
    }
    String userId = msg.getUserId();
    // Messages with no sender or sent by the current user are skipped.
    if (TextUtils.isEmpty(userId) || userId.equals(muteViewModel.getCurrentUid())) {
      return;
    }
    if (!muteViewModel.hasChatUser()) {
      //如果信息不完整，先获取用户信息
      muteViewModel.loadChatUser(roomParams.getRoomId());
      return;
    }
    if (muteViewModel.isSuperAdmin()) {
      // Only super admins trigger a per-sender lookup, passing the message's noble level and
      // wealth image along.
      muteViewModel.loadChatUserWithLevels(userId, roomParams.getRoomId(), msg.getNobleLevel(), msg.getWealthImgUrl());
    }
  }

  @Override
  public void onMessageLongPressed(ChatMsgBody msg, List<ChatMsgBody> messages) {
    if (msg == null || messages == null || messages.isEmpty() || !muteViewModel.isLoggedIn()) {
      return;
    }
    String userId = msg.getUserId();
    String msgUid = msg.getMsgUid();
    // Concatenation turns the send time into a string for the delete calls.
    String sendTime = msg.getSendTime() + "";
    if (TextUtils.isEmpty(userId)) {
      return;
    }
    if (!muteViewModel.hasChatUser()) {
      //如果信息不完整，先获取用户信息
      muteViewModel.loadChatUser(roomParams.getRoomId());
      return;
    }
    if (deleteDialog != null && deleteDialog.isShowing()) {
      return;
    }
    if (muteViewModel.isSuperAdmin()) {
      deleteDialog = new DeleteMessageDialog(activity);
      deleteDialog.setSelectListener(new DeleteMessageDialog.SelectListener() {
        @Override
        public void onSelect(int index) {
          // Index 0 deletes just this message by its uid; index 1 deletes this sender's messages
          // from the supplied list.
          if (index == 0) {
            if (muteViewModel != null) {
              muteViewModel.deleteMessage(userId, roomParams.getChatId(), msgUid, sendTime);
            }
          } else if (index == 1) {
            if (muteViewModel != null) {
              muteViewModel.deleteMessagesOfUser(userId, roomParams.getChatId(), messages, sendTime);
            }
          }
        }
      });
      deleteDialog.show();

    }
  }

  /**
   * Open dialogs are dismissed so they do not outlive the activity window.
   */
  @Override
  public void onDestroy() {
    if (adminDialog != null && adminDialog.isShowing()) {
      adminDialog.dismiss();
    }
    if (deleteDialog != null && deleteDialog.isShowing()) {
      deleteDialog.dismiss();
    }
  }

  /**
   * Stores the flag and forwards every update to the view, even if the value did not change.
   */
  public void setMuted(boolean muted) {
    this.muted = muted;
    if (view != null) {
      view.onMuteStateChanged(muted);
    }
  }
}
