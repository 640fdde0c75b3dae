/*
 * Shows a list of image URLs, each loaded resized with a placeholder, in one of two cell layouts
 * chosen once at construction. Image taps reach the host through the base adapter's child-click
 * callback.
 */
package com.fenlelia.vip.hxty1.ui.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.util.DisplayUtils;
import app.util.ImageLoader;

import app.resources.R;

public class CommunityImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityImageAdapter(List<String> data, boolean isBigCell) {
        // The layout is fixed for the adapter's lifetime, so switching between big and normal
        // cells needs a new adapter.
        super(isBigCell ?R.layout.item_community_image_big :R.layout.item_community_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ImageView image=helper.getView(R.id.iv_community_image);
        // Both cell sizes request a 66dp by 66dp image, with icon_default_info_ball as the
        // placeholder.
        ImageLoader.displayResizedWithPlaceholder(mContext, item, image, R.drawable.icon_default_info_ball, DisplayUtils.dpToPx(66), DisplayUtils.dpToPx(66));
        helper.addOnClickListener(R.id.iv_community_image);
    }
}
