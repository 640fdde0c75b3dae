/*
 * Detects whether the soft keyboard is shown by comparing the window's screen height with the
 * visible display frame after each global layout. observe creates an instance, which registers
 * itself on the content view's tree observer only when both the content view and window are found.
 * A listener set afterwards is told only when visibility flips, together with the height measured
 * at that moment. Callers must call unregisterLayoutListener when done, or the content view's tree
 * observer keeps the observer registered.
 */
package keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

//Android软键盘高度不固定
public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private Window window;
    private View contentView;                               //主视图
    /**
     * Last reported visibility; only changes while a listener is set.
     */
    private boolean keyboardVisible = false;                //软键盘是否可见
    private KeyboardListener listener;                      //软键盘可见性监听

    /**
     * 软键盘可见性监听接口
     */
    public interface KeyboardListener {
        void onKeyboardChanged(boolean keyboardVisible, int keyboardHeight);
    }

    private KeyboardHeightObserver(Object target) {
        if (target == null) return;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            contentView = findActivityContent(activity);
            window = activity.getWindow();
        } else if (target instanceof Dialog) {
            Dialog dialog = (Dialog) target;
            contentView = findDialogContent(dialog);
            window = dialog.getWindow();
        }
        if (null != contentView && null != window) {
            registerLayoutListener();
        }
    }

    /**
     * 注册主视图布局监听器
     */
    private void registerLayoutListener() {
        ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(this);
    }

    /**
     * 监听Activity软键盘
     */
    public static KeyboardHeightObserver observe(Activity activity) {
        return new KeyboardHeightObserver(activity);
    }

    /**
     * 找到Activity主视图
     */
    private View findActivityContent(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * 找到Dialog的主视图
     */
    private View findDialogContent(Dialog dialog) {
        return dialog.findViewById(android.R.id.content);
    }

    /**
     * 获取屏幕可用高度
     */
    private int getScreenHeight() {
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        return point.y;
    }

    /**
     * 注销布局监听
     */
    public void unregisterLayoutListener() {
        if (null != contentView) {
            ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * 设置软键盘可见性监听，在对应页面onDestroy()中记得调用unregisterLayoutListener()取消注册
     */
    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        if (null != contentView && null != window) {
            // A zero height means the content view has not been laid out yet, so no measurement is
            // taken.
            if (contentView.getHeight() == 0) {
                return;
            }
            int screenHeight = getScreenHeight();
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            //软键盘高度
            int keyboardHeight = screenHeight - rect.bottom;
            if (null != listener) {
                // Heights up to 300 px count as hidden, so small gaps such as a navigation bar are
                // not mistaken for a keyboard; the 840 above counts as visible.
                boolean newDisplayState = keyboardHeight > 300;
                //软键盘弹起状态值改变时，回调键盘弹起/收起以及键盘高度
                if (keyboardVisible != newDisplayState) {
                    keyboardVisible = newDisplayState;
                    listener.onKeyboardChanged(keyboardVisible, keyboardHeight);
                }
            }
        }
    }

}
