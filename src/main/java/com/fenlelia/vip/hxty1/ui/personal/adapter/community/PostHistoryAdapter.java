package com.fenlelia.vip.hxty1.ui.personal.adapter.community;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.data.CommunityPost;

import java.util.List;

import app.resources.IdRes2;

/**
 * The posts a user has viewed; a community admin also gets the more button of each post.
 */
public class PostHistoryAdapter extends PostReleaseAdapter {
    private boolean admin;

    public PostHistoryAdapter(Context context, List<CommunityPost> data) {
        super(context, data);
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    @Override
    protected void bindState(BaseViewHolder helper, CommunityPost post, int position) {
        View more = helper.getView(IdRes2.more_button);
        if (more != null) more.setVisibility(admin || isSelf(post.userId) ? View.VISIBLE : View.GONE);
    }
}
