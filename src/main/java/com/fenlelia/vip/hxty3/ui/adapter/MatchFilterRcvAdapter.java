/*
 * Binds MatchFilter entries, each a league name with a count, into item_match_filter rows. The
 * item's selected flag drives the selected state of the row and its icon and picks the skin colors
 * for the league and number texts, so a toggled filter changes its look once its row is bound
 * again.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.MatchFilter;

import skin.ColorUtils;

import java.util.List;

import app.res2.ColorRes2;
import res.LayoutIds;
import res.ViewIds;

public class MatchFilterRcvAdapter extends BaseQuickAdapter<MatchFilter, BaseViewHolder> {
   
    public MatchFilterRcvAdapter(List<MatchFilter> data) {
        super(LayoutIds.item_match_filter, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, MatchFilter item, int position) {
        // Selected state is set on every bind because rows are recycled; otherwise a row could
        // keep the state of the item it showed before.
        helper.itemView.setSelected(item.isSelected());
        helper.setText(ViewIds.tv_filter_league, item.getLeagueName());
        // Prefixing with an empty literal turns the count into a String for setText.
        helper.setText(ViewIds.tv_filter_number, "" + item.getNumber());
        ImageView ivIcon = helper.getView(ViewIds.iv_filter_icon);
        TextView tvLeague = helper.getView(ViewIds.tv_filter_league);
        TextView tvNum = helper.getView(ViewIds.tv_filter_number);
        ivIcon.setSelected(item.isSelected());
        // Both branches set both text colors, so a recycled row never keeps the previous item's
        // colors. When selected, league and number share one color; when not, each gets its own.
        if (item.isSelected()) {
            tvLeague.setTextColor(ColorUtils.getColor(mContext,ColorRes2.skin_67B6FF_A4D3FF));
            tvNum.setTextColor(ColorUtils.getColor(mContext,ColorRes2.skin_67B6FF_A4D3FF));
        } else {
            tvLeague.setTextColor(ColorUtils.getColor(mContext,ColorRes2.skin_B6BFCE_66FFFFFF));
            tvNum.setTextColor(ColorUtils.getColor(mContext,ColorRes2.skin_d0d7e5_4cffffff));
        }
    }
}
