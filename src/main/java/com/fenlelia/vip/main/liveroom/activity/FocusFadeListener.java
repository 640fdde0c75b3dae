/*
 * Second stage of the focus-hint sequence. When the slide-in set ends, it fades the activity's
 * focusView from opaque to transparent over 5000 ms with an accelerating curve. It then chains a
 * FocusEndListener that reads this listener's activity and start time to measure the whole run.
 */
package com.fenlelia.vip.main.liveroom.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

class FocusFadeListener extends AnimatorListenerAdapter {

    final long startTime;
    final LiveDetailActivity activity;

    FocusFadeListener(LiveDetailActivity activity, long startTime) {

        this.activity = activity;
        this.startTime = startTime;

    }


    @Override
    public void onAnimationEnd(Animator animation) {

        //动画结束后，给alpha添加渐变动画效果。
        activity.fadeOutAnimator = ObjectAnimator.ofFloat(activity.focusView, "alpha", 1f, 0f);

        activity.fadeOutAnimator.setInterpolator(new AccelerateInterpolator());
        activity.fadeOutAnimator.setDuration(5000);
        activity.fadeOutAnimator.start();
        activity.fadeOutAnimator.addListener(new FocusEndListener(this));

    }
}
