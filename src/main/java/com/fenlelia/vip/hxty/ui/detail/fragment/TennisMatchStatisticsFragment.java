/*
 * Shows a tennis match's technical statistics, with one tab per set plus a totals tab and the
 * players' names and logos above the table. The match arrives through newInstance. onPrepareData
 * builds the view model, initViews binds the views and the header, and initData either shows a
 * not-started placeholder or requests statistics by match id. Results come back through the
 * observed statisticsLive, which rebuilds the tab titles and fills the adapter through
 * showSetData. The fetched list stays in statisticsList so tab clicks can switch sets without a
 * new request; index 0 is shown by the totals tab and indexes 1 onward by the set tabs in order.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.hxty3.widget.TitleTabs;
import com.fenlelia.vip.baselib.api.entity.TennisMatchStatisticsBean;
import com.fenlelia.vip.baselib.api.entity.TennisMatchStatisticsUD;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.adapter.TennisMatchStatisticsAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.TennisMatchStatisticsVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.format2.ChineseNumberFormatter;

import app.util.ImageLoader;

import app.livedata.LiveDataResult;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

/**
 * 网球比赛技统技术统计
 */

public class TennisMatchStatisticsFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private SlidingTabLayout tabLayout;

    RecyclerView recyclerView;

    private TennisMatchStatisticsVM viewModel;

    TennisMatchStatisticsAdapter adapter;
    /**
     * Tab order is set titles first, then the totals title last; it is cleared and rebuilt on each
     * result so a refresh does not append duplicate tabs.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Holds the last fetched list and is null until the first result arrives, which is why the
     * set-tab branch checks it before use.
     */
    private List<TennisMatchStatisticsBean> statisticsList;

    /**
     * Must be set before the view lifecycle runs, because initViews, initData and loadStatistics
     * all read it without a null check.
     */
    MatchItemBean matchItem;

    /**
     * Stores the match through setMatchItem, not through fragment arguments.
     */
    public static TennisMatchStatisticsFragment newInstance(MatchItemBean matchItem) {
        TennisMatchStatisticsFragment fragment = new TennisMatchStatisticsFragment();
        fragment.setMatchItem(matchItem);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Set tabs map to data index position + 1; the total tab maps to index 0
                if (statisticsList != null && position < statisticsList.size() && !tabTitles.get(position).equals("总盘")) {
                    showSetData(statisticsList, position + 1);
                }
                // Matched by title, not by position. The totals tab is always last, so with a list
                // of four entries it is position 3 and shows index 0, while positions 0 to 2 show
                // indexes 1 to 3.
                if (tabTitles.get(position).equals("总盘")) {
                    showSetData(statisticsList, 0);
                }
            }
        });

        // Registering this observer needs viewModel, so onPrepareData must have created it before
        // initEvents runs. Every result, including refresh results, goes through showStatistics.
        viewModel.statisticsLive.observe(this, this::showStatistics);
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh repeats the same request as the first load, even for a match whose
        // status code is 0.
        loadStatistics();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_tennis_match_statistics;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void showStatistics(LiveDataResult result) {
        // The cast relies on the view model posting a list of statistics beans as the result data.
        statisticsList = (List<TennisMatchStatisticsBean>) result.getData();
        int size = statisticsList.size();
        // An empty list shows the no-data placeholder and leaves the earlier tabs and rows
        // untouched.
        if (size == 0) {
            showPlaceholderError("暂无数据");
        } else {
            hidePlaceholder();
            tabTitles.clear();
            // There are size - 1 set tabs because one entry holds the totals. For example, size 3
            // gives titles for sets 1 and 2, formatted as Chinese numerals, followed by the totals
            // title.
            for (int i = 0; i < size - 1; ++i) {
                tabTitles.add("第" + ChineseNumberFormatter.format(i + 1) + "盘");
            }
            tabTitles.add("总盘");
            TitleTabs.setTitles(tabLayout, tabTitles);
            // The view opens on the first set (data index 1), or on the totals when no set exists.
            showSetData(statisticsList, size > 1 ? 1 : 0);
        }
    }

    /**
     * Turns one entry into sixteen fixed rows, each with a label and the host and guest values. A
     * position past the end leaves the list empty, so the adapter is cleared instead of throwing.
     */
    void showSetData(List<TennisMatchStatisticsBean> beanList, int position) {
        List<TennisMatchStatisticsUD> list = new LinkedList<>();
        if (beanList.size() > position) {
            TennisMatchStatisticsBean bean = beanList.get(position);
            list.add(new TennisMatchStatisticsUD("ACE- 直接得分", bean.getHostservedirectscore(), bean.getGuestservedirectscore(), "", ""));
            list.add(new TennisMatchStatisticsUD("双发失误", bean.getHostdoublehairmistake(), bean.getGuestdoublehairmistake(), "", ""));
            list.add(new TennisMatchStatisticsUD("总得分", bean.getHosttotalscore(), bean.getGuesttotalscore(), "", ""));
            list.add(new TennisMatchStatisticsUD("一发总球", bean.getHostfirstcountserve(), bean.getGuestfirstcountserve(), "", ""));
            list.add(new TennisMatchStatisticsUD("一发成功", bean.getHostfirstcountservesuccess(), bean.getGuestfirstcountservesuccess(), "", ""));
            // The two trailing strings are "%" only on the rate rows and empty on count rows, so a
            // single row type carries both kinds of value.
            list.add(new TennisMatchStatisticsUD("一发成功率", bean.getHostfirstcountserverate(), bean.getGuestfirstcountserverate(), "%", "%"));
            list.add(new TennisMatchStatisticsUD("二发总数", bean.getHosttwocountserve(), bean.getGuesttwocountserve(), "", ""));
            list.add(new TennisMatchStatisticsUD("二发成功", bean.getHosttwoservesuccess(), bean.getGuesttwoservesuccess(), "", ""));
            list.add(new TennisMatchStatisticsUD("二发成功率", bean.getHosttwocountserverate(), bean.getGuesttwocountserverate(), "%", "%"));
            list.add(new TennisMatchStatisticsUD("破发总数", bean.getHostbreakcount(), bean.getGuestbreakcount(), "", ""));
            list.add(new TennisMatchStatisticsUD("破发成功", bean.getHostbreakscore(), bean.getGuestbreakscore(), "", ""));
            list.add(new TennisMatchStatisticsUD("破发成功率", bean.getHostbreaksuccessrate(), bean.getGuestbreaksuccessrate(), "%", "%"));
            list.add(new TennisMatchStatisticsUD("一发得分", bean.getHostfirstserve(), bean.getGuestfirstserve(), "", ""));
            list.add(new TennisMatchStatisticsUD("一发得分率", bean.getHostfirstserverate(), bean.getGuestfirstserverate(), "%", "%"));
            list.add(new TennisMatchStatisticsUD("二发得分", bean.getHosttwoserve(), bean.getGuesttwoserve(), "", ""));
            list.add(new TennisMatchStatisticsUD("二发得分率", bean.getHosttwoserverate(), bean.getGuesttwoserverate(), "%", "%"));
        }
        // setNewData replaces every row, so switching tabs never mixes rows from two sets.
        adapter.setNewData(list);
    }

    public void setMatchItem(MatchItemBean matchItem) {
        this.matchItem = matchItem;
    }


    private void loadStatistics() {
        // Reads the match id from matchItem, so setMatchItem must have been called first.
        viewModel.getStatistics(matchItem.getMatchId());
    }

    @Override
    protected void initData() {
        // Status code 0 gets the not-started placeholder and no request is made, so the tabs stay
        // empty unless a later refresh loads data.
        if (matchItem.getMatchStatusCode() == 0) {
            showPlaceholderError(ResourceUtils.getString(StringRes2.match_not_started));
        } else {
            loadStatistics();
        }
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // getActivity() must be non-null here. The view model receives the application, this
        // fragment and the activity's fragment manager.
        viewModel = new TennisMatchStatisticsVM(getActivity()
                .getApplication(),
                this,
                getActivity().getSupportFragmentManager());
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);

        // A vertical list of the stat rows produced by showSetData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TennisMatchStatisticsAdapter();
        recyclerView.setAdapter(adapter);

        // The first host name and logo are set only when the name is non-empty; otherwise the
        // layout's defaults remain.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName())) {
            ImageLoader.displayRoundedBanner(getContext(), matchItem.getHostTeamLogo(), (ImageView) findView(IdRes2.iv_host_logo));
            ((TextView) findView(IdRes2.tv_host_name)).setText(matchItem.getHostTeamName());
        }
        // When the second host name is empty, the LinearLayout two parents above the logo view is
        // hidden so that no blank slot is shown.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName2())) {
            ImageLoader.displayRoundedBanner(getContext(), matchItem.getHostTeamLogo2(), (ImageView) findView(IdRes2.iv_host_logo2));
            ((TextView) findView(IdRes2.tv_host_name2)).setText(matchItem.getHostTeamName2());
        } else {
            ((LinearLayout) findView(IdRes2.iv_host_logo2).getParent().getParent()).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(matchItem.getGuestTeamName())) {
            ImageLoader.displayRoundedBanner(getContext(), matchItem.getGuestTeamLogo(), (ImageView) findView(IdRes2.iv_guest_logo));
            ((TextView) findView(IdRes2.tv_guest_name)).setText(matchItem.getGuestTeamName());
        }
        // Same rule for the second guest, except the hidden LinearLayout is reached from the name
        // view instead of the logo view.
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName2())) {
            ImageLoader.displayRoundedBanner(getContext(), matchItem.getGuestTeamLogo2(), (ImageView) findView(IdRes2.iv_guest_logo2));
            ((TextView) findView(IdRes2.tv_guest_name2)).setText(matchItem.getGuestTeamName2());
        } else {
            ((LinearLayout) findView(IdRes2.tv_guest_name2).getParent().getParent()).setVisibility(View.GONE);
        }
    }
}
