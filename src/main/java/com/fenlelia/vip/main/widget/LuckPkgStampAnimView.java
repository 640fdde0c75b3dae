/*
 * Container that plays a short stamp effect: each showStampAnimation call adds a fresh centred
 * image, scales it up slightly, and removes it when the animation ends. The static
 * createScaleAnimator builds the per-axis animators that the method runs together.
 */
package com.fenlelia.vip.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.res.DimenRes;
import app.res.DrawableIds;

public class LuckPkgStampAnimView extends RelativeLayout {
    public LuckPkgStampAnimView(Context context) {
        this(context,null);
    }

    public LuckPkgStampAnimView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LuckPkgStampAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a linear ObjectAnimator on any float property named by propName, so it serves scaleX,
     * scaleY or other float properties alike. Delay and duration are in milliseconds.
     */
    public static ObjectAnimator createScaleAnimator(View view, String propName, float startScale, float endScale, long duration, long startDelayTime) {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(view, propName, startScale, endScale);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setStartDelay(startDelayTime);
        scaleAnimator.setDuration(duration);
        return scaleAnimator;
    }

    public void showStampAnimation() {
        final ImageView pkgStampImage = new ImageView(getContext());
        pkgStampImage.setImageResource(DrawableIds.ic_lucky_pkg_stamp);
        // getDimension returns pixels as a float; the cast truncates it, and the same size is used
        // for both width and height.
        int dimension = (int) getContext().getResources().getDimension(DimenRes.dp_143);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dimension, dimension);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pkgStampImage.setLayoutParams(layoutParams);
        addView(pkgStampImage);
        AnimatorSet animatorSet = new AnimatorSet();
        // X and Y scale run together from 1.0 to 1.1 over 50 ms with no delay, so the image grows
        // by a tenth without distorting.
        animatorSet.play(createScaleAnimator(pkgStampImage,"scaleX",1.0f,1.1f,50,0)).with(createScaleAnimator(pkgStampImage,"scaleY",1.0f,1.1f,50,0));
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // removeViewInLayout detaches the image without requesting a new layout. Calls
                // made while an earlier stamp is still animating each add and remove their own
                // image.
                removeViewInLayout(pkgStampImage);
            }
        });
    }
}
