package app.floating.callback;

import android.view.MotionEvent;
import android.view.View;

/** What a floating window reports: created, shown, hidden, dismissed, touched, dragged and released. */
public interface FloatWindowCallbacks {
    void onCreated(boolean success, String message, View floatRootView);

    void onShow(View floatRootView);

    void onHide(View floatRootView);

    void dismiss();

    void onTouchEvent(View floatRootView, MotionEvent event);

    void onDrag(View floatRootView, MotionEvent event);

    /** dragDirection is how far the finger moved sideways, in pixels (right is positive). */
    void onDragEnd(View floatRootView, boolean touchInside, int dragDirection);
}
