/*
 * Reuses the football All tab for basketball. The two factories fill the same argument keys and
 * fields that the football list reads, and the overrides swap in the basketball adapter and report
 * tab type 2.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.AllFootballFragment;

import adapter.ListItem;

/**
 * Basketball's full ("完整") tab: the football list of the same tab for sport 2, shown with the
 * basketball score rows.
 */
public class AllBasketballFragment extends AllFootballFragment {

    /**
     * Fixes one league. leagueId is set on the field as well as in the arguments, while league_ids
     * goes only into the bundle.
     */
    public static AllBasketballFragment newInstanceWithLeague(int index, int leagueId, String leagueIds) {
        AllBasketballFragment fragment = new AllBasketballFragment();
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
     * Filter variant. leagueId is not set here, so it keeps whatever value the parent class gives
     * it.
     */
    public static AllBasketballFragment newInstanceWithFilter(int index, boolean isNeedLeagueFilter) {
        AllBasketballFragment fragment = new AllBasketballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        fragment.tabIndex = index;
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<ListItem, BaseViewHolder> createAdapter() {
        // Built from tabIndex and getDataList. A fragment made without a factory passes the
        // parent's default tabIndex.
        return new ScoreBasketballAdapter(tabIndex, getDataList());
    }

    @Override
    public int getTabType() {
        return 2;
    }
}
