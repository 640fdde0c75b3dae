/*
 * Shows a basketball league standings table with pull-to-refresh and the placeholder states of
 * BaseRefreshFragment. The league id comes from the newInstance arguments. For league "580" the
 * result is split into western and eastern conference lists and a two-tab selector switches
 * between them, while any other league shows a single list. The view model result is observed in
 * initEvents and sorted into the three list fields, and the list for the current tab or league
 * goes to rankAdapter through showRankList. selectedTab is shared by the observer and the tab
 * listener, so a refresh keeps the tab the user picked.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks3.TabSelectorAdapter;
import app.livedata.LiveDataResult;

import com.fenlelia.vip.baselib.api.data.BasketBallRankBean;
import com.fenlelia.vip.baselib.api.data.HidePageLoading;
import com.fenlelia.vip.baselib.api.data.IntegralBasketballUseData;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.widget.TabSelector;
import com.fenlelia.vip.hxty.databinding.MicBinding;
import com.fenlelia.vip.hxty.ui.match.score.adapter.BasketRankingAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description：积分榜 fragment
 */
public class BaseketballRankFragment extends BaseRefreshFragment {

    /**
     * Created in createEmptyView. The placeholder, the refresh layout and initViews all read it,
     * so createEmptyView has to run before them.
     */
    private MicBinding binding;

    /**
     * Kept when the fragment has no arguments. The value "580" is the one that turns on the
     * conference tabs.
     */
    private String leagueId = "580";
    private DrameLixIntegralVM viewModel;
    private BasketRankingAdapter rankAdapter;

    /**
     * Raw lists filled from the latest result. The western and eastern lists back the two tabs,
     * and otherList is used for every other league.
     */
    private List easternList = new ArrayList();
    private List westernList = new ArrayList();

    private List otherList = new ArrayList();

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    public View createEmptyView() {
        binding = MicBinding.inflate(getLayoutInflater());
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
        viewModel.loadBasketballRank(leagueId);
    }

    @Override
    protected void initEvents() {
        // Every emission first clears the loading states: it shows content, stops the load-more
        // spinner and posts the hide-loading event. Only then does it decide what to show.
        viewModel.basketballRankLive.observe(this, new Observer<LiveDataResult<BasketBallRankBean>>() {
            @Override
            public void onChanged(LiveDataResult<BasketBallRankBean> result) {
                showPlaceholderContent();
                binding.refreshLayout.finishLoadMore();
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                if (result != null && result.getData() != null) {
                    BasketBallRankBean bean = result.getData();
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        // Entries are sorted by category name. Any category other than the two
                        // conference names goes to otherList, and if there are several such
                        // categories the last one wins.
                        for (BasketBallRankBean.ListDTO list : bean.getList()) {
                            if ("东部联盟".equals(list.getCategoryName())) {
                                easternList = list.replaceIntegralBean(list, 1);
                            } else if ("西部联盟".equals(list.getCategoryName())) {
                                westernList = list.replaceIntegralBean(list, 1);
                            } else {
                                otherList = list.replaceIntegralBean(list, 1);
                            }
                        }

                        // For example, league 580 with selectedTab 1 shows easternList. If the
                        // chosen list is empty, or the data is missing, control falls through to
                        // the error placeholder.
                        if ("580".equals(leagueId)) {
                            //东西部联盟
                            List shownList = selectedTab == 0 ? westernList : easternList;
                            if (shownList != null && shownList.size() > 0) {
                                showRankList(shownList);
                                return;
                            }
                        } else {
                            //其它联盟
                            if (otherList != null && otherList.size() > 0) {
                                showRankList(otherList);
                                return;
                            }
                        }
                    }
                }
                showPlaceholderErrorDefault();
            }
        });
        binding.tabSelector.setOnItemClickListener(new TabSelector.OnItemSelectListener() {
            @Override
            public void onItemSelected(Object item, int position) {
                // Position 0 is western and position 1 is eastern, matching the order built in
                // buildConferenceTabs.
                tabAdapter.setSelectedPosition(position);
                selectedTab = position;
                if (selectedTab == 0) {
                    //西部
                    if (westernList != null && westernList.size() > 0) {
                        showRankList(westernList);
                        return;
                    }
                } else {
                    //东部
                    if (easternList != null && easternList.size() > 0) {
                        showRankList(easternList);
                        return;
                    }
                }
                showPlaceholderErrorDefault();
            }
        });
    }

    /**
     * Starts at 0 so the western tab, which is built as selected, is the one shown first.
     */
    private int selectedTab = 0;

    private void showRankList(List<IntegralBasketballUseData.IntegralBean> dataList) {
        rankAdapter.setNewData(dataList);
    }

    @Override
    protected void onRefresh() {
        showPlaceholderDefault();
        viewModel.loadBasketballRank(leagueId);
    }

    @Override
    public void onPrepareData() {
        // The view model must be set before initData and initEvents, because both of them use it.
        viewModel = getViewModel2(DrameLixIntegralVM.class);
    }

    private TabSelectorAdapter tabAdapter;

    @Override
    protected void initViews() {
        // The selector appears only for league 580, since only that league is split into
        // conferences.
        binding.tabSelector.setVisibility("580".equals(leagueId) ? View.VISIBLE : View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; rows arrive only through showRankList.
        rankAdapter = new BasketRankingAdapter(new ArrayList<>(), getContext());
        binding.recyclerView.setAdapter(rankAdapter);
        tabAdapter = new TabSelectorAdapter();
        List<TabSelectorAdapter.SelectableItem> tabItemList = buildConferenceTabs();
        tabAdapter.setItems(tabItemList);
        binding.tabSelector.setAdapter(tabAdapter);
        initRefresh();
        setNestedScrollingEnabled2(true);
        // Only pull-to-refresh is used here; load more is turned off.
        setLoadMoreEnabled(false);
    }

    private List<TabSelectorAdapter.SelectableItem> buildConferenceTabs() {
        List<TabSelectorAdapter.SelectableItem> conferenceTabItems = new ArrayList<>();
        conferenceTabItems.add(new TabSelectorAdapter.SelectableItem("西部联盟", true));
        conferenceTabItems.add(new TabSelectorAdapter.SelectableItem("东部联盟", false));
        return conferenceTabItems;
    }

    /**
     * Stores the league id under the same key that onPreInit reads back.
     */
    public static BaseketballRankFragment newInstance(String leagueid) {
        Bundle args = new Bundle();
        args.putString("match_foot_rank_leagueid", leagueid);
        BaseketballRankFragment fragment = new BaseketballRankFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
