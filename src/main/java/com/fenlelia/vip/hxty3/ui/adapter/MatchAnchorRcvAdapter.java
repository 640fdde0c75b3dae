/*
 * Fills one list row per Anchor: the anchor image is loaded into the head view through the image
 * loader with a placeholder drawable, and the live title and anchor name are set as text.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.Anchor;

import app.res2.DrawableRes2;
import res.ViewIds;

import app.util.ImageLoader;

// 直播源列表
public class MatchAnchorRcvAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {
    private Context context;

    protected MatchAnchorRcvAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Anchor el, int position) {
        ImageView ivHead=helper.getView(ViewIds.iv_anchor_head);
        TextView tvTitle=helper.getView(ViewIds.tv_live_title);

        // Uses mContext, the context held by the base adapter, for the image load.
        ImageLoader.displayWithPlaceholder(mContext,el.getAnchorImg(),ivHead,DrawableRes2.ic_anchor_placeholder);
        tvTitle.setText(el.getLiveTitle());
        helper.setText(ViewIds.tv_anchor_name,el.getAnchorname());
    }
}
