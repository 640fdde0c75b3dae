/*
 * Drives the soft keyboard through the system InputMethodManager, with static state linking the
 * calls. bindPanel keeps the emoji panel that showKeyboard hides before raising the keyboard.
 * setOnTouchOutsideListener keeps the listener that hideKeyboardFrom calls after hiding.
 * isKeyboardShown estimates whether the keyboard is up from how much of the decor view lies
 * outside the visible window frame. It uses the status bar height as a threshold and keeps a
 * baseline in keyboardHeight between calls.
 */
package com.fenlelia.vip.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import constants.AppConstants;

/**
 * Soft-keyboard helpers. A chat input binds its emoji panel here, so that raising the keyboard
 * closes the panel, and an outside-touch listener, told when a touch outside the input hides the
 * keyboard. (The shown-but-still-hidden case is retried by KeyboardUtils$1.)
 */
public final class KeyboardUtils {
    /**
     * The reference is weak so a bound panel does not keep its screen alive after that screen
     * closes. It starts empty, so showKeyboard works before any bindPanel.
     */
    private static WeakReference<View> boundPanel = new WeakReference<>(null);
    /**
     * There is a single global slot: a later setOnTouchOutsideListener replaces the earlier
     * listener, and it stays set until it is replaced.
     */
    private static View.OnClickListener outsideListener;

    private KeyboardUtils() {}

    private static InputMethodManager imm() {
        return (InputMethodManager) ResourceUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void bindPanel(View panel, View emojiPanel) {
        // Only emojiPanel is kept; the panel argument is ignored.
        boundPanel = new WeakReference<>(emojiPanel);
    }

    /** A chat input's small emoji/keyboard toggle gets a tap area grown within its parent. */
    public static void setupKeyboardToggle(View toggle) {
        DensityUtils.INSTANCE.expandClickArea(toggle);
    }

    /** As setupKeyboardToggle, for the toggle of an input whose other rows are passed along. */
    public static void attachViews(View toggle, View... rows) {
        // The rows are not used; only the toggle gets its larger tap area.
        setupKeyboardToggle(toggle);
    }

    public static void setOnTouchOutsideListener(View.OnClickListener listener) {
        outsideListener = listener;
    }

    public static void showKeyboard(EditText editText) {
        View panel = boundPanel.get();
        if (panel != null) panel.setVisibility(View.GONE);
        showSoftInput(editText);
    }

    public static void showSoftInput(EditText editText) {
        if (editText == null) return;
        // The view must be focusable and focused before showSoftInput, because the input method
        // serves the currently focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm().showSoftInput(editText, InputMethodManager.SHOW_FORCED, new KeyboardUtils$1());
    }

    public static void hideKeyboard(Context context) {
        // A context that is not an Activity is ignored, since hiding needs a window token from one
        // of the activity's views.
        if (context instanceof Activity) hideSoftInput((Activity) context);
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // When nothing has focus, the decor view supplies the window token instead.
        if (focus == null) focus = activity.getWindow().getDecorView();
        imm().hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void hideKeyboardFrom(View view) {
        imm().hideSoftInputFromWindow(view.getWindowToken(), 0);
        // The listener runs after the keyboard is hidden, and it receives the view as the clicked
        // view.
        if (outsideListener != null) outsideListener.onClick(view);
    }

    /** Whether a touch lands outside the focused text input of the screen in front. */
    public static boolean isTouchOutsideEditText(MotionEvent ev) {
        Activity top = ResourceUtils.getCurrentActivity();
        View focus = top != null ? top.getCurrentFocus() : null;
        // Only a press-down counts, and only while the focused view is an EditText. For example, a
        // press at raw (50, 900) against an input spanning (0,100)-(720,200) returns true.
        if (!(focus instanceof EditText) || ev.getAction() != MotionEvent.ACTION_DOWN) return false;
        Rect r = new Rect();
        focus.getGlobalVisibleRect(r);
        return !r.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /**
     * The hidden height measured while the keyboard is judged closed; later measurements subtract
     * it.
     */
    private static int keyboardHeight;

    //获取软键盘的高度
    private static int getInvisibleHeight(@NonNull final Window window) {
        //获取DecorView的可视部分
        final View decorView = window.getDecorView();
        final Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: " + (decorView.getBottom() - outRect.bottom));
        // abs keeps the difference non-negative, whichever side is larger.
        int ret = Math.abs(decorView.getBottom() - outRect.bottom);
        //差值不超过系统栏高度时视为键盘未弹出，记下该差值作为基准
        if (ret <= getSystemBarHeight() + getRawSystemBarHeight()) {
            keyboardHeight = ret;
            return 0;
        }
        // Example with a 63 px status bar, so the threshold is 126. With the keyboard closed, a
        // decor bottom of 2340 and a visible bottom of 2214 give 126, which is stored as the
        // baseline and returns 0. With the keyboard open, a visible bottom of 1200 gives 1140, so
        // the method returns 1140 - 126 = 1014.
        return ret - keyboardHeight;
    }

    /**
     * 获取状态栏高度.
     *
     * @return 状态栏高度
     */
    private static int getSystemBarHeight() {
        Resources resources = Utils.getApp().getResources();
        // The dimension is found by name at runtime using the names in AppConstants; a zero id
        // means no such resource, and the height then counts as 0.
        int resourceId = resources.getIdentifier(
                AppConstants.STATUS_BAR_RES_NAME,
                AppConstants.DIMEN_RES_TYPE,
                AppConstants.ANDROID_RES_PACKAGE
        );
        if (resourceId != 0) {
            //根据资源ID获取响应的尺寸值
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    private static int getRawSystemBarHeight() {

        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(
                AppConstants.STATUS_BAR_RES_NAME,
                AppConstants.DIMEN_RES_TYPE,
                AppConstants.ANDROID_RES_PACKAGE
        );
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Hide the soft input.
     *
     * @param view The view.
     */
    public static void hideSoftInput(@NonNull final View view) {
        InputMethodManager imm = (InputMethodManager)
                Utils.getApp().getSystemService("input_method");
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 软键盘是否显示
     */
    public static boolean isKeyboardShown(@NonNull final Activity activity) {
        // Any hidden height above the recorded baseline counts as shown. Each call may also reset
        // that baseline as a side effect.
        return getInvisibleHeight(activity.getWindow()) > 0;
    }

    /**
     * Toggle the soft input display or not.
     */
    public static void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager)
                Utils.getApp().getSystemService("input_method");
        if (imm == null) return;
        // With flags 0 the toggle does not force the keyboard, unlike the SHOW_FORCED toggle in
        // BaseLiveManager.
        imm.toggleSoftInput(0, 0);
    }
}
