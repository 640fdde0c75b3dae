/*
 * Detects the soft keyboard for a whole activity by listening to global layout of the first child
 * of its content frame. On each pass checkKeyboard refreshes the root height and computes a
 * visible height from the window frames. It calls the keyboard shown when the root exceeds that
 * height by more than a quarter, passing the gap as its height. Listeners hear only when the
 * visible height changes, and everything is unregistered on ON_DESTROY.
 */
package app.support2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class ActivityKeyBoardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final List<ActivityKeyBoardListener> listeners = new ArrayList<>();

    public interface ActivityKeyBoardListener {
        void onKeyboardChanged(boolean visible, int height);
    }

    private final View contentView;
    private final AppCompatActivity activity;

    private int rootHeight;          // 根布局高度
    private int lastKeyboardHeight;
    private boolean firstLayout = true;
    private int extraOffset = 0; // 根布局高度与可见区域底部的差值

    public ActivityKeyBoardWatcher(AppCompatActivity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Requires setContentView to have run so the content frame has a child; otherwise
        // contentView is null and the next call throws.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        activity.getLifecycle().addObserver((LifecycleEventObserver)(source, event) -> onLifecycleEvent(source, event));
    }

    /**
     * 计算 contentView 的可用高度
     */
    private int computeVisibleHeight(Activity activity) {
        Rect windowRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowRect);
        int statusBarTop = windowRect.top; // 状态栏高度

        Rect contentRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(contentRect);

        int bottom = contentRect.bottom;

        // 可见区域底部接近根布局高度时记录两者的差值
        if (rootHeight / 4 + bottom > rootHeight) {
            extraOffset = rootHeight - bottom;
        }

        // Continuing: status top 80 and content top 80 give 80 + 1100 - 80 + 100 = 1200, so
        // checkKeyboard sees a gap of 800, above 500, and reports shown with height 800.
        return statusBarTop + bottom - contentRect.top + extraOffset;
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            listeners.clear();
        }
    }

    private void checkKeyboard(Activity activity) {
        // Must be set before computeVisibleHeight, which reads rootHeight.
        rootHeight = contentView.getRootView().getHeight();
        int visibleHeight = computeVisibleHeight(activity);

        // lastKeyboardHeight holds the previous visible height, starting at 0, so passes with an
        // unchanged height notify nobody.
        if (visibleHeight==lastKeyboardHeight) {
            return;
        }

        int heightDiff = rootHeight - visibleHeight;
        if (heightDiff > (rootHeight / 4)) {
            notifyListeners(true, heightDiff);
        } else {
            notifyListeners(false, 0);
        }

        lastKeyboardHeight = visibleHeight;
    }

    private void notifyListeners(boolean visible, int height) {
        for (ActivityKeyBoardListener listener : listeners) {
            listener.onKeyboardChanged(visible, height);
        }
    }

    public void addKeyBoardChangeListener(ActivityKeyBoardListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        checkKeyboard(activity);
    }
}
