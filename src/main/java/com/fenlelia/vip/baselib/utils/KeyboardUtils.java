package com.fenlelia.vip.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Soft-keyboard helpers. A chat input binds its emoji panel here, so that raising the keyboard
 * closes the panel, and an outside-touch listener, told when a touch outside the input hides the
 * keyboard. (The shown-but-still-hidden case is retried by KeyboardUtils$1.)
 */
public final class KeyboardUtils {
    private static WeakReference<View> boundPanel = new WeakReference<>(null);
    private static View.OnClickListener outsideListener;

    private KeyboardUtils() {}

    private static InputMethodManager imm() {
        return (InputMethodManager) ResourceUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void bindPanel(View panel, View emojiPanel) {
        boundPanel = new WeakReference<>(emojiPanel);
    }

    /** A chat input's small emoji/keyboard toggle gets a tap area grown within its parent. */
    public static void setupKeyboardToggle(View toggle) {
        DensityUtils.INSTANCE.expandClickArea(toggle);
    }

    /** As setupKeyboardToggle, for the toggle of an input whose other rows are passed along. */
    public static void attachViews(View toggle, View... rows) {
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
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm().showSoftInput(editText, InputMethodManager.SHOW_FORCED, new KeyboardUtils$1());
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) hideSoftInput((Activity) context);
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        imm().hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void hideKeyboardFrom(View view) {
        imm().hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (outsideListener != null) outsideListener.onClick(view);
    }

    /** Whether a touch lands outside the focused text input of the screen in front. */
    public static boolean isTouchOutsideEditText(MotionEvent ev) {
        Activity top = ResourceUtils.getCurrentActivity();
        View focus = top != null ? top.getCurrentFocus() : null;
        if (!(focus instanceof EditText) || ev.getAction() != MotionEvent.ACTION_DOWN) return false;
        Rect r = new Rect();
        focus.getGlobalVisibleRect(r);
        return !r.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
