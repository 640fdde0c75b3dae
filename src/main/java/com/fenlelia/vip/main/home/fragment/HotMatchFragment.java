/*
 * Shows the hot-match page as a two-column grid built from a single LiveApi call. initViews wires
 * the adapter and a span lookup to the shared hotMatchItems list. initData, onRetry,
 * pull-to-refresh and the placeholder retry button all lead to loadData. On success,
 * showHotMatches flattens the response into header and content rows, replaces hotMatchItems in
 * place and notifies the adapter. Section headers carry a LiveMainClickListener that broadcasts a
 * type number on the event bus, and content rows open a live room or a match detail when tapped.
 */
package com.fenlelia.vip.main.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.LiveApi;
import app.res.LayoutIds;
import app.res.ViewIds;

import callback2.OwnerResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.entity.HotMatchEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.MatchLiveEntity;
import com.fenlelia.vip.baselib.data.live.data.itemdata.HotMatchDataItem;
import com.fenlelia.vip.baselib.data.live.data.itemdata.JumpLinkItem;
import com.fenlelia.vip.baselib.data.live.data.response.HotMatchResponse;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.ui.adapter.HotMatchItemQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import live.LiveRoomLauncher;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 热门赛事列表页
 */
public class HotMatchFragment extends BaseLiveFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private LiveApi dataSource = new LiveApi();

    private HotMatchItemQuickAdapter hotMatchAdapter;
    /**
     * Handed to the adapter in initViews and also read directly by the span lookup, so it must
     * only be mutated (clear/addAll), never reassigned. Reassigning it would make the lookup read
     * a different list from the one the adapter renders.
     */
    private List<HotMatchDataItem> hotMatchItems = new ArrayList<>();

    /**
     * Pull-to-refresh reloads through loadData, and load-more is switched off, so the list only
     * ever holds one full page.
     */
    @Override
    protected void initEvents() {
        super.initEvents();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        refreshLayout.setEnableLoadMore(false);

        // The retry button goes through initData, which resets the placeholder to its default
        // state before reloading.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_hot_match;
    }

    /**
     * Same sequence as initData: reset the placeholder first, then request the data.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showPlaceholderDefault();
        loadData();
    }

    /**
     * 显示热门赛事数据
     */
    public void showHotMatches(HotMatchResponse hotMatchResponse) {
        // A null response empties the adapter's data instead of touching hotMatchItems, and then
        // still falls through to the notify below.
        if (null == hotMatchResponse) {
            hotMatchAdapter.getData().clear();
        } else {
            List<HotMatchDataItem> hotMatchDataList = new ArrayList<>();
            // The recommend row is added only for a non-empty list and holds the whole list as one
            // item.
            if (null != hotMatchResponse.recommendInfoList && hotMatchResponse.recommendInfoList.size() > 0) {
                hotMatchDataList.add(new HotMatchDataItem(1, 2, hotMatchResponse.recommendInfoList));
            }

            if(null != hotMatchResponse.matchLiveList && hotMatchResponse.matchLiveList.size() > 0) {
                // Each section is a header item followed by one item per entry. The first
                // constructor argument of every entry is the list size just after its header was
                // added. For example, with a recommend row and a live header already present,
                // every live entry gets 2.
                hotMatchDataList.add(new HotMatchDataItem(2, 2, JumpLinkItem.createMatchLiveJump(new LiveMainClickListener(1))));
                int len = hotMatchDataList.size();
                // 赛事直播列表
                for(MatchLiveEntity matchLiveEntity : hotMatchResponse.matchLiveList) {
                    hotMatchDataList.add(new HotMatchDataItem(len, 3, 1, matchLiveEntity));
                }
            }

            if(null != hotMatchResponse.footballMatch && hotMatchResponse.footballMatch.size() > 0) {
                hotMatchDataList.add(new HotMatchDataItem(2, 2, JumpLinkItem.createFootballMatchJump(new LiveMainClickListener(2))));
                int len = hotMatchDataList.size();
                // 足球比赛列表
                for(HotMatchEntity hotMatchEntity : hotMatchResponse.footballMatch) {
                    hotMatchDataList.add(new HotMatchDataItem(len, 4, 1, hotMatchEntity));
                }
            }

            if(null != hotMatchResponse.basketballMatch && hotMatchResponse.basketballMatch.size() > 0) {
                hotMatchDataList.add(new HotMatchDataItem(2, 2, JumpLinkItem.createBasketballMatchJump(new LiveMainClickListener(3))));
                int len = hotMatchDataList.size();
                // 篮球比赛列表
                for(HotMatchEntity hotMatchEntity : hotMatchResponse.basketballMatch) {
                    hotMatchDataList.add(new HotMatchDataItem(len, 4, 1, hotMatchEntity));
                }
            }

            if(null != hotMatchResponse.tennisMatch && hotMatchResponse.tennisMatch.size() > 0) {
                hotMatchDataList.add(new HotMatchDataItem(2, 2, JumpLinkItem.createTennisMatchJump(new LiveMainClickListener(4))));
                int len = hotMatchDataList.size();
                // 网球比赛列表
                for(HotMatchEntity hotMatchEntity : hotMatchResponse.tennisMatch) {
                    hotMatchDataList.add(new HotMatchDataItem(len, 4, 1, hotMatchEntity));
                }
            }

            if(null != hotMatchResponse.baseballMatch && hotMatchResponse.baseballMatch.size() > 0) {
                hotMatchDataList.add(new HotMatchDataItem(2, 2, JumpLinkItem.createBaseballMatchJump(new LiveMainClickListener(5))));
                int len = hotMatchDataList.size();
                // 棒球比赛列表
                for(HotMatchEntity hotMatchEntity : hotMatchResponse.baseballMatch) {
                    hotMatchDataList.add(new HotMatchDataItem(len, 4, 1, hotMatchEntity));
                }
            }

            // The new rows are built in a separate list and swapped in at the end, so a half-built
            // list is never shown.
            hotMatchItems.clear();
            hotMatchItems.addAll(hotMatchDataList);
        }

        // Runs for both the null and the non-null branch, so the grid always redraws.
        hotMatchAdapter.notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // The request is registered through addSubscription. A null body counts as an error on the
        // success path, and a failure clears the adapter before the placeholder is chosen.
        addSubscription(dataSource.getHotMatchIndex(new OwnerResultCallback<HotMatchResponse>(getActivity()) {
            @Override
            public void onSuccess(HotMatchResponse hotMatchResponse) {
                refreshLayout.finishLoadMore();
                showPlaceholderContent();
                // The content view is shown first; then the placeholder is either hidden or
                // switched to the error state, depending on whether a body arrived.
                if(null != hotMatchResponse) {
                    showHotMatches(hotMatchResponse);
                    placeholderView.hide();
                } else {
                    showPlaceholderError("");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                refreshLayout.finishLoadMore();
                showPlaceholderContent();
                hotMatchAdapter.getData().clear();
                hotMatchAdapter.notifyDataSetChanged();
                // A code of 200 shows the error placeholder. Any other code shows the loading
                // placeholder, passing the failure message along.
                if (code == 200) {
                    showPlaceholderError("");
                } else {
                    showPlaceholderLoading(msg);
                }
            }
        }));
    }

    @Override
    protected void initData() {
        super.initData();
        showPlaceholderDefault();
        loadData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshLayout = (SmartRefreshLayout) this.findView(ViewIds.refresh_layout);
        recyclerView = (RecyclerView) findView(ViewIds.recycler_view);

        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());

        hotMatchAdapter = new HotMatchItemQuickAdapter(getContext(), hotMatchItems);
        // The grid has 2 spans, so an item whose getSpanSize returns 2 fills a full row and one
        // that returns 1 takes half a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        hotMatchAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The position indexes hotMatchItems directly, which relies on that list being the
                // same one the adapter renders.
                return hotMatchItems.get(position).getSpanSize();
            }
        });
        recyclerView.setAdapter(hotMatchAdapter);
        // 事件
        hotMatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item_container view are handled, and position 0 is always
                // ignored. Header and recommend rows hold neither entity type, so they fall
                // through both branches.
                if(position > 0 && view.getId() == ViewIds.item_container) {
                    HotMatchDataItem hotMatchItem = (HotMatchDataItem)adapter.getItem(position);
                    if(null != hotMatchItem && hotMatchItem.getData() instanceof MatchLiveEntity) {
                        MatchLiveEntity matchLiveEntity = (MatchLiveEntity)hotMatchItem.getData();

                        LiveParams params = new LiveParams(matchLiveEntity.getAnchorId());

                        LiveRoomLauncher.launch(getActivity(), params);
                    } else if(null != hotMatchItem && hotMatchItem.getData() instanceof HotMatchEntity) {
                        HotMatchEntity hotMatchEntity = (HotMatchEntity)hotMatchItem.getData();

                        // The sport id arrives as a string and must be numeric, otherwise
                        // Integer.parseInt throws NumberFormatException.
                        openMatchDetail(hotMatchEntity.getMatchId(), Integer.parseInt(hotMatchEntity.getSportId()));
                    }
                }
            }
        });
    }

    /**
     * Each header gets its own instance with a fixed type, from 1 for the live section through 5
     * for baseball. A click posts that number on the "KEY_LiveMainEvent" channel for whatever
     * observes it.
     */
    class LiveMainClickListener implements View.OnClickListener {

        private int type;

        public LiveMainClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            LiveEventBus.get("KEY_LiveMainEvent").post(type);
        }
    }
}
