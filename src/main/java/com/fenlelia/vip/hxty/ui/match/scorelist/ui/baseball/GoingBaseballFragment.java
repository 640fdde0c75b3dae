/*
 * Shows the live baseball tab. Schedule responses from the base class go through onDataLoaded,
 * which merges them into the per-tab live store with updateGoingFromResponse and shows the store's
 * in-progress score list. A second path, onCustomRefresh, loads through scoreListVM and renders
 * via showGoingList. refreshIfInitialized takes that path only when needsCustomRefresh is true,
 * and here it returns false.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball;

import android.os.Bundle;

import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.common.livedata.LiveDataObserver;

import java.util.List;

import scorelist.LoadingType;

import rxutil.RxJavaUtils;

import adapter.ListItem;

import task.AsyncLoadTask;

import pe.BaseLiveManager;

/**
 * 棒球赛程 - 即时 Tab 分页
 */
public class GoingBaseballFragment extends BaseBaseballFragment {
    public static GoingBaseballFragment newInstance(int index, int leagueId, String leagueIds) {
        GoingBaseballFragment fragment = new GoingBaseballFragment();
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
    protected void onCustomRefresh() {
        // The request starts before the observer is attached, and results arrive through
        // scoreListData.
        scoreListVM.loadMatches(getTabType(), getLeagueIndex());

        // 从 ViewModel 获取进行中比赛数据
        scoreListVM.scoreListData.observe(this, new LiveDataObserver<List<ListItem>>() {
            @Override
            public void onSuccess(List<ListItem> items) {
                markInitialized();
                getRefreshLayout().finishLoadMore();
                if (items != null && items.size() > 0) {
                    showGoingList(items);
                } else {
                    // 无数据时显示空状态
                    showEmptyIfNoData();
                }
            }
        });


    }

    @Override
    public void refreshIfInitialized(LoadingType loadingType){
        // 检查是否有自定义刷新逻辑且已经初始化
        if(needsCustomRefresh() && isInitialized() && loadingType != LoadingType.TIMER_LOADING){
            onCustomRefresh();
        }else{
            // 使用父类的默认处理逻辑
            super.refreshIfInitialized(loadingType);
        }
    }

    @Override
    protected boolean needsCustomRefresh() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    protected void showGoingList(List<ListItem> goingConfig) {
        // An empty list resets the placeholder and starts a normal load instead of clearing the
        // adapter.
        if (goingConfig == null || goingConfig.size() == 0) {
            showPlaceholderDefault();
            loadData(LoadingType.LOADING);
        } else {
            // The adapter's own list is cleared and refilled, then the whole list is redrawn.
            getAdapter().getData().clear();
            getAdapter().getData().addAll(goingConfig);
            getAdapter().notifyDataSetChanged();
            showEmptyIfNoData();
        }
    }

    @Override
    public int getSportType() {
        // Sport type 2 is not 0, so isDefaultTab is false here and loadFilterConfig does not
        // replace a missing stored filter with the default.
        return 2;
    }

    @Override
    public int getTabType() {
        return 3;
    }

    @Override
    protected void onDataLoaded(MatchScheduleTodayResponse response, LoadingType loadingType) {
        RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<MatchScheduleTodayResponse, List<ListItem>>(response) {
            @Override
            public List<ListItem> doWork(MatchScheduleTodayResponse response) {
                BaseLiveManager.createForType(getTabType())
                        .updateGoingFromResponse(response, loadingType);
                return BaseLiveManager.createForType(getTabType())
                        .getGoingScoreList();
            }

            @Override
            public void onResult(List<ListItem> list) {
                showPlaceholderContent();
                updateList(list, loadingType);
            }
        });

    }
}
