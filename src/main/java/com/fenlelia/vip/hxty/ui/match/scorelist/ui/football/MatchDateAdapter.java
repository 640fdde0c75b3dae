/*
 * Binds each MatchDateBean to a cell of a date strip. Today's date gets a fixed label string at
 * 14sp. Any other date shows its short month-day in el and its weekday name in un at 11sp. The
 * selected item is tinted color_b36716, while all others use color_b1b2b7.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.data.MatchDateBean;

import java.util.Date;

public class MatchDateAdapter extends BaseQuickAdapter<MatchDateBean, BaseViewHolder> {

    public MatchDateAdapter() {
        super(LayoutRes2.mgq);
    }


    @Override
    public void convert(BaseViewHolder helper, MatchDateBean item, int position) {
        // A null holder or item leaves the cell as it was last bound.
        if (helper == null || item == null)
            return;

        // Comparing formatted date strings matches any time on today's date, not just the current
        // instant.
        if (DateUtils2.formatDate(new Date()).equals(DateUtils2.formatDate(item.getDate()))) {
            helper.setText(IdRes2.un, mContext.getString(StringRes2.v3));
            helper.setTextSize(IdRes2.un, 14f);
            // The two branches pass opposite flags to setGone for el, and only the non-today
            // branch sets el's text.
            helper.setGone(IdRes2.el, false);
        } else {
            helper.setGone(IdRes2.el, true);
            helper.setText(IdRes2.el, DateUtils2.formatMonthDayShort(item.getDate().getTime()));
            helper.setText(IdRes2.un, DateUtils2.getWeekdayName(item.getDate().getTime()));
            helper.setTextSize(IdRes2.un, 11f);
        }

        if (item.getSelected()) {
            helper.setTextColor(IdRes2.el, ResourceUtils.getContext().getResources().getColor(ColorRes2.color_b36716));
            helper.setTextColor(IdRes2.un, ResourceUtils.getContext().getResources().getColor(ColorRes2.color_b36716));
        } else {
            helper.setTextColor(IdRes2.el, ResourceUtils.getContext().getResources().getColor(ColorRes2.color_b1b2b7));
            helper.setTextColor(IdRes2.un, ResourceUtils.getContext().getResources().getColor(ColorRes2.color_b1b2b7));
        }


    }
}
