package com.fenlelia.vip.baselib.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Soft-keyboard toggling for the input helpers. */
public final class BaseLiveManager {
    private BaseLiveManager() {}

    /** Shows the soft keyboard when it is hidden, and hides it when it is shown. */
    @SuppressWarnings("deprecation")
    public static void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) ResourceUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
