/*
 * Shows and hides views by animating alpha. fadeIn makes the view visible and animates alpha from
 * 0 to 1. fadeOut disables the view, animates alpha from 1 to 0, and hides it with GONE once the
 * animated value reaches 0.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewFadeUtils {
    public static void fadeIn(final View view, long duration) {
        // An already visible view is left alone, even if its alpha is below 1.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);

        ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeAnimation.setDuration(duration);
        fadeAnimation.start();
    }


    public static void fadeOut(final View view, long duration, final int times) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        // The view is disabled before fading so taps are ignored; fadeIn does not change the
        // enabled state.
        view.setEnabled(false);

        ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeAnimation.setDuration(duration);

        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        fadeAnimation.addUpdateListener(valueAnimator ->
                onFadeOutUpdate(view, atomicBoolean, valueAnimator));

        fadeAnimation.start();
    }


    private static void onFadeOutUpdate(final View view, AtomicBoolean atomicBoolean, ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        // The final frame evaluates to exactly 0f, so GONE is set on the last update.
        if (value == 0) {
            view.setVisibility(View.GONE);
        }
        if (!atomicBoolean.get() && value < 0.3f) {
            atomicBoolean.set(true);
        }
    }
}
