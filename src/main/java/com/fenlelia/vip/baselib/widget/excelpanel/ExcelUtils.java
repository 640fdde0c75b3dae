/*
 * A null-or-empty list check and a dp to pixel conversion.
 */
package com.fenlelia.vip.baselib.widget.excelpanel;

import android.content.Context;

import java.util.List;

/** Small helpers of the excel panel. */
public final class ExcelUtils {
    private ExcelUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static int dpToPx(int dp, Context context) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
