/*
 * Shows the baseball 全部 tab. newInstance stores the tab index and league filter in the arguments
 * bundle and also sets them directly on the fragment. When the base class hands over a schedule
 * response, onDataLoaded merges it into the per-tab live store inside an async task and then gives
 * the resulting item list to the adapter. The resume and pause overrides keep the inherited
 * isResumed flag current, and the base class's refresh-event handler checks that flag before
 * reacting.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball;

import android.os.Bundle;

import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

import pe.BaseLiveManager;

import task.AsyncLoadTask;

import adapter.ListItem;

import rxutil.RxJavaUtils;

import scorelist.LoadingType;

/**
 * 棒球赛程 - 全部 Tab 分页
 */
public class AllBaseballFragment extends BaseBaseballFragment {
    public static AllBaseballFragment newInstance(int index, int leagueId, String leagueIds) {
        AllBaseballFragment fragment = new AllBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        bundle.putString("league_ids", leagueIds);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * Passed to getAllData as its second argument, and fixed at false for this tab.
     */
    public boolean isAllTabFilter() {
        return false;
    }

    @Override
    public int getSportType() {
        return 0;
    }

    @Override
    protected void onDataLoaded(MatchScheduleTodayResponse response, LoadingType loadingType) {
        // doWork updates the store before reading from it, so the list returned to onResult
        // already includes this response.
        RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<MatchScheduleTodayResponse, List<ListItem>>(response) {
            @Override
            public List<ListItem> doWork(MatchScheduleTodayResponse data) {
                BaseLiveManager.createForType(getTabType())
                        .updateFromResponse(data, loadingType);
                return BaseLiveManager.createForType(getTabType())
                        .getAllData(getSportType(), isAllTabFilter());
            }

            @Override
            public void onResult(List<ListItem> dataList) {
                // The placeholder switches to content before the list is replaced, and loadingType
                // is passed through to updateList unchanged.
                showPlaceholderContent();
                updateList(dataList, loadingType);
            }
        });
    }
}
