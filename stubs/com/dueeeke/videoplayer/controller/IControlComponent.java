// Stand-in for DKVideoPlayer's IControlComponent (the fork com.dueeeke is not served): a view that a
// controller shows over the video and tells of each state change.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    void show(Animation anim);

    void hide(Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);

    void adjustView(int orientation, int space);
}
