// Stand-in for DKVideoPlayer's VodControlView (dkplayer-ui is not served): the bottom bar of an
// on-demand video: play/pause, position / duration, a seek bar and full screen.
package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.util.PlayerUtils;

public class VodControlView extends SimpleComponent {

    protected final TextView mPlay;
    protected final TextView mTime;
    protected final SeekBar mSeekBar;
    protected final TextView mFullScreen;
    private boolean mTracking;

    public VodControlView(Context context) {
        super(context);
        setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        mPlay = label("播放", 0);
        mTime = label(time(0) + "/" + time(0), 0);
        mFullScreen = label("全屏", 0);
        removeAllViews();
        mSeekBar = new SeekBar(context);
        bar.addView(mPlay);
        bar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mTime);
        bar.addView(mFullScreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPlay.setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.togglePlay();
        });
        mFullScreen.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (mControlWrapper != null) mControlWrapper.toggleFullScreen(activity);
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Empty in this stub, so the time label stays put while the thumb is dragged;
            // DKVideoPlayer's VodControlView updates its current-time text from the drag as the
            // user moves it.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
                if (mControlWrapper != null) mControlWrapper.stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                if (mControlWrapper != null) {
                    mControlWrapper.seekTo(seekBar.getProgress());
                    mControlWrapper.startFadeOut();
                }
            }
        });
    }

    @Override
    public void show(android.view.animation.Animation anim) {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide(android.view.animation.Animation anim) {
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 0 || playState == 5 || playState == -1) setVisibility(GONE);
        mPlay.setText(playState == 3 ? "暂停" : "播放");
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setText(playerState == 11 ? "退出全屏" : "全屏");
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mTracking) return;
        mSeekBar.setMax(Math.max(duration, 0));
        mSeekBar.setProgress(position);
        mTime.setText(time(position) + "/" + time(duration));
    }
}
