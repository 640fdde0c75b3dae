/*
 * Finishes a successful room join on the UI thread. It marks the fragment as joined. Once the
 * views exist, it also shows the chat content, refreshes the anchor helper for logged-in users and
 * schedules the entry animation with an available pack.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import com.fenlelia.vip.common.manager.UserSession;

import app.log.Logger;

class EnterRoomSuccessTask implements Runnable {
    final EnterRoomCallback callback;

    EnterRoomSuccessTask(EnterRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // A positive count stamps enterTime with the current time, so onReceiveChatMessage drops
        // entry messages sent before the join. A count of 0 or -1 keeps the old cut-off.
        if (this.callback.count > 0) {
            this.callback.fragment.enterTime = System.currentTimeMillis();
        }

        Logger.debugTagged("MatchLiveChatFragment", "enterChatRoom success");
        this.callback.fragment.chatJoined = true;
        if (this.callback.fragment.isViewInitialized()) {
            this.callback.fragment.placeholder.hide();
            this.callback.fragment.showPlaceholderContent();
            if (UserSession.isLoggedIn() && this.callback.fragment.anchorApplyHelper != null) {
                this.callback.fragment.anchorApplyHelper.onRefresh();
            }

            this.callback.fragment.enterPack = this.callback.fragment.viewModel.findAvailablePack(this.callback.fragment.packList);
            this.callback.fragment.scheduleEnterAnim(this.callback.fragment.enterPack);
        }

    }
}
