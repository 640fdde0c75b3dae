/*
 * Shows the full football score list. loadData first checks MatchFilterStore for a stored sport
 * tab: when there is one and no league filter applies, a callback registered under that tab in
 * CallbackRegistryFacade supplies the schedule; otherwise, or when that result is missing or
 * failed, the base class request runs. A loaded schedule response is merged into ScoreEventHub in
 * an AsyncLoadTask, read back as list items for the current sport type, filtered, and then handed
 * to updateList. onResume and onPause keep the visible flag that the base refresh observer checks.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

import app.result.ApiResult;
import rxutil.RxJavaUtils;
import task.AsyncLoadTask;
import app.callbacks2.CallbackRegistryFacade;
import n0.DataCallback;
import adapter.ListItem;
import app.match.score.MatchFilterStore;
import app.match.score.ScoreEventHub;
import scorelist.LoadingType;
import app.strings.StringConstants;

/**
 * 足球 完整
 */
public class AllFootballFragment extends BaseFootballFragment {

    /**
     * Puts index, league id and league ids in the arguments and also sets tabIndex and leagueId on
     * the instance; league_ids is kept only in the bundle.
     */
    public static AllFootballFragment newInstanceWithLeague(int i, int leagueId, String leagueIds) {
        AllFootballFragment footballFragment = new AllFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", i);
        bundle.putInt("league_id", leagueId);
        bundle.putString("league_ids", leagueIds);
        footballFragment.setArguments(bundle);
        footballFragment.tabIndex = i;
        footballFragment.leagueId = leagueId;
        return footballFragment;
    }


    /**
     * Only tabIndex is set on the instance here; the league filter flag is carried only by the
     * bundle.
     */
    public static AllFootballFragment newInstanceWithFilter(int i, boolean isNeedLeagueFilter) {
        AllFootballFragment footballFragment = new AllFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", i);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        footballFragment.setArguments(bundle);
        footballFragment.tabIndex = i;
        return footballFragment;
    }


    /**
     * Goes straight to the base class request and skips the registry check in the override below.
     */
    private void loadDirect(LoadingType loadingType) {
        super.loadData(loadingType);
    }

    @Override
    protected void loadData(final LoadingType loadingType) {
        // A stored sport tab of 0 means there is nothing pending, so the normal request runs.
        if (!hasLeagueFilter() && MatchFilterStore.getInstance().getSportTab() > 0) {
            CallbackRegistryFacade.dispatch(MatchFilterStore.getInstance().getSportTab(), new DataCallback<ApiResult>() {
                @Override
                public void onDataArrived(ApiResult data) {
                    // The entry is removed and the stored tab is reset to 0 before the result is
                    // handled, so the next loadData takes the direct path.
                    CallbackRegistryFacade.remove(MatchFilterStore.getInstance().getSportTab());
                    MatchFilterStore.getInstance().setSportTab(0);
                    // A null or unsuccessful result falls back to the normal request, so the list
                    // is still loaded.
                    if (data != null && data.isSuccess()) {
                        scoreListVM.publishSchedule(data, loadingType);
                        refreshScoreData(loadingType);
                    } else {
                        loadDirect(loadingType);
                    }
                }
            });
        } else {
            loadDirect(loadingType);
        }
    }


    @MainThread
    protected void onDataLoaded(List<ListItem> datas, LoadingType loadType) {
        updateList(datas, loadType);
        if (loadType == LoadingType.FILTER_LOADING && visible && !StringConstants.FILTER_NAME.equals(filterConfig.name)) {
            "国家/地区".equals(filterConfig.name);
        }
    }


    @Override
    @SuppressLint("MissingInflatedId")
    protected void initViews() {
        super.initViews();
    }

    public boolean shouldShowFilter() {
        // Sport type 5 always shows the filter; otherwise only page type 2 without a league
        // filter does.
        if (getSportType() == 5) {
            return true;
        }
        return getPageType() == 2 && !needLeagueFilter;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.visible = true;
    }


    @Override
    public int getSportType() {
        // Tab index 0 maps to sport type 0 and any other index maps to 5, so shouldShowFilter is
        // always true for non-zero tabs.
        return tabIndex == 0 ? 0 : 5;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onDataLoaded(MatchScheduleTodayResponse response, LoadingType loadingType) {
        // doInBackground merges the response into ScoreEventHub and builds the list; onPostExecute
        // passes the result to the @MainThread overload above.
        RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<MatchScheduleTodayResponse, List<ListItem>>(response) {
            @Override
            public List<ListItem> doInBackground(MatchScheduleTodayResponse data) {
                ScoreEventHub.getInstance().updateFromResponse(data, loadingType);
                // Example: tabIndex 0 on page type 2 without a league filter reads sport type 0
                // with the filter flag true.
                List<ListItem> list = ScoreEventHub.getInstance().getAllData(getSportType(), shouldShowFilter());
                return filterList(list);
            }

            @Override
            public void onPostExecute(List<ListItem> result) {
                // Placeholder content is shown before the list is replaced.
                showPlaceholderContent();
                onDataLoaded(result, loadingType);
            }
        });
    }


}
