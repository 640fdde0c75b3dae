/*
 * Shows a step-by-step guide over the activity's decor view. The builder collects steps, each
 * pairing highlighted views with tip layouts by index. show() checks a per-label count in the
 * "guide" preferences, records the label, tells the listener and draws step 0. Each step is a
 * full-screen overlay that darkens everything except rounded holes at the views, and it places the
 * tips beside them. A tap removes the overlay and draws the next step, or ends the guide at once
 * when cancelable.
 */
package app.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.guide.model.GuideComponents;
import com.app.hubert.guide.core.Controller;
import guidelistener.GuideChangeListener;

/**
 * A first-use guide over the activity: each step dims the screen except its highlighted views and
 * shows each view's tip above or below it; a tap goes to the next step (when cancelable, it ends
 * the guide). A label is shown once, counted in preferences.
 */
public class GuideBuilder {

    private final Activity activity;
    private String label = "";
    private boolean cancelable;
    private final List<GuideComponents> steps = new ArrayList<>();
    private boolean showOnce = true;
    private GuideChangeListener listener;
    /**
     * Passed to the listener on show and on removal; nothing else here uses it.
     */
    private final Controller controller = new Controller();

    private GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GuideBuilder with(Fragment fragment) {
        return new GuideBuilder(fragment.getActivity());
    }

    public static GuideBuilder with(Activity activity) {
        return new GuideBuilder(activity);
    }

    /** Off: the guide shows each time, not only once per label. */
    public GuideBuilder setShowOnce(boolean showOnce) {
        this.showOnce = showOnce;
        return this;
    }

    /** Told when the guide is shown and when its last step is gone. */
    public GuideBuilder addListener(GuideChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GuideBuilder addComponent(GuideComponents components) {
        steps.add(components);
        return this;
    }

    public void show() {
        // Nothing is shown or recorded without a live activity and at least one step.
        if (activity == null || activity.isFinishing() || steps.isEmpty()) return;
        SharedPreferences preferences = activity.getSharedPreferences("guide", Activity.MODE_PRIVATE);
        if (showOnce && preferences.getInt(label, 0) > 0) return;
        // The label is marked even when showOnce is off, so a later guide with the same label and
        // showOnce on skips it.
        preferences.edit().putInt(label, 1).apply();
        if (listener != null) listener.onShowed(controller);
        showStep((ViewGroup) activity.getWindow().getDecorView(), 0);
    }

    private void showStep(ViewGroup decor, int index) {
        // Running past the last step, whether by finishing or by cancelling, is the only place
        // onRemoved fires.
        if (index >= steps.size()) {
            if (listener != null) listener.onRemoved(controller);
            return;
        }
        GuideComponents step = steps.get(index);
        List<RectF> holes = new ArrayList<>();
        FrameLayout overlay = new FrameLayout(activity) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void dispatchDraw(Canvas canvas) {
                // Drawn in an offscreen layer so CLEAR erases only the dim fill, leaving the holes
                // see-through to the activity below. The tips are drawn after the restore, on top.
                int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(0xb3000000);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                for (RectF hole : holes) canvas.drawRoundRect(hole, 12, 12, paint);
                paint.setXfermode(null);
                canvas.restoreToCount(layer);
                super.dispatchDraw(canvas);
            }
        };
        overlay.setWillNotDraw(false);
        int[] at = new int[2];
        for (int i = 0; i < step.views.size(); i++) {
            View view = step.views.get(i);
            if (view == null) continue;
            // Window coordinates suit the overlay because it fills the decor view. A view not yet
            // laid out has zero size and gives an empty hole.
            view.getLocationInWindow(at);
            RectF hole = new RectF(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            holes.add(hole);
            // options are read by the same index as views, so a null view skips its option as
            // well.
            View tip = LayoutInflater.from(activity).inflate(step.options.get(i).layoutRes, overlay, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) hole.left;
            if (step.options.get(i).gravity == Gravity.TOP) {
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                // Anchored at the bottom so the tip's bottom edge sits offset pixels above the
                // view. A 2000-pixel decor, hole top 500 and offset 20 give bottomMargin 1520, so
                // the tip's bottom is at 480.
                lp.bottomMargin = decor.getHeight() - (int) hole.top + step.options.get(i).offset;
            } else {
                // Any gravity other than TOP puts the tip offset pixels below the view,
                // left-aligned with it.
                lp.topMargin = (int) hole.bottom + step.options.get(i).offset;
            }
            overlay.addView(tip, lp);
        }
        overlay.setOnClickListener(v -> {
            decor.removeView(overlay);
            // When cancelable, the first tap jumps to steps.size(), which ends the guide and calls
            // onRemoved.
            showStep(decor, cancelable ? steps.size() : index + 1);
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
