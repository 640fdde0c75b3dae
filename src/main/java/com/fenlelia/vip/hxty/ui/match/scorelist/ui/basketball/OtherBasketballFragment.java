/*
 * Adapts the football schedule and results tab to basketball. One class serves both tabs, told
 * apart only by the index the factory receives: the index pages pass 2 for schedule and 3 for
 * results.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.OtherFootballFragment;

import adapter.ListItem;

/**
 * Basketball's schedule and result ("赛程"/"赛果") tab: the football list of the same tab for sport 2, shown with the
 * basketball score rows.
 */
public class OtherBasketballFragment extends OtherFootballFragment {

    /**
     * Single-league factory: the id lands in both the bundle and leagueId, and league_ids only in
     * the bundle.
     */
    public static OtherBasketballFragment newLeagueInstance(int index, int leagueId, String leagueIds) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        args.putString("league_ids", leagueIds);
        fragment.setArguments(args);
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * Filter factory: leagueId is not touched, and the index decides between schedule and results.
     */
    public static OtherBasketballFragment newLeagueFilterInstance(int index, boolean isNeedLeagueFilter) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        fragment.tabIndex = index;
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<ListItem, BaseViewHolder> createAdapter() {
        // Gives the basketball adapter the same tabIndex, so schedule and result instances can
        // render differently from one adapter class.
        return new ScoreBasketballAdapter(tabIndex, getDataList());
    }

    @Override
    public int getTabType() {
        return 2;
    }
}
