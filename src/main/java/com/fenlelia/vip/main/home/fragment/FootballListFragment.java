/*
 * Loads hot matches for one sport and shows them in a two-column grid, with pull-to-refresh and a
 * placeholder for the loading, empty and error states. initViews wires the refresh layout, the
 * adapter and click handling. initData and the retry paths call requestMatches, whose callback
 * rebuilds matchItems, the list that the adapter and the span lookup read. The loading flag allows
 * one request at a time, and subclasses change the sport only through getSportType.
 */
package com.fenlelia.vip.main.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.entity.HotMatchEntity;
import com.fenlelia.vip.baselib.data.live.data.itemdata.RoomMatchItem;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.main.ui.adapter.MatchItemQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;
import res.ViewIds;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import callback2.OwnerResultCallback;

import app.bridge.LiveApi;

public class FootballListFragment extends BaseLiveFragment {
    private RecyclerView            recyclerView;
    private MatchItemQuickAdapter   adapter;
    private LiveApi repository       = new LiveApi();
    /**
     * The same list instance is handed to the adapter and read by the span lookup, so it is
     * cleared and refilled in place and never replaced.
     */
    private List<RoomMatchItem>     matchItems       = new ArrayList<>();
    private PlaceholderView         emptyPlaceholder;
    /**
     * Stays false until the first response arrives; onCreate resets it so a new fragment shows the
     * default placeholder on its first load.
     */
    private boolean                 loaded           = false;
    private SmartRefreshLayout      refreshLayout;
    /**
     * Blocks overlapping requests; initViews resets it so a recreated view can request again.
     */
    private boolean                 loading          = false;

    @Override
    protected void initEvents() {
        super.initEvents();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                FootballListFragment.this.requestMatches();
            }
        });
        // Load more is off, so the list is only ever refreshed as a whole.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_match_list;
    }

    @Override
    public void onRetry() {
        showPlaceholderDefault();
        requestMatches();
    }

    @Override
    protected void initData() {
        super.initData();
        // The default placeholder appears only before the first response; later reloads leave the
        // current content visible while the request runs.
        if (!loaded) {
            showPlaceholderDefault();
        }
        requestMatches();
    }

    public int getSportType() {
        return 1;
    }

    public void requestMatches() {
        // A call made while a request is in flight is dropped, for example a pull-to-refresh
        // during the initial load.
        if (loading) {
            return;
        }
        loading = true;
        // The returned Disposable goes into the base class's set, so the request is cleared when
        // the view is destroyed.
        addSubscription(repository.getHotMatchEntities(getSportType(), new OwnerResultCallback<List<HotMatchEntity>>(getActivity()) {
            @Override
            public void onFailed(int errorCode, String errorDesc) {
                FootballListFragment.this.loaded = true;
                FootballListFragment.this.loading = false;
                FootballListFragment.this.refreshLayout.finishLoadMore();
                FootballListFragment.this.showPlaceholderContent();
                // On failure all earlier rows are removed before the placeholder state is chosen.
                FootballListFragment.this.adapter.getData().clear();
                FootballListFragment.this.adapter.notifyDataSetChanged();
                // Error code 200 shows the error placeholder with empty text; any other code
                // passes errorDesc to the loading placeholder.
                if (errorCode == 200) {
                    FootballListFragment.this.showPlaceholderError("");
                } else {
                    FootballListFragment.this.showPlaceholderLoading(errorDesc);
                }
            }

            @Override
            public void onSuccess(List<HotMatchEntity> data) {
                FootballListFragment.this.loaded = true;
                FootballListFragment.this.loading = false;
                FootballListFragment.this.refreshLayout.finishLoadMore();
                FootballListFragment.this.showPlaceholderContent();
                FootballListFragment.this.matchItems.clear();
                // Each entity is wrapped in a RoomMatchItem; null or empty data shows the error
                // placeholder with an empty message instead of an empty grid.
                if (data != null && data.size() > 0) {
                    for (HotMatchEntity item : data) {
                        FootballListFragment.this.matchItems.add(new RoomMatchItem(0, 1, item));
                    }
                    FootballListFragment.this.emptyPlaceholder.hide();
                } else {
                    FootballListFragment.this.showPlaceholderError("");
                }
                FootballListFragment.this.adapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.loading = false;
        this.refreshLayout = findView(ViewIds.refresh_layout);
        this.recyclerView = findView(ViewIds.recycler_view);
        this.refreshLayout.setRefreshHeader(createHeader());
        this.refreshLayout.setRefreshFooter(createFooter());
        // Looked up by the same id as the base class's placeholderView.
        this.emptyPlaceholder = findView(ViewIds.placeholder_view);
        this.adapter = new MatchItemQuickAdapter(getContext(), this.matchItems);
        // Two spans per row; each item's getSpanSize decides whether it takes one column (1) or
        // the full row (2).
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        this.recyclerView.setLayoutManager(manager);
        this.adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int position) {
                // Indexes matchItems by adapter position, so the adapter's rows must match that
                // list one to one.
                return FootballListFragment.this.matchItems.get(position).getSpanSize();
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                RoomMatchItem item = (RoomMatchItem) adapter.getItem(i);
                if (item != null && item.getData() != null) {
                    HotMatchEntity match = item.getData();
                    // getSportId is parsed with Integer.parseInt, so a non-numeric value throws
                    // NumberFormatException; rows without data are ignored.
                    FootballListFragment.this.openMatchDetail(match.getMatchId(), Integer.parseInt(match.getSportId()));
                }
            }
        });
        // This listener reruns initData, while the base class registers onRetry through
        // setPageErrorRetryListener; if both fields refer to the same view, whichever is set later
        // replaces the other.
        this.emptyPlaceholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FootballListFragment.this.initData();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset here so the first initData of this instance shows the default placeholder.
        this.loaded = false;
    }
}
