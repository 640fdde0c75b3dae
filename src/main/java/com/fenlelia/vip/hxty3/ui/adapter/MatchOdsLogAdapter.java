/*
 * Binds odds change records into item_odds_log rows. Each row shows home and away values in colors
 * taken from the record, the re-back value followed by a StringDecoder suffix, and the update time
 * formatted by DateUtils2 as month, day, hour and minute.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.hxty3.model.MatchOdsLogData;

import res.LayoutIds;
import res.ViewIds;

import codec.StringDecoder;

// 变盘记录
public class MatchOdsLogAdapter extends BaseQuickAdapter<MatchOdsLogData, BaseViewHolder> {

    public MatchOdsLogAdapter() {
        super(LayoutIds.item_odds_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchOdsLogData item, int position) {
        // A null record leaves the row unbound.
        if(item == null) return;
        helper.getAdapterPosition();
        TextView lvHost = helper.getView(ViewIds.tv_home_value);
        TextView lvAway = helper.getView(ViewIds.tv_away_value);
        // setTextColor takes a color value, so getHomeColorRes and getAwayColorRes must return
        // resolved colors, not resource ids.
        lvHost.setTextColor(item.getHomeColorRes());
        lvHost.setText(item.getHomeValue());
        lvAway.setTextColor(item.getAwayColorRes());
        lvAway.setText(item.getAwayValue());
        helper.setText(ViewIds.tv_re_back, item.getReBack() +StringDecoder.decode("", ""));
        helper.setText(ViewIds.tv_update_time, DateUtils2.formatMonthDayHourMinute(item.getUpdateTime()));
    }
}
