package com.fenlelia.vip.hxty1.ui.personal.view;

import android.content.Context;

/**
 * The route name under which comments and collected posts open an author's space; the screen
 * itself is PersonalHomeActivity (type selects its first tab).
 */
public final class AZV {

    private AZV() {
    }

    public static void start(Context context, String userId, int type) {
        PersonalHomeActivity.start(context, userId, type);
    }
}
