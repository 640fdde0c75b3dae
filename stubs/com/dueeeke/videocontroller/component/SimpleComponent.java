// Part of the stand-in for DKVideoPlayer's UI components (dkplayer-ui is not served): the common
// base of the stand-in components, a FrameLayout told of every controller change.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

abstract class SimpleComponent extends FrameLayout implements IControlComponent {

    protected ControlWrapper mControlWrapper;

    SimpleComponent(Context context) {
        super(context);
    }

    /** A white label on a dark ground, as the components' buttons and texts. */
    protected TextView label(String text, int gravity) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(0x99000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void hide(Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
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

    /**
     * Minutes are not folded into hours here: 3,725,000 ms is 3725 s and gives 62:05, where
     * DKVideoPlayer's PlayerUtils.stringForTime gives 1:02:05.
     */
    static String time(int ms) {
        int s = Math.max(ms, 0) / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    static final int CENTER = Gravity.CENTER;
}
