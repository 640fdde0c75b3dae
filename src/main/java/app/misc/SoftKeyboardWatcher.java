/*
 * Detects the soft keyboard by comparing the decor view's visible frame height on each global
 * layout pass. The first pass only records a baseline. After that, a drop of more than 200 pixels
 * reports the keyboard as shown and a rise of more than 200 reports it as hidden, each with the
 * difference.
 */
package app.misc;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {
    int lastHeight;
    private View rootView;
    private KeyboardListener listener;

    public SoftKeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        rootView.getWindowVisibleDisplayFrame(rect);

                        int nh = rect.height();
                        if (lastHeight == 0) {
                            lastHeight = nh;
                            return;
                        }
                        if (lastHeight == nh) return;

                        // Example: 1800 then 1000 calls onKeyboardShown(800). Changes of 200 or
                        // less return early without moving the baseline, so 1800, 1700, 1550
                        // reports 250 on the third pass.
                        if (lastHeight - nh > 200) {
                            if (listener != null)
                                listener.onKeyboardShown(lastHeight - nh);
                        } else if (nh - lastHeight > 200) {
                            if (listener != null)
                                listener.onKeyboardHidden(nh - lastHeight);
                        } else {
                            return;
                        }

                        // The baseline moves after each reported change, even when no listener is
                        // set.
                        lastHeight = nh;
                    }
                });
    }

    public void setListener(KeyboardListener listener) {
        setOnSoftKeyBoardChangeListener(listener);
    }

    private void setOnSoftKeyBoardChangeListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int h);
    }
}
