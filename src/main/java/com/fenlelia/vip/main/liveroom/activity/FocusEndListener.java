/*
 * Ends the focus-hint sequence: when the fade-out finishes, it stores the time elapsed since the
 * fade listener's start time in the activity's focusDuration, then has the activity cancel and
 * hide the hint.
 */
package com.fenlelia.vip.main.liveroom.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FocusEndListener extends AnimatorListenerAdapter {

    final FocusFadeListener fadeListener;


    FocusEndListener(FocusFadeListener fadeListener) {
        this.fadeListener = fadeListener;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        long endTime = System.currentTimeMillis();
        fadeListener.activity.focusDuration = endTime - fadeListener.startTime;
        fadeListener.activity.cancelFocusAnimation();
    }
}
