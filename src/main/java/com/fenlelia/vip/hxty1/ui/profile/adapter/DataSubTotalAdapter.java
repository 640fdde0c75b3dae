/*
 * Fills one summary row per season and league. The header shows the year and league name, a fixed
 * row of four labels comes next, and four matching values follow. The layout id comes from the
 * caller and must contain the three MultTextView ids read here.
 */
package com.fenlelia.vip.hxty1.ui.profile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty1.ui.profile.data.DataSubTotalBean;

import app.resources.IdRes2;
import app.resources.StringRes2;

public class DataSubTotalAdapter extends BaseQuickAdapter<DataSubTotalBean, BaseViewHolder> {

    public DataSubTotalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataSubTotalBean item, int position) {
        // A null item returns before any view is touched, so the row keeps whatever its recycled
        // holder last showed.
        if (item == null) {
            return;
        }
        MultTextView headerTexts = helper.getView(IdRes2.headerTexts);
        MultTextView labelTexts = helper.getView(IdRes2.labelTexts);
        MultTextView valueTexts = helper.getView(IdRes2.valueTexts);

        headerTexts.setTexts(item.getYear() + " " + item.getLeaugeName());
        labelTexts.setTexts(
                ResourceUtils.getString(StringRes2.labelAppearances),
                ResourceUtils.getString(StringRes2.labelPlayTime),
                ResourceUtils.getString(StringRes2.labelGoalsAssists),
                ResourceUtils.getString(StringRes2.labelCards)
        );
        // Values pair with the labels above by order; for example 20 appearances with 15 starts
        // gives 20/15, and 2 yellows with 0 reds gives 2/0.
        valueTexts.setTexts(
                item.getPresence() + "/" + item.getStartingNum(),
                item.getPlayTime(),
                item.getGoals() + "/" + item.getAssist(),
                item.getYellow() + "/" + item.getRed()
        );
    }
}
