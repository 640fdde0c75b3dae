/*
 * Binds left-right comparison rows. Each row has left and right percent texts and a
 * HistoryPercentLayout bar fed with both values and four gradient colors. The center shows either
 * plain text or a select control that joins a label and a number; in select mode the bar draws
 * only its left side.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.HistoryPercent;
import com.fenlelia.vip.hxty3.widget.HistoryPercentLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds;

import codec.StringDecoder;

/**
 * 左右占比数据适配器
 */

public class HistoryPercentRcvAdapter  extends BaseQuickAdapter<HistoryPercent, BaseViewHolder> {
    public HistoryPercentRcvAdapter() {
        super(LayoutIds.item_history_percent);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryPercent item, int position) {
        // A null item returns early and leaves whatever the row last showed.
        if (item == null) {
            return;
        }
        helper.setText(ViewIds.leftPercentTv, item.getLeftPercent());
        helper.setText(ViewIds.rightPercentTv, item.getRightPercent());
        HistoryPercentLayout historyPercentSView = helper.getView(ViewIds.percentLayout);
        historyPercentSView.setLeftValue(item.getLeft());
        historyPercentSView.setRightValue(item.getRight());
        historyPercentSView.setBarColors(
                item.getLeftStartColor(),
                item.getLeftEndColor(),
                item.getRightStartColor(),
                item.getRightEndColor()
        );

        if (item.isShowCenterSelect()) {
            //显示下拉框
            helper.setVisible(ViewIds.txtView, false);
            helper.setVisible(ViewIds.selectLl, true);
            // The label and number are joined with a decoded separator.
            helper.setText(ViewIds.containerLl, item.getCenterSelectStr() + StringDecoder.decode("", "") + item.getCenterSelectNum());
            //仅仅展示左边的可视化图
            historyPercentSView.setOnlyShowLeft(true);
        } else {
            helper.setVisible(ViewIds.txtView, true);
            helper.setVisible(ViewIds.selectLl, false);
            helper.setText(ViewIds.txtView, item.getCenter());
            //展示左右两边的可视化图
            historyPercentSView.setOnlyShowLeft(false);
        }
        // isHideArrow true hides the arrow icon; false shows it.
        helper.setGone(ViewIds.iconResIv, item.isHideArrow() == false);
        // Registers containerLl each bind, so clicks on the select area go to the adapter's child
        // click listener.
        helper.addOnClickListener(ViewIds.containerLl);
    }
}
