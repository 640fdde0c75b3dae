/*
 * News-player control bar that adds a mute toggle beside the play button. The mute state lives in
 * the static NewsVideoController.isMute, which all news players share: a tap flips that flag, sets
 * the player's mute to match and updates the label, and each player applies the flag again when it
 * reaches play state 3.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.VodControlView;

/**
 * Control bar of the news players: the on-demand bar with a mute button, which can be hidden.
 * The mute state is the one all news controllers share.
 */
public class NewsVodControlView extends VodControlView {

    private final TextView mMuteButton;

    public NewsVodControlView(Context context) {
        super(context);
        mMuteButton = new TextView(context);
        mMuteButton.setTextColor(mPlay.getCurrentTextColor());
        // Copies the play button's text colour and padding so the new label matches it; the cast
        // below needs mPlay's parent to be a LinearLayout and throws otherwise.
        mMuteButton.setPadding(mPlay.getPaddingLeft(), mPlay.getPaddingTop(), mPlay.getPaddingRight(), mPlay.getPaddingBottom());
        ((LinearLayout) mPlay.getParent()).addView(mMuteButton);
        // The shared flag is read at tap time, so a change made from another news player is taken
        // into account.
        mMuteButton.setOnClickListener(v -> setMute(!NewsVideoController.isMute));
        showMute(NewsVideoController.isMute);
    }

    public void setmMuteButtonVisible(boolean visible) {
        mMuteButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMute(boolean isMute) {
        NewsVideoController.isMute = isMute;
        // With no wrapper yet, only the flag and the label change; the player picks the flag up at
        // play state 3.
        if (mControlWrapper != null) {
            mControlWrapper.setMute(isMute);
        }
        showMute(isMute);
    }

    private void showMute(boolean isMute) {
        mMuteButton.setText(isMute ? "静音" : "有声");
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Brings a player that starts after the flag changed elsewhere into line with the shared
        // value.
        if (playState == 3 && mControlWrapper != null) {
            mControlWrapper.setMute(NewsVideoController.isMute);
            showMute(NewsVideoController.isMute);
        }
    }
}
