// Stand-in for DKVideoPlayer's LiveControlView (dkplayer-ui is not served): the bottom bar of a live
// stream: play/pause, refresh and full screen.
package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.util.PlayerUtils;

public class LiveControlView extends SimpleComponent {

    private final TextView mPlay;
    private final TextView mFullScreen;

    public LiveControlView(Context context) {
        super(context);
        setVisibility(GONE);
        mPlay = label("播放", 0);
        TextView refresh = label("刷新", 0);
        mFullScreen = label("全屏", 0);
        removeAllViews();
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        bar.addView(mPlay);
        bar.addView(refresh);
        bar.addView(mFullScreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPlay.setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.togglePlay();
        });
        refresh.setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.replay(true);
        });
        mFullScreen.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (mControlWrapper != null) mControlWrapper.toggleFullScreen(activity);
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
}
