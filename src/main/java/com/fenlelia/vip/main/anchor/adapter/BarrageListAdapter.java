/*
 * Binds barrage packs in a selectable list. Each row shows a level label, three image slices and a
 * count. Selected items get a highlight background, and unselected items get none.
 */
package com.fenlelia.vip.main.anchor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.LivePackData;

import app.res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

import java.util.List;

import app.util.ImageLoader;

public class BarrageListAdapter extends BaseQuickAdapter<LivePackData, BaseViewHolder> {


    public BarrageListAdapter(@Nullable List<LivePackData> data) {
        super(LayoutIds.item_barrage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePackData item, int position) {
        RelativeLayout rlBarrage = helper.getView(ViewIds.rl_barrage);
        ImageView ivTopBarrage = helper.getView(ViewIds.iv_barrage_left);
        ImageView ivMiddleBarrage = helper.getView(ViewIds.iv_barrage_bottom);
        ImageView ivBottomBarrage = helper.getView(ViewIds.iv_barrage_right);
        TextView tvType = helper.getView(ViewIds.tv_barrage_level);
        TextView tvCount = helper.getView(ViewIds.tv_barrage_count);

        // Selection comes only from the item's own flag. A null background clears the highlight on
        // recycled rows, so changing the selection needs the items updated and rebound.
        rlBarrage.setBackground(item.isSelected() ? ContextCompat.getDrawable(mContext, DrawableIds.bg_barrage_selected) : null);

        // Example: sorted 3 gives "V3"; count 5 gives "X5" below.
        tvType.setText("V"+item.getSorted());
        // The left, bottom and right URLs are each loaded with placeholder 0 into the views held
        // as ivTopBarrage, ivMiddleBarrage and ivBottomBarrage.
        ImageLoader.displayUrlWithPlaceholder(mContext,item.getColorBarrageLeftUrl(),ivTopBarrage,0);
        ImageLoader.displayUrlWithPlaceholder(mContext,item.getColorBarrageBottomUrl(),ivMiddleBarrage,0);
        ImageLoader.displayUrlWithPlaceholder(mContext,item.getColorBarrageRightUrl(),ivBottomBarrage,0);

        tvCount.setText("X"+item.getCount());
    }
}
