// Stand-in for DKVideoPlayer's TitleView (dkplayer-ui is not served): the title bar shown with the
// controls in full screen; its back label leaves full screen.
package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videoplayer.util.PlayerUtils;

public class TitleView extends SimpleComponent {

    private final TextView mTitle;

    public TitleView(Context context) {
        super(context);
        setVisibility(GONE);
        mTitle = label("", Gravity.TOP | Gravity.START);
        mTitle.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (mControlWrapper != null && mControlWrapper.isFullScreen() && activity != null) {
                mControlWrapper.toggleFullScreen(activity);
            }
        });
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    @Override
    public void show(android.view.animation.Animation anim) {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) setVisibility(VISIBLE);
    }

    @Override
    public void hide(android.view.animation.Animation anim) {
        setVisibility(GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (playerState != 11) setVisibility(GONE);
    }
}
