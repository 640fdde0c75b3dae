/*
 * Reports soft keyboard show and hide for one view by comparing, on each global layout pass, the
 * root view height with the view's own height. The view is held weakly, the threshold is a fifth
 * of screen height, and the first portrait pass only sets a baseline. Later passes notify only on
 * a transition: a rise above the threshold while hidden, or a fall below minus the threshold while
 * shown. ON_DESTROY unregisters the layout listener and clears the listeners and the reference.
 */
package app.support2;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;

public class KeyBoardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private List<KeyBoardChangeListener> listeners = new ArrayList<>();

    public interface KeyBoardChangeListener {
        void onKeyboardChanged(boolean visible, int height); // 回调键盘显隐和高度
    }

    private WeakReference<View> viewRef;
    private boolean keyboardShown = false;
    private int lastHeight = -1;
    private int threshold;

    /**
     * Keep the returned watcher to add listeners; registration with the view and lifecycle happens
     * in the constructor.
     */
    public static KeyBoardWatcher attach(Lifecycle lifecycle, View view) {
        return new KeyBoardWatcher(lifecycle, view);
    }

    private KeyBoardWatcher(Lifecycle lifecycle, View view) {
        this.viewRef = new WeakReference<>(view);
        // A 2400-pixel screen gives a threshold of 480.
        this.threshold = DisplayUtils.getScreenHeight(view.getContext()) / 5;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // The lambda keeps its own view reference, so removal on destroy works even after viewRef
        // is cleared.
        lifecycle.addObserver((LifecycleEventObserver)(source, event) -> onLifecycleEvent(view, source, event));

    }

    private void onLifecycleEvent(View view, LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // 在页面销毁时将自己移除
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            listeners.clear();
            viewRef = null;
        }
    }


    private void notifyListeners(boolean shown, int height) {
        for (KeyBoardChangeListener listener : listeners) {
            listener.onKeyboardChanged(shown, height);
        }
    }

    public void addKeyBoardChangeListener(KeyBoardChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        try {
            // Reached after destroy or once the view is collected.
            if (this.viewRef == null || this.viewRef.get() == null) {
                this.listeners.clear();
                return;
            }

            int visibleHeight = this.viewRef.get().getRootView().getHeight();
            // Landscape passes are skipped without touching lastHeight or keyboardShown.
            if (visibleHeight < this.viewRef.get().getRootView().getWidth()) {
                return;
            }

            int heightDiff = visibleHeight - this.viewRef.get().getHeight();

            // Minus one means no baseline yet, so the first layout only records the difference,
            // including a zero difference.
            if (heightDiff == lastHeight || lastHeight == -1) {
                // 高度没变化或首次布局，只记录高度
                lastHeight = heightDiff;
                return;
            }

            // Measured against the previous pass: lastHeight 100 and heightDiff 1000 give 900,
            // above 480, so shown with height 900. Once shown, a drop larger than the threshold
            // reports hidden with height 0.
            int deltaHeight = heightDiff - lastHeight;
            if (deltaHeight > threshold && !keyboardShown) {
                // 键盘弹出
                keyboardShown = true;
                notifyListeners(true, deltaHeight);
            } else if (deltaHeight < -threshold && keyboardShown) {
                // 键盘收起
                keyboardShown = false;
                notifyListeners(false, 0);
            }

            // The baseline moves on every portrait pass, notified or not, so each delta is against
            // the previous pass.
            lastHeight = heightDiff;
        } catch (Exception e) {
            // Any exception is logged and swallowed so the layout pass is not interrupted.
            Log.e("KeyBoard", "onGlobalLayout: ", e);
        }

    }
}
