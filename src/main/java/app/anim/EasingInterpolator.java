/*
 * Adapts the easing curves to Android's Interpolator: getInterpolation passes the animation
 * fraction to EasingFunctions.compute with the fixed EasingType.
 */
package app.anim;

import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

public class EasingInterpolator implements Interpolator {
    private final EasingType easing;

    public EasingInterpolator(@NonNull EasingType easing) {
        this.easing = easing;
    }

    @Override
    public float getInterpolation(float p) {
        return EasingFunctions.compute(easing, p);
    }
}
