/*
 * Turns the football followed-matches tab into basketball's. The factories write the same bundle
 * keys and fields as the football tab, and the two overrides replace the row adapter and return
 * tab type 2.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.CollectionFootballFragment;

import adapter.ListItem;

/**
 * Basketball's followed ("关注") tab: the football list of the same tab for sport 2, shown with the
 * basketball score rows.
 */
public class CollectionBasketballFragment extends CollectionFootballFragment {

    /**
     * Single-league factory: leagueId is stored both as an argument and directly on the field,
     * while the comma-free league_ids string is kept in the bundle alone.
     */
    public static CollectionBasketballFragment newInstanceWithLeague(int index, int leagueId, String leagueIds) {
        CollectionBasketballFragment fragment = new CollectionBasketballFragment();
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
     * Filter factory: only index and the filter flag are stored, and leagueId is left as the
     * parent sets it.
     */
    public static CollectionBasketballFragment newInstanceWithFilter(int index, boolean isNeedLeagueFilter) {
        CollectionBasketballFragment fragment = new CollectionBasketballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        fragment.tabIndex = index;
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<ListItem, BaseViewHolder> createAdapter() {
        // The basketball adapter receives the inherited data list, so rows loaded by the football
        // logic are drawn as basketball score rows.
        return new ScoreBasketballAdapter(tabIndex, getDataList());
    }

    @Override
    public int getTabType() {
        return 2;
    }
}
