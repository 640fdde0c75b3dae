// Stand-in for SVGAPlayer's SVGAImageView under the sncomponent package (not served): an ImageView
// that "plays" its SVGA drawable for the entity's length, telling its callback of each step and
// the end. Nothing is drawn (no SVGA renderer). c() = stop and clear (minified name).
package com.zalmebex.sncomponent.svgalib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    private SvgaCallback callback;
    private ValueAnimator animator;
    private int loops = 1;
    private boolean clearsAfterStop = true;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SvgaCallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void startAnimation() {
        stopAnimation(false);
        Drawable d = getDrawable();
        if (!(d instanceof SvgaDrawable)) return;
        SvgaDrawable drawable = (SvgaDrawable) d;
        SvgaVideoEntity entity = drawable.getVideoItem();
        int frames = entity == null ? 1 : Math.max(entity.getFrames(), 1);
        int fps = entity == null ? 20 : Math.max(entity.getFPS(), 1);
        animator = ValueAnimator.ofInt(0, frames - 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(frames * 1000L / fps);
        animator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        animator.addUpdateListener(a -> {
            int frame = (int) a.getAnimatedValue();
            // Only the frame number is recorded, and SvgaDrawable.draw paints nothing, so the view
            // shows nothing while it runs; SVGAPlayer's drawable renders that frame of the movie.
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                double pct = (frame + 1) / (double) frames;
                callback.onStep(frame, pct);
                callback.onProgress(frame, pct);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) return;
                if (clearsAfterStop) setImageDrawable(null);
                if (callback != null) callback.onFinished();
            }
        });
        animator.start();
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (clear) setImageDrawable(null);
    }

    public void c() {
        stopAnimation(true);
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterStop);
    }
}
