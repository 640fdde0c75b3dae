/*
 * Supplies two animators that grow a view on both axes together, taking AppConstants.SCALE_X and
 * SCALE_Y from one shared start scale up to 1f.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import constants.AppConstants;

public class ScaleAnimatorProvider implements AnimatorProvider {
    private final float startScale;
    /**
     * A default start of 0.5f means the view begins at half its size.
     */
    public ScaleAnimatorProvider() { this(0.5f);}
    public ScaleAnimatorProvider(float startScale) {
        this.startScale = startScale;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new ObjectAnimator[] {
                ObjectAnimator.ofFloat(view, AppConstants.SCALE_X, startScale, 1f),
                ObjectAnimator.ofFloat(view, AppConstants.SCALE_Y, startScale, 1f)
        };
    }
}
