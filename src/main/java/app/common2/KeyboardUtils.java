/*
 * Two static soft-keyboard helpers that share no state. clearInputMethodLeak reads the
 * InputMethodManager's declared fields by reflection and sets to null each View field whose
 * context is the given one, so the manager stops holding it; hideKeyboard hides the soft input for
 * the activity's focused window.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class KeyboardUtils {
    // 清除 Android 系统中 InputMethodManager 的内存泄漏
    public static void clearInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = null;
        try {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (imm == null) {
            return;
        }
        // Only fields declared on the manager's runtime class are scanned, not inherited ones.
        Field[] declaredFields = imm.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            try {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object obj_get = field.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // The loop ends at the first View field held for another context, so View
                    // fields after it are left as they are.
                    if (v_get.getContext() == context) {
                        field.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                // A field that cannot be read or written is logged and skipped, and the scan goes
                // on.
                t.printStackTrace();
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (activity.getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }
}
