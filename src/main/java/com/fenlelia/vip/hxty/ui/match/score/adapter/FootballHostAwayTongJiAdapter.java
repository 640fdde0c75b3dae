/*
 * Binds one row of a home-versus-away statistics comparison: a percent bar and value text for each
 * side, with a description between them.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.FootballHostAwayValueBean;
import com.fenlelia.vip.baselib.widget.PercentLineView;

import res.IdRes;
import res.LayoutRes;

public class FootballHostAwayTongJiAdapter extends BaseQuickAdapter<FootballHostAwayValueBean, BaseViewHolder> {

    public FootballHostAwayTongJiAdapter() {
        super(LayoutRes.item_football_host_away_tongji);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballHostAwayValueBean item, int position) {
        // Views are looked up on every bind, and each side's bar gets its percent before its
        // colour.
        PercentLineView hostPercent = helper.itemView.findViewById(IdRes.plv_host);
        hostPercent.setPercent(item.getHostPercent());
        // The item's left colour is used only when the percent is above zero and the value text is
        // not "0.0" (any case). Otherwise the bar starts in the fixed colour #f2f4f9.
        hostPercent.setStartColor(item.getHostPercent() > 0 && !"0.0".equalsIgnoreCase(item.getHostValue()) ? item.getStartColorLeft() : Color.parseColor("#f2f4f9"));
        helper.setText(IdRes.tv_host_value, item.getHostValue());
        helper.setText(IdRes.tv_des, item.getDes());
        PercentLineView awayPercent = helper.itemView.findViewById(IdRes.plv_away);
        awayPercent.setPercent(item.getAwayPercent());
        // Same rule as the home bar, using the item's right-side colour.
        awayPercent.setStartColor(item.getAwayPercent() > 0 && !"0.0".equalsIgnoreCase(item.getAwayValue()) ? item.getStartColorRight() : Color.parseColor("#f2f4f9"));
        helper.setText(IdRes.tv_away_value, item.getAwayValue());
    }
}
