/*
 * Shows the in-play football score list. Responses loaded by the base class arrive in
 * onDataLoaded. A background task feeds each response to ScoreEventHub, reads back the hub's going
 * list, optionally keeps only matches of the configured leagues, and passes the result through
 * filterList. The task's completion step switches the placeholder to content and calls updateList.
 * A separate view-model path, onCustomRefresh, can replace the adapter contents wholesale through
 * showMatches.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import app.match.score.MatchFilterStore;
import app.match.score.ScoreEventHub;
import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import task.AsyncLoadTask;

import adapter.ListItem;

import rxutil.RxJavaUtils;

import scorelist.LoadingType;

public class GoingFootballFragment extends BaseFootballFragment {

    /**
     * Unlike newLeagueFilterInstance, this also writes filterType and leagueId straight into the
     * tabIndex and leagueId fields, not only into the arguments Bundle.
     */
    public static GoingFootballFragment newLeagueInstance(int filterType, int leagueId, String leagueIds) {
        GoingFootballFragment fragment = new GoingFootballFragment();

        Bundle args = new Bundle();
        args.putInt("index", filterType);
        args.putInt("league_id", leagueId);
        args.putString("league_ids", leagueIds);
        fragment.setArguments(args);
        fragment.tabIndex = filterType;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * Only the Bundle is filled here; tabIndex and leagueId are not assigned by this factory.
     */
    public static GoingFootballFragment newLeagueFilterInstance(int filterType, boolean isNeedLeagueFilter) {
        GoingFootballFragment fragment = new GoingFootballFragment();

        Bundle args = new Bundle();
        args.putInt("index", filterType);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCustomRefresh() {
        // Each call starts a load and attaches another lifecycle-bound observer to scoreListData;
        // non-empty data replaces the adapter contents via showMatches, anything else shows the
        // empty state.
        scoreListVM.loadMatches(getTabType(),getIndexType());
        scoreListVM.scoreListData.observe(this, new LiveDataObserver<List<ListItem>>() {
            @Override
            public void onSuccess(List<ListItem> data) {
                markInitialized();
                getRefreshLayout().finishLoadMore();
                if (data != null && data.size() > 0) {
                    showMatches(data);
                } else {
                    showEmptyIfNoData();
                }
            }
        });
    }

    @Override
    public void refreshIfInitialized(LoadingType type) {
        // The custom path needs all four conditions: custom refresh enabled, already initialized,
        // not a timer tick, and a filter config saved after the hub's last update. Since
        // needsCustomRefresh returns false here, the base refresh always runs.
        if (needsCustomRefresh() && isInitialized() && type != LoadingType.TIMER_LOADING
                && MatchFilterStore.getInstance().getFilterConfigTime() > ScoreEventHub.getInstance().getLastUpdateTime()) {
            onCustomRefresh();
        } else {
            super.refreshIfInitialized(type);
        }
    }

    @MainThread
    @Override
    protected void updateList(List<ListItem> list, LoadingType type) {
        super.updateList(list, type);
    }

    @Override
    protected boolean needsCustomRefresh() {
        return false;
    }

    @Override
    public MatchFilterConfig getFilterConfig() {
        return MatchFilterStore.getInstance().getFilterConfig();
    }

    protected void showMatches(List<ListItem> items) {
        // Empty or null input shows the default placeholder and requests a fresh LOADING fetch;
        // otherwise the adapter's data is cleared and refilled, not appended.
        if (items == null || items.size() == 0) {//如果数据为空，访问一下后台
            showPlaceholderDefault();
            loadNetData(LoadingType.LOADING);
        } else {
            getAdapter().getData().clear();
            getAdapter().getData().addAll(items);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        // The filterType entry from the base parameters is dropped; a null map is returned
        // unchanged.
        Map<String, Object> params = super.buildRequestParams();
        if (params != null && params.containsKey("filterType"))
            params.remove("filterType");
        return params;
    }

    @Override
    public int getSportType() {
        return 2;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onDataLoaded(MatchScheduleTodayResponse todayMatches, LoadingType type) {
        AsyncLoadTask<MatchScheduleTodayResponse, List<ListItem>> task = new AsyncLoadTask<MatchScheduleTodayResponse, List<ListItem>>(todayMatches) {
            @Override
            public List<ListItem> doInBackground(MatchScheduleTodayResponse param) {
                // The hub is updated from this response first, so the going list read next
                // reflects it.
                ScoreEventHub.getInstance().updateGoingFromResponse(param, type);
                List<ListItem> list = ScoreEventHub.getInstance().getGoingScoreList();
                List<ListItem> list1 = new ArrayList<>();
                // With a league filter, only MatchScheduleScoreBean items whose non-null match has
                // a league id found by getLeagueKey().contains are kept, and every other item type
                // is dropped before filterList.
                if (list != null && hasLeagueFilter()) {
                    for (ListItem item : list) {
                        if (item instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
                            if (bean != null && bean.match != null && getLeagueKey().contains(String.valueOf(bean.match.getLeagueId())))
                                list1.add(item);

                        }
                    }
                    return filterList(list1);
                } else {
                    // Without a league filter, or when the hub returns null, the hub list goes to
                    // filterList as it is.
                    return filterList(list);
                }
            }

            @Override
            public void onPostExecute(List<ListItem> result) {
                // Switches from placeholder to content, then hands the result and the original
                // loading type to updateList.
                showPlaceholderContent();
                updateList(result, type);
            }
        };
        // Runs the task through RxJavaUtils with its default error handler; the returned value is
        // not kept, hence the CheckResult suppression.
        RxJavaUtils.subscribeWithDefaultErrorHandler(task);
    }
}
