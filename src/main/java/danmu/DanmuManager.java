/*
 * Callers may use any thread: each public method posts its view work to the main looper, so adds,
 * pauses and clears run in the order they were called. show builds a single-line TextView, assigns
 * it the next line round-robin, and slides it left with a linear ObjectAnimator. The running list
 * tracks live animators so that pause, resume and clear reach every one of them, and each animator
 * removes itself and its view when it ends.
 */
package danmu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows danmu in a container over the video: each item is a TextView that crosses the container
 * from right to left on one of maxLines lines. All view work runs on the main thread.
 */
public class DanmuManager {
    /**
     * Every item takes this long to cross, whatever its width, so in a wider container items move
     * faster.
     */
    private static final long CROSS_MS = 8000;
    private final Context context;
    private final ViewGroup container;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Touched only on the main thread; loops iterate over copies because cancelling an animator
     * fires onAnimationEnd, which removes it from this list.
     */
    private final List<ObjectAnimator> running = new ArrayList<>();
    private float textSizeSp = 16f;
    private float alpha = 1f;
    private int maxLines = 3;
    /**
     * Index of the line the next item takes; it wraps at maxLines.
     */
    private int nextLine;
    /**
     * Remembered so that items shown while paused start paused as well.
     */
    private boolean paused;

    public DanmuManager(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    /**
     * A null container or item is dropped; otherwise the view is built later on the main thread.
     */
    public void add(DanmuItem item) {
        if (container == null || item == null) {
            return;
        }
        main.post(() -> show(item));
    }

    private void show(DanmuItem item) {
        TextView view = new TextView(context);
        view.setText(item.getText());
        view.setTextColor(item.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setSingleLine(true);
        if (item.getType() == 1) {
            view.setCompoundDrawablesWithIntrinsicBounds(drawable(item.getBitmap()), null, drawable(item.getBitmap2()), null);
            if (item.getBitmap1() != null) {
                view.setBackground(drawable(item.getBitmap1()));
            }
        }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // At least 1, so the line offset is never forced to zero by an empty measure.
        int lineHeight = Math.max(view.getMeasuredHeight(), 1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The line index times the item's own height: with a height of 40 px and nextLine 2, the
        // top margin is 80.
        params.topMargin = lineHeight * nextLine;
        nextLine = (nextLine + 1) % Math.max(maxLines, 1);
        container.addView(view, params);
        // Starts just past the right edge and ends fully past the left: for a 1080 px container
        // and a 300 px view, the x offset runs from 1080 to -300.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, container.getWidth(), -view.getMeasuredWidth());
        animator.setDuration(CROSS_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after cancel, so clear leaves no stale entries or views behind.
                running.remove(animator);
                container.removeView(view);
            }
        });
        running.add(animator);
        animator.start();
        // Pausing right after start freezes the new item in place until resume.
        if (paused) {
            animator.pause();
        }
    }

    private BitmapDrawable drawable(android.graphics.Bitmap bitmap) {
        // A null bitmap leaves that slot without a drawable.
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public void pause() {
        main.post(() -> {
            paused = true;
            for (ObjectAnimator a : new ArrayList<>(running)) a.pause();
        });
    }

    public void resume() {
        main.post(() -> {
            paused = false;
            for (ObjectAnimator a : new ArrayList<>(running)) a.resume();
        });
    }

    public void setShown(boolean shown) {
        if (container != null) {
            main.post(() -> container.setVisibility(shown ? View.VISIBLE : View.GONE));
        }
    }

    /** A fresh start (reset) drops the danmu on screen. */
    public void startPrepare(boolean reset) {
        if (reset) {
            clear();
        }
    }

    /** The danmu on screen belong to the old position. */
    public void seekTo(long time) {
        clear();
    }

    /**
     * resetPosition is not consulted; every replay clears the screen.
     */
    public void replay(boolean resetPosition) {
        clear();
    }

    public void release() {
        clear();
    }

    public void clear() {
        // Being posted, this runs after the shows queued before it, so items added before clear
        // are removed too.
        main.post(() -> {
            for (ObjectAnimator a : new ArrayList<>(running)) a.cancel();
            running.clear();
            if (container != null) {
                container.removeAllViews();
            }
        });
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        // Stored at once so getAlpha reflects it immediately; the container is updated on the main
        // thread.
        this.alpha = alpha;
        if (container != null) {
            main.post(() -> container.setAlpha(alpha));
        }
    }

    public void setTextSize(float textSizeSp) {
        // Only items shown after this call use the new size.
        this.textSizeSp = textSizeSp;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }
}
