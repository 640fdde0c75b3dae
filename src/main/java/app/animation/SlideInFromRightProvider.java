/*
 * Slides a view in from the right by animating AppConstants.TRANSLATION_X from the root view's
 * width to 0.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import constants.AppConstants;

public class SlideInFromRightProvider implements AnimatorProvider {

    @Override
    public Animator[] createAnimators(View view) {
        // The width is positive, so the view starts one root-view width to the right, for example
        // 1080 for a 1080-pixel root.
        float startValue = view.getRootView().getWidth();
        return new Animator[] {
                ObjectAnimator.ofFloat(view, AppConstants.TRANSLATION_X, startValue, 0f)
        };
    }
}
