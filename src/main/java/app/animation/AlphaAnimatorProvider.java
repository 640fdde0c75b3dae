/*
 * Supplies one fade-in animator that takes a view's AppConstants.ALPHA property from a chosen
 * start value up to fully opaque, 1f.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import constants.AppConstants;

public class AlphaAnimatorProvider implements AnimatorProvider {
    private final float startAlpha;
    /**
     * The no-argument form starts from 0, so the view fades in from fully transparent.
     */
    public AlphaAnimatorProvider() { this(0);}
    public AlphaAnimatorProvider(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[] {
                ObjectAnimator.ofFloat(view, AppConstants.ALPHA, startAlpha, 1f)
        };
    }
}
