package com.fenlelia.vip.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenlelia.vip.common.baseapp.BaseApplication;

/** The application, the main thread and a one-value callback. */
public final class Utils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    public interface DateCallback<T> {
        void onCall(T value);
    }

    public static Application getApp() {
        return BaseApplication.getInstance();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Closes the soft keyboard of a finishing activity, so the input method lets go of its views. */
    public static void b(Activity activity) {
        View focus = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
