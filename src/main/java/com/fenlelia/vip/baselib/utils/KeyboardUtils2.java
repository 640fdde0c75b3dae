package com.fenlelia.vip.baselib.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import constants.AppConstants;

public final class KeyboardUtils2 {

    private static int keyboardHeight;

    //获取软键盘的高度
    private static int getInvisibleHeight(@NonNull final Window window) {
        //获取DecorView的可视部分
        final View decorView = window.getDecorView();
        final Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: " + (decorView.getBottom() - outRect.bottom));
        int ret = Math.abs(decorView.getBottom() - outRect.bottom);
        //差值不超过系统栏高度时视为键盘未弹出，记下该差值作为基准
        if (ret <= getSystemBarHeight() + getRawSystemBarHeight()) {
            keyboardHeight = ret;
            return 0;
        }
        return ret - keyboardHeight;
    }

    /**
     * 获取状态栏高度.
     *
     * @return 状态栏高度
     */
    private static int getSystemBarHeight() {
        Resources resources = Utils.getApp().getResources();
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
        int statusBarHeight2 = resources.getDimensionPixelSize(resourceId);
        return statusBarHeight2;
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
        return getInvisibleHeight(activity.getWindow()) > 0;
    }

    /**
     * Toggle the soft input display or not.
     */
    public static void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager)
                Utils.getApp().getSystemService("input_method");
        if (imm == null) return;
        imm.toggleSoftInput(0, 0);
    }


}
