/*
 * Keeps floating views inside the current activity, one per tag, in a static map of their
 * builders. A Builder gathers the layout, gravity, border, side mode and callbacks. Its show()
 * finds the activity behind the context, replaces any window with the same tag, inflates the
 * layout into the content frame and registers it. The static hide, show and dismiss calls then
 * look the builder up by tag: hide and show only flip visibility, while dismiss detaches the view
 * and forgets the tag. A touch listener handles dragging, keeps the view inside the border and may
 * snap it sideways.
 */
package app.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.floating.callback.FloatWindowCallbacks;
import app.floating.mode.FloatShowMode;
import app.floating.mode.FloatSideMode;

/**
 * Floating windows inside the current activity, kept by tag: a layout laid over the activity's
 * content, which the user can drag within a border and which settles at the nearer side.
 */
public final class FloatWindow {

    /** Binds the views of the layout once it is inflated. */
    public interface OnInvokeView {
        void invoke(View view);
    }

    /**
     * Maps each tag to the builder of its live window. The builder also holds the inflated view,
     * so an entry keeps that view and its context referenced until it is dismissed.
     */
    private static final Map<String, Builder> WINDOWS = new HashMap<>();

    private FloatWindow() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * A window that was hidden, or never shown, counts as not showing.
     */
    public static boolean isShowing(String tag) {
        Builder window = WINDOWS.get(tag);
        return window != null && window.view != null && window.view.getVisibility() == View.VISIBLE;
    }

    public static void hide(String tag) {
        Builder window = WINDOWS.get(tag);
        if (window != null && window.view != null) {
            window.view.setVisibility(View.GONE);
            if (window.callbacks != null) window.callbacks.onHide(window.view);
        }
    }

    public static void show(String tag) {
        Builder window = WINDOWS.get(tag);
        if (window != null && window.view != null) {
            window.view.setVisibility(View.VISIBLE);
            if (window.callbacks != null) window.callbacks.onShow(window.view);
        }
    }

    public static void dismiss(String tag) {
        // The entry is removed first, so a second dismiss of the same tag returns at once and
        // callbacks.dismiss runs once per shown window.
        Builder window = WINDOWS.remove(tag);
        if (window == null) return;
        if (window.view != null && window.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.view.getParent()).removeView(window.view);
        }
        if (window.callbacks != null) window.callbacks.dismiss();
    }

    /**
     * Does the same as dismiss(tag); force is not read.
     */
    public static void forceDismiss(String tag, boolean force) {
        dismiss(tag);
    }

    public static void dismissAll() {
        // Iterates over a copy of the tags because dismiss removes entries from the map being
        // walked.
        for (String tag : new ArrayList<>(WINDOWS.keySet())) {
            dismiss(tag);
        }
    }

    public static final class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private FloatShowMode showMode = FloatShowMode.CURRENT_ACTIVITY;
        private FloatSideMode sideMode;
        private boolean dragEnable = true;
        private String tag = "float";
        private int gravity = Gravity.START | Gravity.TOP;
        /**
         * The border is in the parent's pixels. Right and bottom default to Integer.MAX_VALUE,
         * which leaves those two sides effectively unbounded.
         */
        private int left, top, right = Integer.MAX_VALUE, bottom = Integer.MAX_VALUE;
        private FloatWindowCallbacks callbacks;
        private View view;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowMode(FloatShowMode showMode) {
            this.showMode = showMode;
            return this;
        }

        public Builder setSideMode(FloatSideMode sideMode) {
            this.sideMode = sideMode;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setBorder(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            return this;
        }

        public Builder registerCallbacks(FloatWindowCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Adds the window over the activity's content; a window with the same tag is replaced. */
        public void show() {
            Activity activity = findActivity(context);
            ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
            if (content == null) {
                if (callbacks != null) callbacks.onCreated(false, "no activity to show the window in", null);
                return;
            }
            // Because any earlier window with this tag is removed first, its dismiss callback
            // fires before the new window is created.
            dismiss(tag);
            view = LayoutInflater.from(activity).inflate(layoutId, content, false);
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            // Registered before invokeView runs, so isShowing(tag) is already true while the views
            // are bound.
            WINDOWS.put(tag, this);
            if (invokeView != null) invokeView.invoke(view);
            if (dragEnable) view.setOnTouchListener(new DragListener());
            if (callbacks != null) {
                callbacks.onCreated(true, null, view);
                callbacks.onShow(view);
            }
        }

        private final class DragListener implements View.OnTouchListener {
            private float downRawX, downRawY, startX, startY;
            private boolean dragging;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event reaches onTouchEvent first, including events that never start a
                // drag.
                if (callbacks != null) callbacks.onTouchEvent(v, event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startX = v.getX();
                        startY = v.getY();
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        // Moves under 8 pixels on both axes count as a tap. Once either axis
                        // reaches 8, dragging stays on until the next down.
                        if (!dragging && Math.abs(dx) < 8 && Math.abs(dy) < 8) return true;
                        dragging = true;
                        // The position is the start plus the finger delta, clamped to the border.
                        // For example, left 0, right 1080, width 200, start 100 and dx 900 give
                        // 1000, which is clamped to 880.
                        v.setX(clamp(startX + dx, left, right - v.getWidth()));
                        v.setY(clamp(startY + dy, top, bottom - v.getHeight()));
                        if (callbacks != null) callbacks.onDrag(v, event);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!dragging) {
                            // The listener consumes the down, so a tap is turned into a click
                            // here; a cancelled tap is dropped.
                            if (event.getActionMasked() == MotionEvent.ACTION_UP) v.performClick();
                            return true;
                        }
                        if (sideMode == FloatSideMode.RESULT_HORIZONTAL) {
                            ViewGroup parent = (ViewGroup) v.getParent();
                            // The snap width is the parent's width, or right when right is
                            // smaller; with no parent, right is used.
                            int width = Math.min(right, parent == null ? right : parent.getWidth());
                            // Snaps to whichever side the view's centre is nearer. With left 0 and
                            // width 1080, a 200-wide view at x 600 has its centre at 700, past
                            // 540, so it moves to 880.
                            boolean toRight = v.getX() + v.getWidth() / 2f > (left + width) / 2f;
                            v.setX(toRight ? width - v.getWidth() : left);
                        }
                        // Whether the finger was released over the view, measured in the view's
                        // own coordinates.
                        boolean inside = event.getX() >= 0 && event.getX() <= v.getWidth()
                                && event.getY() >= 0 && event.getY() <= v.getHeight();
                        if (callbacks != null) {
                            // Reported after any sideways snap, so callbacks see the settled
                            // position in v.
                            callbacks.onDragEnd(v, inside, (int) (event.getRawX() - downRawX));
                        }
                        return true;
                    default:
                        return false;
                }
            }
        }

        private static float clamp(float value, float min, float max) {
            // The inner max keeps the range non-empty: when the view is wider than the border, max
            // falls below min and the result is min.
            return Math.max(min, Math.min(value, Math.max(min, max)));
        }

        private static Activity findActivity(Context context) {
            // Unwraps ContextWrapper layers until an Activity turns up. A context that is no
            // wrapper, or a chain without an activity, gives null, and show() then reports
            // failure.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) return (Activity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
