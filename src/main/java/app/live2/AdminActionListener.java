/*
 * Turns taps in the live chat's per-user admin dialog into moderation steps on
 * LiveChatAdminController, and taps in the match chat's admin dialog into direct calls on a
 * ChatAdminPresenter's view model. Each handler ignores a null user, then reads that user's
 * current flag to choose between reversing an action and applying it, so one button acts as a
 * toggle. For the ban buttons, the live chat path builds a prompt around the highlighted nickname
 * and passes it to showActionDialog with an action code: 1 lifts a device ban, 2 bans a device, 3
 * lifts an IP ban and 4 bans an IP. Mute and kick-out prompts are built inside the controller.
 */
package app.live2;

import android.text.SpannableStringBuilder;

import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.main.widget.LiveChatAdminDialog;
import com.fenlelia.vip.main.widget.MatchChatAdminDialog;

class AdminActionListener implements LiveChatAdminDialog.OnActionListener {
    /**
     * The handlers reach the controller's package-private muteVM and roomParams through this
     * reference, so the controller must be fully constructed before any tap arrives.
     */
    final LiveChatAdminController controller;

    AdminActionListener(LiveChatAdminController controller) {
        this.controller = controller;
    }

    @Override
    public void onBanIp(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        SpannableStringBuilder contents = new SpannableStringBuilder();
        // A user who is already IP-banned gets code 3, which calls unmuteIp on confirmation; any
        // other user gets code 4, which calls muteIp.
        if (chatUserInfo.isBanIP()) {
            contents.append("是否确定解禁");
            contents.append(controller.highlightName(chatUserInfo.getNickname()));
            contents.append("设备？");
            controller.showActionDialog(chatUserInfo, 3, contents);
        } else {
            contents.append("是否确定禁止");
            contents.append(controller.highlightName(chatUserInfo.getNickname()));
            contents.append("IP？");
            controller.showActionDialog(chatUserInfo, 4, contents);
        }
    }

    @Override
    public void onBanDevice(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        SpannableStringBuilder contents = new SpannableStringBuilder();
        // Code 1 lifts the device ban and code 2 applies it; in both cases the confirmation dialog
        // closes only when the view model reports success.
        if (chatUserInfo.isBanDevice()) {
            // 解禁设备弹窗
            contents.append("是否确定解禁");
            contents.append(controller.highlightName(chatUserInfo.getNickname()));
            contents.append("设备？");
            controller.showActionDialog(chatUserInfo, 1, contents);
        } else {
            contents.append("是否确定禁止");
            contents.append(controller.highlightName(chatUserInfo.getNickname()));
            contents.append("设备？");
            controller.showActionDialog(chatUserInfo, 2, contents);
        }
    }

    @Override
    public void onReport(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        // The report button leads to the kick-out confirmation; there is no separate report
        // request.
        controller.confirmKickOut(chatUserInfo);
    }

    @Override
    public void onMute(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null){
            return;
        }
        
        // 如果用户已经被禁言，点击后解除禁言
        // 如果用户未被禁言，点击后显示禁言时长选择
        if (chatUserInfo.isMute()) {
            controller.confirmUnmute(chatUserInfo);
        } else {
            controller.showMuteTimePicker(chatUserInfo);
        }
    }



    @Override
    public void onSetRoomAdmin(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null){
            return;
        }
        // The room-admin role is toggled with no confirmation, and the call is addressed by chat
        // id, room id and the target's user id.
        if (chatUserInfo.isRoomAdmin()) {
            controller.muteVM.cancelRoomAdmin(controller.roomParams.getChatId(), controller.roomParams.getRoomId(), chatUserInfo.getUserId());
        } else {
            controller.muteVM.setRoomAdmin(controller.roomParams.getChatId(), controller.roomParams.getRoomId(), chatUserInfo.getUserId());
        }
    }

    /** The match chat's admin dialog: IP and device bans toggle at once, with no confirmation. */
    static class ForMatchChat implements MatchChatAdminDialog.ActionListener {
        /**
         * Supplies muteViewModel and roomParams for every call below.
         */
        final ChatAdminPresenter presenter;

        ForMatchChat(ChatAdminPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onBanIp(ChatUserInfo userInfo) {
            if (userInfo == null) {
                return;
            }
            if (userInfo.isBanIP()) {
                // The null callback means no success or failure result is returned to this
                // listener.
                presenter.muteViewModel.unmuteIp(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), userInfo.getUserId(), null);
            } else {
                presenter.muteViewModel.muteIp(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), userInfo.getUserId(), null);
            }
        }

        @Override
        public void onBanDevice(ChatUserInfo userInfo) {
            if (userInfo == null) {
                return;
            }
            if (userInfo.isBanDevice()) {
                presenter.muteViewModel.unmuteDevice(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), userInfo.getUserId(), null);
            } else {
                presenter.muteViewModel.muteDevice(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), userInfo.getUserId(), null);
            }
        }
    }
}
