/*
 * Watermark over the match player: an ImageView pinned to the top-right corner whose image the
 * caller sets through getWatermarkIv. Its visibility follows only the play state, not the
 * controller's show and hide of the controls.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The watermark image over the match player, shown while something plays.
 */
public class MatchWatermarkView extends FrameLayout implements IControlComponent {

    private final ImageView watermarkIv;

    public MatchWatermarkView(Context context) {
        super(context);
        watermarkIv = new ImageView(context);
        // 48 dp tall and twice that wide: at density 2, size is 96 px, so the image area is 192 ×
        // 96 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(watermarkIv, new LayoutParams(size * 2, size, Gravity.TOP | Gravity.END));
        setVisibility(GONE);
    }

    public ImageView getWatermarkIv() {
        return watermarkIv;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public android.view.View getView() {
        return this;
    }

    /**
     * No-ops, so hiding the controls leaves the watermark where it is.
     */
    @Override
    public void show(android.view.animation.Animation anim) {
    }

    @Override
    public void hide(android.view.animation.Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Visible for play states of 2 and above except 5 and 8: state 3 shows it, while 1, 5 and
        // 8 hide it.
        setVisibility(playState >= 2 && playState != 5 && playState != 8 ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void adjustView(int orientation, int space) {
    }
}
