package app.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the entry animators for a view that appears.
 */
public interface AnimatorProvider {
    Animator[] createAnimators(View view);
}
