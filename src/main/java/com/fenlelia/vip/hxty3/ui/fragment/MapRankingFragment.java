/*
 * Shows the ranking list for one map. The map id is stored in the arguments by newInstance and
 * read back in onPreInit. The view model fetched in onPrepareData is asked to load that map's
 * rankings in initData. Results arrive through mapRankingsLive, observed in onPrepare: a non-empty
 * list is bound to the adapter below a header, while an error or an empty result switches to the
 * placeholder. initData and onPrepare both dereference rankingViewModel, so they depend on
 * onPrepareData having run first.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.model.MapRankingBean;
import com.fenlelia.vip.hxty3.ui.adapter.MapRandingRcvAdapter;
import com.fenlelia.vip.hxty3.vm.RankingVM;

import java.util.List;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;

import app.strings.StringConstants;

/**
 * 地图排行页面
 */
public class MapRankingFragment extends BaseESportsFragment {
    /**
     * Returned by getPlaceholderView as the view used for the error and default placeholder states
     * set in onPrepare.
     */
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private RankingVM rankingViewModel;
    private MapRandingRcvAdapter rankingAdapter;
    /**
     * Created lazily on the first non-empty result and kept, so the adapter receives only one
     * header across reloads.
     */
    private View headerView;
    /**
     * Read from the arguments in onPreInit and passed unchanged to the view model in initData.
     */
    private long mapId;

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_map_ranking;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // The key must be the same one newInstance writes. Bundle.getLong returns 0 when the key
        // is absent.
        mapId = getArguments().getLong(StringDecoder.decode("", ""));
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void initData() {
        rankingViewModel.loadMapRanking(mapId);
    }

    @Override
    protected void onPrepareData() {
        // Stored here because initData and onPrepare both call into this view model.
        rankingViewModel = getViewModel2(RankingVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findView(ViewIds.placeholder_view);
        recyclerView = (RecyclerView) findView(ViewIds.recycler_view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts without rows; they are supplied later through setNewData in
        // showRankingData.
        rankingAdapter = new MapRandingRcvAdapter(null);
        recyclerView.setAdapter(rankingAdapter);
    }

    @Override
    protected void onPrepare() {
        // Observing with the fragment as lifecycle owner delivers results only while the fragment
        // is active.
        rankingViewModel.mapRankingsLive.observe(this, new LiveDataObserver<List<MapRankingBean>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                showPlaceholderError(StringDecoder.decode("", ""));
            }

            @Override
            public void onSuccess(@Nullable List<MapRankingBean> data) {
                // A null list and an empty list are handled alike, with the default placeholder
                // rather than the error text used in onError.
                if (data == null || data.size() == 0) {
                    showPlaceholderErrorDefault();
                } else {
                    showRankingData(data);
                }
            }
        });
    }

    /**
     * 绑定数据
     */
    private void showRankingData(List<MapRankingBean> data) {
        // The null check makes header inflation and addHeaderView happen once; later results only
        // replace the rows. The header is inflated without a parent.
        if (headerView == null) {
            headerView = LayoutInflater.from(getContext()).inflate(LayoutIds.header_map_ranking, null);
            rankingAdapter.addHeaderView(headerView);
        }
        rankingAdapter.setNewData(data);
        if (headerView != null) {
            // Both header labels are rewritten on every load with the same constant suffix, so
            // their text does not depend on the loaded data.
            TextView floors = headerView.findViewById(ViewIds.tv_floors);
            floors.setText(StringDecoder.decode("", "") + StringConstants.text139);

            TextView rounds = headerView.findViewById(ViewIds.tv_rounds);
            rounds.setText(StringDecoder.decode("", "") + StringConstants.text139);
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * 创建fragment
     *
     * @param mapId 地图ID
     */
    public static MapRankingFragment newInstance(long mapId) {

        Bundle args = new Bundle();
        // Uses the same argument key that onPreInit reads the map id from.
        args.putLong(StringDecoder.decode("", ""), mapId);
        MapRankingFragment fragment = new MapRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
