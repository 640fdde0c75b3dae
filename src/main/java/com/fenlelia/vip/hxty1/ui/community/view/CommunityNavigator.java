/*
 * Starts the post detail page through ARouter, passing the post id as the string extra "topicId"
 * that ANS.readTarget parses. openDetail, start and openPostDetail all delegate to openPost.
 * openDetailForResult adds a request code when it can, and openReply adds the boolean "isToFirst".
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a community post's detail page (/INFORMATION/ANS) by the post id; isToFirst asks the page
 * to open at its replies.
 */
public final class CommunityNavigator {
    public static final String PATH_POST_DETAIL = "/INFORMATION/ANS";

    private CommunityNavigator() {
    }

    public static void openPost(Context context, String postId) {
        // The extra key must stay "topicId" to match what ANS reads.
        ARouter.getInstance().build(PATH_POST_DETAIL).withString("topicId", postId).navigation(context);
    }

    public static void openDetail(Context context, String postId) {
        openPost(context, postId);
    }

    public static void start(Context context, String postId) {
        openPost(context, postId);
    }

    public static void openPostDetail(Context context, String postId) {
        openPost(context, postId);
    }

    public static void openDetailForResult(Context context, String postId, int requestCode) {
        // Only an Activity can receive a result, so any other Context falls back to a plain
        // navigation and the request code is dropped.
        if (context instanceof Activity) {
            ARouter.getInstance().build(PATH_POST_DETAIL).withString("topicId", postId)
                    .navigation((Activity) context, requestCode);
        } else {
            openPost(context, postId);
        }
    }

    public static void openReply(Activity activity, String postId, boolean toFirst) {
        ARouter.getInstance().build(PATH_POST_DETAIL).withString("topicId", postId)
                .withBoolean("isToFirst", toFirst).navigation(activity);
    }
}
