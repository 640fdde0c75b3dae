/*
 * Binds ScheduleDate entries into a date strip. Each item shows either its date text or a date
 * icon, chosen by isShowDateIv. The selected flag marks the text as selected and picks the
 * selected or normal icon.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.ScheduleDate;

import app.res2.DrawableRes2;
import res.ViewIds;

public class MatchListDateRcvAdapter extends BaseQuickAdapter<ScheduleDate, BaseViewHolder> {

    protected MatchListDateRcvAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder help, ScheduleDate item, int position) {
        TextView tvDate = help.getView(ViewIds.tv_date);
        tvDate.setText(item.getDateStr());
        tvDate.setSelected(item.isSelected());
        // The two visibility calls use opposite flags, so exactly one of the text and the icon is
        // visible for any item.
        help.setVisible(ViewIds.tv_date, !item.isShowDateIv());
        help.setVisible(ViewIds.iv_date, item.isShowDateIv());
        help.setImageResource(ViewIds.iv_date, item.isSelected() ? DrawableRes2.ic_date_selected : DrawableRes2.ic_date_normal);
    }
}
