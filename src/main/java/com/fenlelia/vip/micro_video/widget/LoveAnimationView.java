/*
 * Shows a heart that pops up where the user touched, then rises, grows and fades out. Each call to
 * showLoveAnimation adds a new ImageView at the touch point, runs a set of property animators on
 * it, and removes that view when the set ends. The static factories build linear animators with a
 * given duration and start delay.
 */
package com.fenlelia.vip.micro_video.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.DisplayUtils;

import app.resources.DrawableRes2;

public class LoveAnimationView extends RelativeLayout {

    private Context context;
    private float[] swayAngles = new float[]{-35, -25, 0, 25, 35};

    public LoveAnimationView(Context context) {
        super(context);
        setContext(context);
    }

    public LoveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public LoveAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    /**
     * Animates the view's "alpha" property between the two values.
     */
    public static ObjectAnimator createAlphaAnimator(View view, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * ObjectAnimator resolves the property name through the view's setter, for example setScaleX
     * for "scaleX".
     */
    public static ObjectAnimator createPropertyAnimator(View targetView, String propertyName, float value1, float value2, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, propertyName, value1, value2);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator createTranslationYAnimator(View targetView, float y1, float y2, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationY", y1, y2);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public void showLoveAnimation(MotionEvent event) {
        final ImageView imageView = new ImageView(context);
        // The image is 100dp wide, and its height keeps a 300:252 ratio, so 300 px wide gives 252
        // px high.
        int size = DisplayUtils.dpToPx(100.0f);
        int height = size * 252 / 300;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, height);
        // The margins centre the image on the touch point: a 300 px wide image touched at x 500
        // gets leftMargin 350.
        lp.leftMargin = (int) event.getX() - size / 2;
        lp.topMargin = (int) event.getY() - height / 2;
        imageView.setImageDrawable(getResources().getDrawable(DrawableRes2.love_heart));
        imageView.setLayoutParams(lp);
        addView(imageView);
        AnimatorSet animatorSet = new AnimatorSet();
        // Every animator is joined with with(), so they all start together and their delays set
        // the timing. The heart shrinks from 2x to 0.9x while fading in over 0–100 ms and settles
        // to 1x at 150–200 ms. From 400 ms it rises 600 px over 800 ms, fades out by 700 ms and
        // grows to 3x by 1100 ms.
        animatorSet.play(createPropertyAnimator(imageView, "scaleX", 2.0f, 0.9f, 100, 0))
                .with(createPropertyAnimator(imageView, "scaleY", 2.0f, 0.9f, 100, 0))
                .with(createAlphaAnimator(imageView, 0f, 1f, 100, 0))
                .with(createPropertyAnimator(imageView, "scaleX", 0.9f, 1f, 50, 150))
                .with(createPropertyAnimator(imageView, "scaleY", 0.9f, 1f, 50, 150))
                .with(createTranslationYAnimator(imageView, 0, -600, 800, 400))
                .with(createAlphaAnimator(imageView, 1f, 0, 300, 400))
                .with(createPropertyAnimator(imageView, "scaleX", 1f, 3f, 700, 400))
                .with(createPropertyAnimator(imageView, "scaleY", 1f, 3f, 700, 400));
        animatorSet.start();

        // Each call adds its own view, so removing it here stops overlapping taps from leaving
        // hearts behind.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeViewInLayout(imageView);
            }
        });
    }
}
