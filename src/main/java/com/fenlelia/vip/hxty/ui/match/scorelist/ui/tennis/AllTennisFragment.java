/*
 * Tennis score-list tab showing all matches, built on BaseTennisFragment. newInstance puts the tab
 * type, the league id and the third argument (stored under "league_ids") into the arguments, and
 * also sets tabIndex and leagueId directly. Each loaded response is merged into the
 * BaseLiveManager for this tab type on a background task, and the full list read back from it is
 * handed to the list update. onPause and onResume keep resumed4 in step, which the base class
 * checks before a data-refresh event scrolls and refreshes.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis;

import android.os.Bundle;

import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

import pe.BaseLiveManager;
import task.AsyncLoadTask;
import adapter.ListItem;
import rxutil.RxJavaUtils;
import scorelist.LoadingType;

public class AllTennisFragment extends BaseTennisFragment {

    public static AllTennisFragment newInstance(int type, int leagueId, String date) {
        AllTennisFragment endFragment = new AllTennisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", type);
        bundle.putInt("league_id", leagueId);
        bundle.putString("league_ids", date);
        endFragment.setArguments(bundle);
        endFragment.tabIndex = type;
        endFragment.leagueId = leagueId;
        return endFragment;
    }

    @Override
    protected void onDataLoaded(MatchScheduleTodayResponse response, LoadingType loadingType) {
        RxJavaUtils.subscribeWithDefaultErrorHandler(
                new AsyncLoadTask<MatchScheduleTodayResponse, List<ListItem>>(response) {
                    @Override
                    public List<ListItem> doInBackground(MatchScheduleTodayResponse response) {
                        // The update has to run before getAllData so that the returned list
                        // already contains this response.
                        BaseLiveManager.createForType(getTabType()).updateFromResponse(response, loadingType);
                        return BaseLiveManager.createForType(getTabType()).getAllData(getSportType(), isAllOnly());
                    }

                    @Override
                    public void onResult(List<ListItem> data) {
                        // In the result callback the placeholder gives way to content before the
                        // list is updated with the same loading type.
                        showPlaceholderContent();
                        updateList(data, loadingType);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed4 = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed4 = true;
    }

    public boolean isAllOnly() {
        return false;
    }

    /**
     * Returning 0 makes isDefaultLeague() true in the base class, so a missing or stale saved
     * filter falls back to the default.
     */
    @Override
    public int getSportType() {
        return 0;
    }
}
