/*
 * Slides a view up into place by animating AppConstants.TRANSLATION_Y from its own measured height
 * down to 0.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import constants.AppConstants;

public class SlideInFromBottomProvider implements AnimatorProvider {

    @Override
    public Animator[] createAnimators(View view) {
        // This is read when the animators are built; an unmeasured view gives 0, so the view does
        // not move.
        float startValue = view.getMeasuredHeight();
        return new Animator[] {
                ObjectAnimator.ofFloat(view, AppConstants.TRANSLATION_Y, startValue, 0f)
        };
    }
}
