/*
 * Reuses the community post binding, but hides the circle tag and also reports taps on the option
 * icon through the base adapter's child-click callback.
 */
package com.fenlelia.vip.hxty1.ui.community;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.widget.CircleTag;

import app.resources.R;

public class CommunityCircleAdapter extends
        CommunityHotAdapter {
    @Override
    protected void bindPost(BaseViewHolder holder, CommunityPost data, int position) {
        // The parent binding runs first, and the tag is hidden afterwards even though the parent
        // still registers it as a clickable child.
        super.bindPost(holder, data, position);
        CircleTag tagCircle = holder.getView(R.id.tag_circle);
        tagCircle.setVisibility(View.GONE);
        holder.addOnClickListener(R.id.iv_circle_option);
    }

    protected CommunityCircleAdapter() {
        super(null);
    }
}
