/*
 * Binds one bookmaker odds row per item into item_match_ods: the company name, two home values and
 * two away values go in as text, and each of the four values gets an arrow icon. Each arrow
 * follows the sign of its own change field. Above zero shows the up drawable, below zero shows the
 * down drawable, and exactly zero hides the arrow. The adapter keeps no state of its own, and rows
 * come from the list held by BaseQuickAdapter.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.MatchOdsItem;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

public class MatchOdsRcvAdapter extends BaseQuickAdapter<MatchOdsItem, BaseViewHolder> {


    public MatchOdsRcvAdapter() {
        super(LayoutIds.item_match_ods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchOdsItem item, int position) {
        // A null row returns before anything is bound, so the recycled view keeps whatever the
        // previous item put into it.
        if (item == null) {
            return;
        }
        // String.valueOf prints each value in its plain text form, with no rounding or formatting
        // added here.
        helper.setText(ViewIds.tv_company_name, item.getCompanyName());
        helper.setText(ViewIds.tv_home_value0, String.valueOf(item.getHomeValue0()));
        helper.setText(ViewIds.tv_home_value, String.valueOf(item.getHomeValue()));
        helper.setText(ViewIds.tv_away_value0, String.valueOf(item.getAwayValue0()));
        helper.setText(ViewIds.tv_away_value, String.valueOf(item.getAwayValue()));
        ImageView ivHomeMonitor0 = helper.getView(ViewIds.iv_home_monitor0);
        ImageView ivHomeMonitor = helper.getView(ViewIds.iv_home_monitor);
        ImageView ivAwayMonitor0 = helper.getView(ViewIds.iv_away_monitor0);
        ImageView ivAwayMonitor = helper.getView(ViewIds.iv_away_monitor);
        // The three branches cover every value. For example, 0.2 shows the up arrow, 0 fails "> 0"
        // but passes ">= 0" and hides the arrow, and -0.2 shows the down arrow. INVISIBLE keeps
        // the arrow's space so the columns stay aligned, and the old drawable stays set but cannot
        // be seen.
        if (item.getHomeTeamAOdsUp0() > 0 ) {
            ivHomeMonitor0.setVisibility(View.VISIBLE);
            ivHomeMonitor0.setImageResource(DrawableRes2.ic_odds_up);
        } else if (item.getHomeTeamAOdsUp0() >= 0) {
            ivHomeMonitor0.setVisibility(View.INVISIBLE);
        } else {
            ivHomeMonitor0.setVisibility(View.VISIBLE);
            ivHomeMonitor0.setImageResource(DrawableRes2.ic_odds_down);
        }

        // Same sign rule for the second home arrow, based on its own change field.
        if (item.getHomeTeamAOdsUp() > 0) {
            ivHomeMonitor.setVisibility(View.VISIBLE);
            ivHomeMonitor.setImageResource(DrawableRes2.ic_odds_up);
        } else if (item.getHomeTeamAOdsUp() >= 0) {
            ivHomeMonitor.setVisibility(View.INVISIBLE);
        } else {
            ivHomeMonitor.setVisibility(View.VISIBLE);
            ivHomeMonitor.setImageResource(DrawableRes2.ic_odds_down);
        }

        // Same sign rule for the first away arrow.
        if (item.getAwayTeamAOdsUp0() > 0 ) {
            ivAwayMonitor0.setVisibility(View.VISIBLE);
            ivAwayMonitor0.setImageResource(DrawableRes2.ic_odds_up);
        } else if (item.getAwayTeamAOdsUp0() >= 0) {
            ivAwayMonitor0.setVisibility(View.INVISIBLE);
        } else {
            ivAwayMonitor0.setVisibility(View.VISIBLE);
            ivAwayMonitor0.setImageResource(DrawableRes2.ic_odds_down);
        }

        // Same sign rule for the second away arrow.
        if (item.getAwayTeamAOdsUp() > 0) {
            ivAwayMonitor.setVisibility(View.VISIBLE);
            ivAwayMonitor.setImageResource(DrawableRes2.ic_odds_up);
        } else if (item.getAwayTeamAOdsUp() >= 0) {
            ivAwayMonitor.setVisibility(View.INVISIBLE);
        } else {
            ivAwayMonitor.setVisibility(View.VISIBLE);
            ivAwayMonitor.setImageResource(DrawableRes2.ic_odds_down);
        }
    }
}
