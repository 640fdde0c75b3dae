/*
 * Shows a selectable list of filter groups that MatchOdsDxFilterVM builds from a FilterOdsAllBean
 * and a MatchFilterOdsAdapter of type 4 draws, with a side index bar that follows the scroll
 * position. onPrepareData obtains the view model, initViews loads the fragment arguments into it
 * and binds the views, initData requests data, and the filterLiveData observer picks the list,
 * error or empty state. Selection lives in the view model, and each change redraws the adapter and
 * posts counts on KEY_MATCH_FILTER. postFilterConfig sends the selection as a
 * MatchEventFilterLeagueConfig, and a tip line shows the company name stored under
 * f_odd_company_name_dx.
 */
package com.fenlelia.vip.hxty.ui.match.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.LanguageEvent;
import app.event.MatchFilterCountEvent;
import app.event.MatchFilterSingleEvent;
import app.log.Logger;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.strings.StringConstants;
import app.util.MmkvUtils;
import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.home.widget.BfSideIndexBar;
import com.fenlelia.vip.hxty.data.FilterOdsAllBean;
import com.fenlelia.vip.hxty.data.MatchEventFilterLeagueConfig;
import com.fenlelia.vip.hxty.data.MatchFilterOdsTitleListBean;
import com.fenlelia.vip.hxty.ui.match.filter.adapter.MatchFilterOdsAdapter;
import com.fenlelia.vip.hxty.ui.match.filter.vm.MatchOdsDxFilterVM;
import com.fenlelia.vip.hxty.ui.match.score.football.FootballScoreSettingActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import filterutil.MatchFilterUtils;

import java.util.List;

/**
 * 足球过滤界面
 */
public class MatchOdsDxFilterFragment extends BaseMatchFilterFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private BfSideIndexBar sideIndexBar;
    private TextView indexTipView;
    private MatchFilterOdsAdapter adapter;
    /**
     * Holds the selection state and issues the data request; it is assigned in onPrepareData and
     * dereferenced in initViews, so it has to exist before the views are set up.
     */
    private MatchOdsDxFilterVM viewModel;
    /**
     * Becomes true once showFilterList has displayed a non-empty list.
     */
    private boolean dataLoaded6 = false;
    private TextView oddsTipView;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Letter taps on the side bar go to onIndexSelected, which scrolls the list so that the
        // tapped position sits at the top; indexTipView is handed to the bar as its popup view.
        sideIndexBar.setPopupView(indexTipView).setOnIndexSelectedListener(this::onIndexSelected);
        // RecyclerView滚动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Passes the first visible adapter position back to the side bar so its index
                // follows manual scrolling; the cast depends on the LinearLayoutManager installed
                // in initViews.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                sideIndexBar.setScrollPosition(firstVisiblePosition);
            }
        });
        // The observer is bound to this fragment's lifecycle, so company changes are delivered
        // only while the fragment is active.
        LiveEventBus.get("key_setting_event_football", LanguageEvent.class).observe(this, this::onOddCompanyChanged);
    }

    private void onOddCompanyChanged(LanguageEvent event) {
        // Only the odds-company key on this football settings channel is handled and other keys
        // are ignored; the tip is rebuilt from the stored name, falling back to
        // StringConstants.text65, and the data is requested again.
        if ("f_odd_company_id".equals(event.getKey())) {
            String odd = MmkvUtils.getStringOrDefault("f_odd_company_name_dx", StringConstants.text65);
            oddsTipView.setText("根据您的设置，" + StringConstants.text32 + "以" + odd + StringConstants.text61 + "为准");
            viewModel.requestData(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_ods_filter;
    }

    @Override
    public void clearSelection() {
        // Does nothing while the adapter is still null; otherwise applies the view model's
        // selectAll to the current items, then redraws the list and posts fresh counts.
        if (adapter != null) {
            viewModel.selectAll(adapter.getItems());
            adapter.notifyDataSetChanged();
            postFilterCount();
        }
    }

    @Override
    public void refreshSelectState() {
        // Nothing is recalculated here; the view model's current counts are simply posted again.
        postFilterCount();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void selectAll() {
        // Delegates to the view model's invertSelection on the current items, then redraws and
        // reposts counts in the same way as clearSelection.
        if (adapter != null) {
            viewModel.invertSelection(adapter.getItems());
            adapter.notifyDataSetChanged();
            postFilterCount();
        }
    }

    @Override
    public void postFilterConfig() {
        if (adapter == null) return;
        // A null config from the view model means no event is posted; otherwise the sport id is
        // normalised by MatchFilterUtils before it goes into the event.
        MatchFilterConfig matchFilterConfig = viewModel.buildConfig(adapter.getItems());
        if (matchFilterConfig == null) return;
        LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class)
                .post(new MatchEventFilterLeagueConfig(matchFilterConfig, MatchFilterUtils.normalizeSaveType(viewModel.getSportId())));
    }

    @Override
    protected void initData() {
        // The default placeholder stays up until the filterLiveData observer reports success or an
        // error.
        showPlaceholderDefault();
        viewModel.requestData(true);
    }

    @Override
    public void onPrepareData() {
        // initViews reads and writes this view model, so this has to run first.
        viewModel = getViewModel2(MatchOdsDxFilterVM.class);
    }

    @Override
    protected void initViews() {
        // Without arguments the view model keeps the date, sport id and day index it already
        // holds; with arguments, missing keys fall back to today's date, 1 and 0.
        Bundle data = getArguments();
        if (data != null) {
            viewModel.setDate(data.getString("date", DateUtils2.getCurrentDate()));
            viewModel.setSportId(data.getInt("filterType", 1));
            viewModel.setDayIndex(data.getInt("status", 0));
        }
        refreshLayout = (SmartRefreshLayout) findViewOrNull(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findViewOrNull(IdRes2.placeholder_view);
        recyclerView = (RecyclerView) findViewOrNull(IdRes2.recycler_view);
        sideIndexBar = (BfSideIndexBar) findViewOrNull(IdRes2.side_index_bar);
        indexTipView = (TextView) findViewOrNull(IdRes2.tv_index_tip);
        oddsTipView = (TextView) findViewOrNull(IdRes2.tv_odds_tip);
        ViewGroup odds = (ViewGroup) findViewOrNull(IdRes2.layout_odds_setting);
        // Uses the stored company name for this list, or StringConstants.text65 when none has been
        // saved; onOddCompanyChanged rebuilds the same sentence.
        String odd = MmkvUtils.getStringOrDefault("f_odd_company_name_dx", StringConstants.text65);
        oddsTipView.setText("根据您的设置，" + StringConstants.text32 + "以" + odd + StringConstants.text61 + "为准");
        odds.setVisibility(View.VISIBLE);
        odds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, and the click is then
                // ignored; the settings screen receives the key this fragment reads, passed as
                // oddType, along with setOdd true.
                Context c = getActivity();
                if (c!=null){
                    Intent intent = new Intent(c, FootballScoreSettingActivity.class);
                    intent.putExtra("oddType", "f_odd_company_name_dx");
                    intent.putExtra("setOdd", true);
                    c.startActivity(intent);
                }
            }
        });
        initRefresh();
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            // The scroll listener and scrollToIndex cast this manager to LinearLayoutManager, so
            // it must remain a linear one.
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }
        setupRefresh();
        // Type 4 is the same value that onFilterEvent accepts as a refresh type.
        adapter = new MatchFilterOdsAdapter(getContext(),4);
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected boolean isRefreshEnabled() {
        return false;
    }

    protected boolean isLoadMoreEnabled() {
        return false;
    }

    protected boolean isAutoRefresh() {
        return false;
    }

    protected boolean isNoMoreDataEnabled() {
        return false;
    }

    private void setupRefresh() {
        // Because all four flags above return false, pull-to-refresh, over-scroll drag, pure
        // scroll mode and auto load-more are all switched off; the final branch runs only when
        // isAutoRefresh returns true.
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(false);
        refreshLayout.setEnableOverScrollDrag(isLoadMoreEnabled());
        refreshLayout.setEnablePureScrollMode(isNoMoreDataEnabled());
        refreshLayout.setEnableAutoLoadMore(isAutoRefresh());
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        if (isAutoRefresh()) {
            refreshLayout.setEnablePureScrollMode(true);
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel.filterLiveData.observe(this, new LiveDataObserver<FilterOdsAllBean>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Because && binds tighter than ?:, the test is true only when the observer's
                // value is a Boolean true; the empty state and counts follow in that case, and
                // otherwise nothing beyond super.onError runs.
                if (getValue() != null && getValue() instanceof Boolean ? (boolean) getValue() : false) {
                    showEmptyState();
                    postFilterCount();
                }
            }

            @Override
            public void onSuccess(FilterOdsAllBean data) {
                // A non-empty title list replaces the adapter contents. An empty or null list
                // shows the error state and posts counts when the observer's value is a Boolean
                // true, and shows the empty state otherwise.
                List<MatchFilterOdsTitleListBean> lx = viewModel.buildTitles(data);
                if (lx != null && !lx.isEmpty()) {
                    showFilterList(lx);
                } else if (getValue() != null && getValue() instanceof Boolean ? (boolean) getValue() : false) {
                    showErrorState();
                    postFilterCount();
                } else {
                    showEmptyState();
                }
            }

        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and bound to the fragment lifecycle, so selection events are
        // received for as long as this fragment lives.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class).observe(this, this::onFilterEvent);
    }

    private void onFilterEvent(MatchFilterSingleEvent e) {
        // Events for several filter lists share this bus, and only refresh type 4 is handled here;
        // the view model toggles the id using the event's selected flag and size, then the list
        // and counts are refreshed.
        if (e.getRefreshType() == 4) {
            viewModel.toggleKey(e.isSelected(), e.getId(), e.getSize());
            adapter.notifyDataSetChanged();
            postFilterCount();
        }
    }

    @Override
    protected void onViewClicked(View v) {

    }

    private void onIndexSelected(String letter, int position) {
        scrollToIndex(position);
    }

    protected void scrollToIndex(int index) {
        if (recyclerView != null) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            // An offset of 0 puts the chosen position flush with the top of the list.
            lm.scrollToPositionWithOffset(index, 0);
        }
    }

    public void postFilterCount() {
        Logger.errorDefaultTag("Dxq数量 = " + viewModel.getSelectedCount());
        // Counts are read from the view model at call time; every event carries the selected and
        // remaining counts, the fixed values 2 and 0, and this fragment's hashCode as the sender
        // value.
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterCountEvent.class).post(new MatchFilterCountEvent(viewModel.getSelectedCount(), viewModel.getRemainingCount(),  2, 0, hashCode()));
    }

    public void showFilterList(List<MatchFilterOdsTitleListBean> lx) {
        // The order is: show the content, clear the old items before adding the new ones so groups
        // are not duplicated, call the empty onDataChanged hook, set the flag, then post the
        // counts.
        showPlaceholderContent();
        adapter.clear();
        adapter.addItems(lx);
        onDataChanged();
        dataLoaded6 = true;
        postFilterCount();
    }

    public void onDataChanged() {

    }
}
