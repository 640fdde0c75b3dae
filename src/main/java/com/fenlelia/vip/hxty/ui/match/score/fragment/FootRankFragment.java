/*
 * Shows a football league standings table with pull-to-refresh and the placeholder states of
 * BaseRefreshFragment. The league id comes from the newInstance arguments and is passed to the
 * view model on the first load and on each refresh. The observer in initEvents takes the stat rows
 * of the first list entry, shades alternate rows and hands them to rankAdapter. If there is
 * nothing to show, it shows the error placeholder instead.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.Router;
import app.livedata.LiveDataResult;

import com.fenlelia.vip.baselib.api.data.FootBallRankBean;
import com.fenlelia.vip.baselib.api.data.HidePageLoading;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.databinding.MijBinding;
import com.fenlelia.vip.hxty.ui.match.score.adapter.FootballRankAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description：积分榜 fragment
 */
public class FootRankFragment extends BaseRefreshFragment {

    /**
     * Inflated in createEmptyView and read by the placeholder and refresh accessors, so it must
     * exist before they are called.
     */
    private MijBinding binding;

    /**
     * Kept when the fragment has no arguments; otherwise onPreInit replaces it with the value
     * stored by newInstance.
     */
    private String leagueId = "";
    private DrameLixIntegralVM viewModel;
    private FootballRankAdapter rankAdapter;


    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    public View createEmptyView() {
        binding = MijBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onPreInit() {
        if (getArguments() == null) {
            return;
        }
        leagueId = getArguments().getString("match_foot_rank_leagueid");
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        viewModel.loadFootballRank(leagueId);
    }

    @Override
    protected void initEvents() {
        viewModel.footballRankLive.observe(this, new Observer<LiveDataResult<FootBallRankBean>>() {
            @Override
            public void onChanged(LiveDataResult<FootBallRankBean> result) {
                // Loading states are cleared on every emission, before the data is checked, so the
                // spinner and the page loading end on both the success and the error path.
                showPlaceholderContent();
                binding.refreshLayout.finishLoadMore();
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());

                if (result != null && result.getData() != null) {
                    FootBallRankBean bean = result.getData();
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        // Only the stat rows of the first list entry are shown; any further
                        // entries are ignored.
                        List<FootBallRankBean.ListDTO.StatDTO> statList = bean.getList().get(0).getStat();
                        if (statList != null && statList.size() > 0) {
                            showStats(statList);
                            return;
                        }
                    }
                }
                // Reached for a null result, null or empty data, or an empty first stat list.
                showPlaceholderErrorDefault();
            }
        });
    }

    private void showStats(List<FootBallRankBean.ListDTO.StatDTO> dataList) {
        // Row colours alternate by index: rows 0, 2 and 4 get an empty string, and rows 1 and 3
        // get #fbfbfb. The beans are changed in place before the adapter receives them.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setBgColor(i % 2 == 0 ? "" : "#fbfbfb");
        }
        rankAdapter.setNewData(dataList);
    }

    @Override
    protected void onRefresh() {
        showPlaceholderDefault();
        viewModel.loadFootballRank(leagueId);
    }

    @Override
    public void onPrepareData() {
        // Set before initData and initEvents, which both call into it.
        viewModel = getViewModel2(DrameLixIntegralVM.class);
    }

    @Override
    protected void initViews() {
        Router.INSTANCE.inject(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty list; rows arrive only through showStats.
        rankAdapter = new FootballRankAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(rankAdapter);
        // Only pull-to-refresh is used; load more is turned off.
        setLoadMoreEnabled(false);
        initRefresh();
        setNestedScrollingEnabled2(true);
    }

    /**
     * Stores the league id under the key that onPreInit reads back.
     */
    public static FootRankFragment newInstance(String leagueid) {
        Bundle args = new Bundle();
        args.putString("match_foot_rank_leagueid", leagueid);
        FootRankFragment fragment = new FootRankFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
