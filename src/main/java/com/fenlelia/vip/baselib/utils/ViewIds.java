package com.fenlelia.vip.baselib.utils;

import android.content.Context;
import android.widget.Toast;

import com.fenlelia.vip.R;

/**
 * Tells the user how a report ended: type 1 is a report that the server accepted.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static void showResult(Context context, int type) {
        if (context == null) return;
        int text = type == 1 ? R.string.report_success : R.string.report_failed;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
