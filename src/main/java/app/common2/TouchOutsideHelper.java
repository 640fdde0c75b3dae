/*
 * Static registry for reacting to touches outside a set of tracked views: isOutsideAllViews
 * hit-tests a MotionEvent against each tracked view's rectangle in window coordinates, and
 * notifyOutsideTouch hides the soft keyboard and then calls every registered listener with
 * onClick(null). Views and listeners are held through weak references, so collected entries are
 * skipped rather than removed from the lists.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

public class TouchOutsideHelper {
    private static List<WeakReference<View>> trackedViews = new ArrayList();
    private static List<WeakReference<OnClickListener>> outsideListeners = new ArrayList();

    /**
     * The caller must keep its own strong reference or the listener may be collected and stop
     * firing; registering the same listener twice makes it fire twice.
     */
    public static void setOnTouchOutsideListener(OnClickListener listener) {
        if (listener == null) {
            return;
        }
        outsideListeners.add(new WeakReference(listener));
    }

    /**
     * True when no live tracked view contains the point, including when none are tracked. Bounds
     * are strict, so a point on an edge counts as outside, e.g. a 50×40 view at (100,200) contains
     * only x in (100,150) and y in (200,240).
     */
    public static boolean isOutsideAllViews(MotionEvent event) {
        for (WeakReference<View> weakView : trackedViews) {
            if (weakView != null) {
                View view = weakView.get();
                if (view != null) {
                    int[] location = new int[]{0, 0};
                    view.getLocationInWindow(location);
                    int left = location[0];
                    int top = location[1];
                    int bottom = view.getHeight() + top;
                    int right = view.getWidth() + left;
                    // The event's x and y are compared directly with window coordinates, so they
                    // must be in that same space.
                    if (event.getX() > ((float) left) && event.getX() < ((float) right) && event.getY() > ((float) top) && event.getY() < ((float) bottom)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static void notifyOutsideTouch(Context context) {
        if (context == null) {
            return;
        }
        hideKeyboard(context);
        for (WeakReference<OnClickListener> listenerRef : outsideListeners) {
            if (listenerRef != null) {
                // Each call is guarded so one throwing listener does not stop the rest.
                try {
                    OnClickListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onClick(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void hideKeyboard(Context context) {
        // Only an Activity context supplies the window token; other contexts do nothing, and
        // failures are logged rather than thrown.
        if (context != null && (context instanceof Activity)) {
            try {
                View decorView = ((Activity) context).getWindow().getDecorView();
                ((InputMethodManager) decorView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }
}
