package com.fenlelia.vip.hxty1.ui.community.view;

import android.content.Context;

import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;

/**
 * The route name under which the post menu opens a user's ban history; the screen itself is
 * CommunityBlockHistoryActivity.
 */
public final class ALP {

    private ALP() {
    }

    public static void start(Context context, CommunityBlockBean bean) {
        CommunityBlockHistoryActivity.start(context, bean);
    }
}
