/*
 * Binds each OptionPercent into item_percent_list unchanged: both raw percentage strings go into
 * the side labels and into the PercentLayout bar, with the option name between them. It sets no
 * bar colors and computes no shares, so the bar's appearance is left to PercentLayout and the
 * layout file.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.OptionPercent;
import com.fenlelia.vip.hxty3.widget.PercentLayout;

import java.util.List;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public class PercentListRcvAdapter extends BaseQuickAdapter<OptionPercent, BaseViewHolder> {


    public PercentListRcvAdapter(List<OptionPercent> datas) {
        super(LayoutIds.item_percent_list, datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, OptionPercent item, int position) {
        helper.setText(ViewIds.tv_percent_a, item.getPercentA());
        helper.setText(ViewIds.tv_percent_b, item.getPercentB());
        helper.setText(ViewIds.tv_name, item.getName());
        PercentLayout percentLayout = helper.getView(ViewIds.percent_layout);
        percentLayout.setPercentStrings(item.getPercentA(), item.getPercentB());
    }
}
