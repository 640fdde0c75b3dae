// Stand-in for DKVideoPlayer's ErrorView (dkplayer-ui is not served): shown when playback failed; a
// tap tries again.
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class ErrorView extends SimpleComponent {

    public ErrorView(Context context) {
        super(context);
        setVisibility(GONE);
        label("播放出错，点击重试", CENTER);
        setOnClickListener(v -> {
            if (mControlWrapper != null) {
                setVisibility(GONE);
                mControlWrapper.replay(false);
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == -1 ? VISIBLE : GONE);
        if (playState == -1) bringToFront();
    }
}
