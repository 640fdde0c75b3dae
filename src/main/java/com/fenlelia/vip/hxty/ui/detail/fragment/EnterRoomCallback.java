/*
 * Receives the outcome of a chat room join for MatchLiveChatFragment. On failure it clears
 * chatJoined and, if the views exist, replaces the placeholder with a join-failed message. On
 * success it hands the rest of the work to EnterRoomSuccessTask on the UI thread.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import appres.StringRes2;
import app.chatroom.RoomCallback;
import app.log.Logger;

class EnterRoomCallback implements RoomCallback {
    final MatchLiveChatFragment fragment;
    /**
     * This is the history count that was given to joinRoom. Only a positive count lets the success
     * task stamp enterTime.
     */
    final int count;

    EnterRoomCallback(MatchLiveChatFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void onFailed(int error) {
        Logger.debugTagged("MatchLiveChatFragment", "enterChatRoom fail");
        this.fragment.chatJoined = false;
        if (this.fragment.isViewInitialized()) {
            this.fragment.placeholder.hide();
            this.fragment.showPlaceholderLoading(ResourceUtils.getString(StringRes2.chat_room_enter_failed));
        }

    }

    @Override
    public void onSuccess() {
        // If the activity is destroyed or finishing, the success work is skipped and chatJoined
        // keeps its current value.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isDestroyed() && !this.fragment.getActivity().isFinishing()) {
            this.fragment.getActivity().runOnUiThread(new EnterRoomSuccessTask(this));
        }

    }
}
