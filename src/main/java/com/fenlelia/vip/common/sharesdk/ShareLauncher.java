/*
 * Static entry points that build a share dialog and show it at once. share and showShare lead to
 * the same plain dialog as showInfoShareDialog, and showDetailShare forwards to
 * showTopicDetailDialogWithFlags.
 */
package com.fenlelia.vip.common.sharesdk;

import android.app.Activity;

import share.ShareParams;

/**
 * Opens the share dialogs: the plain share of a post or article, the detail share with its report
 * entry, and the micro-video share.
 */
public final class ShareLauncher {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private ShareLauncher() {
    }

    public static void showInfoShareDialog(Activity activity, ShareParams params) {
        new InfoShareDialog(activity, params).show();
    }

    public static void share(Activity activity, ShareParams params) {
        showInfoShareDialog(activity, params);
    }

    public static void showShare(Activity activity, ShareParams params) {
        showInfoShareDialog(activity, params);
    }

    public static void showTopicDetailDialogWithFlags(Activity activity, ShareParams params, boolean collected, boolean self,
                                                      TopicDetailShareDialog.OnShareTypeListener listener, boolean video) {
        // Passes on the activity, the params and the listener.
        new TopicDetailShareDialog(activity, params, listener).show();
    }

    public static void showDetailShare(Activity activity, ShareParams params, boolean collected, boolean self,
                                       TopicDetailShareDialog.OnShareTypeListener listener, boolean video) {
        showTopicDetailDialogWithFlags(activity, params, collected, self, listener, video);
    }

    public static void showMicroVideoShareDialog(Activity activity, ShareParams params, boolean self, boolean video,
                                                 boolean favorite, MicroVideoShareDialog.OnItemActionListener listener) {
        // The sheet gets self and favorite, which pick its delete-or-report row and its favourite
        // label.
        new MicroVideoShareDialog(activity, params, self, favorite, listener).show();
    }
}
