/*
 * Binds HistoryPercent comparison rows: a label for each side, a RecentPercentLayout bar and a
 * center area. isShowValue decides whether the labels show raw values or percentage strings, and
 * the same flag is passed to the bar. isShowCenterSelect switches the center between plain text
 * and a select block.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.HistoryPercent;
import com.fenlelia.vip.hxty3.widget.RecentPercentLayout;

import codec.StringDecoder;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public class RecentPercentRcvAdapter extends BaseQuickAdapter<HistoryPercent, BaseViewHolder> {
    public RecentPercentRcvAdapter() {
        super(LayoutIds.item_recent_percent);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryPercent item, int position) {
        // A null item returns before binding, so the recycled view keeps its previous content.
        if (item == null) {
            return;
        }

        // In value mode the labels repeat the raw values; otherwise they show separate percentage
        // strings.
        if (item.isShowValue()) {
            helper.setText(ViewIds.tv_left, item.getLeft());
            helper.setText(ViewIds.tv_right, item.getRight());
        } else {
            helper.setText(ViewIds.tv_left, item.getLeftPercent());
            helper.setText(ViewIds.tv_right, item.getRightPercent());
        }
        RecentPercentLayout percentLayout = helper.getView(ViewIds.recent_percent_layout);
        // The bar always receives the raw left and right values, even when the labels show
        // percentages, and setShowValue tells it which mode applies.
        percentLayout.setLeftValue(item.getLeft());
        percentLayout.setRightValue(item.getRight());
        percentLayout.setShowValue(item.isShowValue());
        // Each item carries its own gradient start and end colors for both sides, so rows can
        // differ in color.
        percentLayout.setColors(item.getLeftStartColor(), item.getLeftEndColor(),
                item.getRightStartColor(), item.getRightEndColor());

        if (item.isShowCenterSelect()) {
            // Each branch sets both center views, so a recycled row never shows the plain text and
            // the select block together.
            helper.setVisible(ViewIds.tv_center, false);
            helper.setVisible(ViewIds.layout_center_select, true);
            // The select text is the item's string, a decoded separator, and then its number.
            helper.setText(ViewIds.tv_center_select, item.getCenterSelectStr() + StringDecoder.decode("", "") + item.getCenterSelectNum());
        } else {
            helper.setVisible(ViewIds.tv_center, true);
            helper.setVisible(ViewIds.layout_center_select, false);
            helper.setText(ViewIds.tv_center, item.getCenter());
        }
    }
}
