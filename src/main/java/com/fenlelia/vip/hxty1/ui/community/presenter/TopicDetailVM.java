package com.fenlelia.vip.hxty1.ui.community.presenter;

import android.text.TextUtils;

import com.fenlelia.vip.hxty1.data.CommunityPost;

/**
 * The item types of a post in the topic lists: 2 a video post, 1 a post with pictures, 3 a post
 * with a vote, 0 plain text.
 */
public class TopicDetailVM {

    public static int resolveViewType(CommunityPost post) {
        if (!TextUtils.isEmpty(post.getVideoUrl())) {
            return 2;
        }
        if (post.getPostImgLists() != null && !post.getPostImgLists().isEmpty()) {
            return 1;
        }
        return post.vote != null ? 3 : 0;
    }

    public static int resolveItemViewType(CommunityPost post) {
        return resolveViewType(post);
    }
}
