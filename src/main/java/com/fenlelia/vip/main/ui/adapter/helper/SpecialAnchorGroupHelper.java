/*
 * Shows special anchors as a horizontal strip of images that snaps one page at a time, with no
 * header or footer. Clicking an item calls the listener with the item and its position.
 */
package com.fenlelia.vip.main.ui.adapter.helper;

import app.res.DrawableIds;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorSpecial;

import listener.OnItemClickListener;

import res.LayoutIds;
import app.res.ResourceIds;

import java.util.List;

import app.util.ImageLoader;

public class SpecialAnchorGroupHelper extends HorizentalRecycleViewGroupHelper<AnchorSpecial> {

    public SpecialAnchorGroupHelper(RecyclerView recyclerView, List<AnchorSpecial> datas, OnItemClickListener<AnchorSpecial> listener) {
        super(recyclerView, datas, listener);
        // attachToRecyclerView throws if the view already has a fling listener, which a snap
        // helper attached by an earlier instance on the same view leaves behind. The check keeps
        // snapping attached only once per RecyclerView.
        if (null == recyclerView.getOnFlingListener()){
            PagerSnapHelper linearSnapHelper = new PagerSnapHelper();
            linearSnapHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.item_special_anchor;
    }

    @Override
    public int getHeaderLayoutId() {
        // A value of 0 tells the base helper to add no header; getFooterLayoutId does the same for
        // the footer.
        return 0;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public void initHeaderView(View headerView) {

    }

    @Override
    public void initFooterView(View footerView) {

    }

    @Override
    public void convertItem(BaseViewHolder holder, final AnchorSpecial data, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data, position);
            }
        });
        // The root of item_special_anchor must be an ImageView, or this cast throws
        // ClassCastException. The placeholder shows until the image loads.
        ImageView itemImg = (ImageView) holder.itemView;
        ImageLoader.displayWithPlaceholder(recyclerView.getContext(), data.getImage(), itemImg, DrawableIds.ic_special_placeholder);
    }
}
