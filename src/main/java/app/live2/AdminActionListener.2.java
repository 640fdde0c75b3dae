package app.live2;

import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.main.widget.MatchChatAdminDialog;

class AdminActionListener implements MatchChatAdminDialog.ActionListener {
  final ChatAdminPresenter presenter;

  AdminActionListener(ChatAdminPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onToggleIpBan(ChatUserInfo userInfo) {
    if (userInfo == null) {
      return;
    }
    if (userInfo.isBanIP()) {
      presenter.muteViewModel.unmuteIp(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), userInfo.getUserId(), null);
    } else {
      presenter.muteViewModel.muteIp(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), userInfo.getUserId(), null);
    }
  }

  @Override
  public void onToggleDeviceBan(ChatUserInfo userInfo) {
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
