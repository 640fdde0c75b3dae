/*
 * Binds replied-to posts in the reply row layout, reusing every base bind step and adding that
 * row's own like and more views.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter.community;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.data.CommunityPost;

import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

/**
 * The posts a user has replied to; like and more are passed to the item-child listener.
 */
public class PostReplyAdapter extends PostReleaseAdapter {

    public PostReplyAdapter(List<CommunityPost> data, Context context) {
        super(context, LayoutRes2.item_post_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost post, int position) {
        // Base binding runs first; the reply row's like_view and more_view are then registered,
        // and like_view's selection mirrors isLike.
        super.convert(helper, post, position);
        helper.addOnClickListener(IdRes2.like_view);
        helper.addOnClickListener(IdRes2.more_view);
        helper.getView(IdRes2.like_view).setSelected(post.isLike);
    }
}
