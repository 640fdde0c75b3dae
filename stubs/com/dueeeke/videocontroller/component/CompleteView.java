// Stand-in for DKVideoPlayer's CompleteView (dkplayer-ui is not served): shown when playback has
// completed; a tap replays from the start.
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class CompleteView extends SimpleComponent {

    public CompleteView(Context context) {
        super(context);
        setVisibility(GONE);
        label("重新播放", CENTER);
        setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.replay(true);
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == 5 ? VISIBLE : GONE);
        if (playState == 5) bringToFront();
    }
}
