/*
 * Shows each tennis statistic as a name, the two values with their units, and a pair of 4dp-high
 * bars. The bar widths split a fixed length in proportion to the left and right values.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.entity.TennisMatchStatisticsUD;

import java.util.ArrayList;

import app.support2.ScreenUtil;

import density.DensityUtil;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 网球统计
 */
public class TennisMatchStatisticsAdapter extends BaseQuickAdapter<TennisMatchStatisticsUD, BaseViewHolder> {

    public TennisMatchStatisticsAdapter() {
        super(LayoutRes2.item_tennis_match_statistics, new ArrayList<TennisMatchStatisticsUD>());
    }


    @Override
    protected void convert(BaseViewHolder holder, TennisMatchStatisticsUD item, int position) {
        ((TextView) holder.getView(IdRes2.tv_left_value)).setText(item.getLeft() + item.getLeftUnit());
        ((TextView) holder.getView(IdRes2.tv_right_value)).setText(item.getRight() + item.getRightUnit());
        ((TextView) holder.getView(IdRes2.tv_statistics_name)).setText(item.getName());
        // Each bar may take at most half of the screen width minus 30dp.
        int width = (ScreenUtil.getRealWidth(mContext) - DensityUtil.dpToPx(30.0F)) / 2;
        if (item.getLeft() + item.getRight() != 0) {
            // Multiplying before dividing keeps integer precision: with left 3, right 1 and a
            // width of 300, the bars get 225 and 75 pixels.
            int w1 = item.getLeft() * width / (item.getLeft() + item.getRight());
            holder.getView(IdRes2.view_left_bar).setLayoutParams(new LinearLayout.LayoutParams(w1, DensityUtil.dpToPx(4.0F)));
            int w2 = item.getRight() * width / (item.getLeft() + item.getRight());
            holder.getView(IdRes2.view_right_bar).setLayoutParams(new LinearLayout.LayoutParams(w2, DensityUtil.dpToPx(4.0F)));
        } else {
            // When both values are zero the width calculation would divide by zero, so both bars
            // collapse to zero width instead.
            holder.getView(IdRes2.view_left_bar).setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dpToPx(4.0F)));
            holder.getView(IdRes2.view_right_bar).setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dpToPx(4.0F)));
        }
    }


}
