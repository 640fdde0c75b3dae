/*
 * Shows one filter tab: league entries grouped under titles in a RecyclerView, with a side index
 * bar for jumping between groups. initViews copies the arguments into MatchFilterSubVM, and
 * initData loads either full filter data, when the type id is a default code, or a sub filter. The
 * two responses arrive on filterLiveData and subLiveData, and both end in showLeagues. Every
 * selection change (select all, clear, reset from the parent, or a single league event from the
 * bus) edits the adapter items, refreshes the list and calls postFilterState, which recounts and
 * posts the totals on KEY_MATCH_FILTER tagged with the parent's hashCode.
 */
package com.fenlelia.vip.hxty.ui.match.filter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.home.widget.BfSideIndexBar;
import com.fenlelia.vip.hxty.data.MatchEventFilterLeagueConfig;
import com.fenlelia.vip.hxty.data.MatchEventFilterResponse;
import com.fenlelia.vip.hxty.data.MatchFilterDataLeagueBean;
import com.fenlelia.vip.hxty.data.MatchFilterDataTitleListBean;
import com.fenlelia.vip.hxty.ui.match.filter.adapter.MatchFilterSubAdapter;
import com.fenlelia.vip.hxty.ui.match.filter.vm.MatchFilterSubVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.event.MatchFilterCountEvent;
import app.event.MatchFilterSingleEvent;
import filterutil.MatchFilterUtils;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class MatchFilterSubFragment extends BaseMatchFilterFragment {

    private RecyclerView recyclerView1;
    private BfSideIndexBar sideIndexBar;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private TextView titleView;

    // 视图组件

    private ArrayList<String> indexTitles;
    private MatchFilterSubAdapter adapter;
    /**
     * Public so the parent can read this tab's type id when its page is selected.
     */
    public MatchFilterSubVM viewModel;

    private boolean dataLoaded5 = false;

    public MatchFilterSubFragment() {
        this.indexTitles = new ArrayList<>();
    }

    public static MatchFilterSubFragment newInstance(int matchType, int filterId, int status,
                                                     String date, String fitlerName, boolean wordType) {
        MatchFilterSubFragment fragment = new MatchFilterSubFragment();

        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterId", filterId);
        bundle.putInt("filterType", matchType);
        bundle.putInt("status", status);
        bundle.putBoolean("wordType", wordType);
        bundle.putString("fitlerName", fitlerName);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Match types 3 and 5 lay leagues out in one column and all others in three; the value is
     * passed to the adapter.
     */
    private int getColumnCount(int matchType) {
        return (matchType == 3 || matchType == 5) ? 1 : 3;
    }

    /**
     * Scratch set for countMatches, cleared at the start of each count.
     */
    private Set<String> leagueIds = new HashSet<>();

    /**
     * A league can sit in more than one group, so it is counted once by id, and its first
     * occurrence decides which side it counts toward. For example, a selected league with 5
     * matches shown in two groups adds 5, not 10, to selectedCount. Returns {selected,
     * unselected}.
     */
    private int[] countMatches() {

        leagueIds.clear();
        //已选中的比赛数量
        int selectedCount = 0;
        //未选中的比赛数量
        int unselectedCount = 0;
        List<MatchFilterDataTitleListBean> titleListBeans = adapter.getItems();
        for (MatchFilterDataTitleListBean titleListBean : titleListBeans) {
            List<MatchFilterDataLeagueBean> leagueBeans = titleListBean.getResultList();
            for (MatchFilterDataLeagueBean leagueBean : leagueBeans) {
                if (!leagueIds.contains(leagueBean.getId())) {
                    leagueIds.add(leagueBean.getId());
                    boolean selected = leagueBean.isSelected();
                    int count = leagueBean.getMatchCount();
                    if (selected) {
                        selectedCount += count;
                    } else {
                        unselectedCount += count;
                    }
                }
            }
        }
        return new int[]{selectedCount, unselectedCount};
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // indexTitles holds one entry per group in adapter order, so the index position is used
        // directly as the list position.
        this.sideIndexBar.setPopupView(titleView).setOnIndexSelectedListener((content, position) -> {
            // 处理滚动逻辑
            this.onIndexSelected(content, position);
        });

        // Keeps the bar's highlight on the group at the top of the list; relies on the
        // LinearLayoutManager set in initViews.
        this.recyclerView1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 当前第一视图位置
                int firstVisibleItemPosition = ((LinearLayoutManager) (Objects.requireNonNull(recyclerView.getLayoutManager()))).findFirstVisibleItemPosition();
                // 设置指示器位置
                MatchFilterSubFragment.this.sideIndexBar.setScrollPosition(firstVisibleItemPosition);
            }
        });
        // The parent posts true here on every page change.
        LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        refreshOnReset();
                    }

                });
    }

    /**
     * True when MatchFilterUtils.isDefaultCode accepts the current type id. It picks the load path
     * in initData and the margin in updateRefreshLayoutMargin.
     */
    private boolean isSpecialFilter() {
        return MatchFilterUtils.isDefaultCode(viewModel.getTypeId());
    }

    private void onIndexSelected(String content, int position) {
        this.scrollToPosition(position);
    }

    /**
     * Does nothing before initViews has created the adapter.
     */
    private void refreshOnReset() {
        if (adapter != null) {
            viewModel.restoreSelection(adapter.getItems());
            adapter.notifyDataSetChanged();
            postFilterState();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_filter_sub;
    }

    /**
     * Every switch below returns false in this class, so refresh, load more and over-scroll stay
     * off unless a subclass overrides them. Pure scroll mode follows isNestedScrollEnabled, and is
     * forced on afterwards when auto load more is enabled.
     */
    private void setupRefreshLayout() {

        this.refreshLayout.setEnableRefresh(this.isRefreshEnabled());
        this.refreshLayout.setEnableLoadMore(this.isLoadMoreEnabled());
        this.refreshLayout.setEnableNestedScroll(this.isHeaderEnabled());
        this.refreshLayout.setEnableOverScrollDrag(this.isOverScrollEnabled());
        this.refreshLayout.setEnablePureScrollMode(this.isNestedScrollEnabled());
        this.refreshLayout.setEnableAutoLoadMore(this.isAutoLoadMoreEnabled());
        this.refreshLayout.setRefreshHeader(this.createHeader());
        this.refreshLayout.setRefreshFooter(this.createFooter());

        if (this.isAutoLoadMoreEnabled()) {
            this.refreshLayout.setEnablePureScrollMode(true);
        }

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    /**
     * Hands the items to viewModel.selectAll, then redraws and reposts counts; selectAll below
     * uses viewModel.toggleSelection instead.
     */
    @Override
    public void clearSelection() {
        if (adapter != null) {
            viewModel.selectAll(adapter.getItems());
            adapter.notifyDataSetChanged();
            postFilterState();
        }
    }

    @Override
    public void refreshSelectState() {
        postFilterState();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    /**
     * Posts only while attached to a parent. countMatches runs twice, each run recounting from
     * scratch, so both values come from the same state. The third count is always 0, and the tag
     * is the parent's hashCode, matching MatchFilterFragment.postFilterEvent.
     */
    public void postFilterState() {
        if (getParentFragment() != null) {
            LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterCountEvent.class)
                    .post(new MatchFilterCountEvent(
                            this.countMatches()[0],
                            this.countMatches()[1],
                            0,
                            viewModel.getTypeId(),
                            getParentFragment().hashCode()));
        }
    }

    @Override
    public void selectAll() {
        if (adapter != null) {
            viewModel.toggleSelection(adapter.getItems());
            adapter.notifyDataSetChanged();
            postFilterState();
        }
    }

    @Override
    public void postFilterConfig() {

        // Nothing is posted when the view model returns no config. Otherwise the same bean, with
        // the save type normalized for the match type, goes out on two bus keys.
        MatchFilterConfig config = viewModel.buildFilterConfig();
        if (config != null) {
            MatchEventFilterLeagueConfig bean = new MatchEventFilterLeagueConfig((config), MatchFilterUtils.normalizeSaveType(viewModel.getMatchType()));
            LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).post(bean);
            LiveEventBus.get("KEY_MATCH_EVENT_FILTER_LEAGUE_CONFIG", MatchEventFilterLeagueConfig.class).post(bean);
        }
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        // The default-code path answers on filterLiveData and the other on subLiveData; both pass
        // true.
        if (isSpecialFilter()) {
            viewModel.loadFilterData(true);
        } else {
            viewModel.loadSubFilter(true);
        }
    }

    @Override
    public void onPrepareData() {
        // Must run before initViews, which writes into viewModel.
        viewModel = getViewModel2(MatchFilterSubVM.class);
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // Missing arguments fall back to today's date, match type 1, status 0, type id 0 and
            // the keyword 完整.
            viewModel.setDate(getArguments().getString("date", DateUtils2.getCurrentDate()));
            viewModel.setMatchType(getArguments().getInt("filterType", 1));
            viewModel.setStatus(getArguments().getInt("status", 0));
            viewModel.setTypeId(getArguments().getInt("filterId", 0));
            viewModel.setKeyword(getArguments().getString("fitlerName", "完整"));
        }
        // A default type id is replaced by the per-match-type code, so the adapter and later loads
        // use that code; initData asks isSpecialFilter again with the new id.
        if (isSpecialFilter()) {
            viewModel.setTypeId(MatchFilterUtils.getCodeForType(viewModel.getMatchType()));
        }
        this.refreshLayout = (SmartRefreshLayout) this.findViewOrNull(IdRes2.refresh_layout);
        this.placeholderView = (PlaceholderView) this.findViewOrNull(IdRes2.placeholder_view);
        this.recyclerView1 = (RecyclerView) this.findViewOrNull(IdRes2.recycler_view);
        this.sideIndexBar = (BfSideIndexBar) this.findViewOrNull(IdRes2.side_index_bar);
        this.titleView = (TextView) this.findViewOrNull(IdRes2.index_text);
        initRefresh();
        if (this.getRecyclerView() != null) {
            this.getRecyclerView().setVerticalScrollBarEnabled(true);
            this.getRecyclerView().setHorizontalScrollBarEnabled(false);
            this.getRecyclerView().setLayoutManager(new LinearLayoutManager(this.getContext()));
            this.getRecyclerView().setHasFixedSize(true);
        }
        setupRefreshLayout();
        // Created after the type id is final, because the adapter is given that id along with the
        // column count.
        adapter = new MatchFilterSubAdapter(getContext(), viewModel.getTypeId(), getColumnCount(viewModel.getMatchType()), viewModel.getMatchType());
        this.recyclerView1.setAdapter(adapter);
    }


    public RecyclerView getRecyclerView() {
        return this.recyclerView1;
    }

    /**
     * Default-code tabs show the index bar and leave an 18 dp right margin for it. Other tabs get
     * no margin, and the bar's visibility is left as it is. The cast requires the refresh layout
     * to sit in a ConstraintLayout.
     */
    public void updateRefreshLayoutMargin() {
        ViewGroup.MarginLayoutParams layoutParams;
        if (this.isSpecialFilter()) {

            this.sideIndexBar.setVisibility(View.VISIBLE);

            layoutParams = (ConstraintLayout.LayoutParams) this.refreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(18), 0);
        } else {
            layoutParams = (ConstraintLayout.LayoutParams) this.refreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }

        refreshLayout.setLayoutParams(layoutParams);
    }


    protected boolean isRefreshEnabled() {
        return false;
    }

    protected boolean isLoadMoreEnabled() {
        return false;
    }

    protected boolean isOverScrollEnabled() {
        return false;
    }

    protected boolean isAutoLoadMoreEnabled() {
        return false;
    }

    protected boolean isNestedScrollEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed from onCreate for this fragment's lifetime. Only events with refresh type 1 and
        // a filter id equal to this tab's type id apply. For those, every occurrence of the league
        // id across groups is set, the view model is told the new state and size, and counts are
        // reposted.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class).observe(this, new Observer<MatchFilterSingleEvent>() {
            @Override
            public void onChanged(MatchFilterSingleEvent matchEventFilterReloadEvent) {
                if (matchEventFilterReloadEvent.getRefreshType() != 1) {
                    return;
                }
                if (matchEventFilterReloadEvent.getFilterId() != viewModel.getTypeId()) {
                    return;
                }
                for (MatchFilterDataTitleListBean item : adapter.getItems()) {
                    List<MatchFilterDataLeagueBean> resultList = item.getResultList();
                    for (MatchFilterDataLeagueBean leagueBean : resultList) {
                        if (leagueBean.getId().equals(matchEventFilterReloadEvent.getId())) {
                            leagueBean.setSelected(matchEventFilterReloadEvent.isSelected());
                        }
                    }
                }
                //特殊处理
                viewModel.updateSelection(matchEventFilterReloadEvent.isSelected(), matchEventFilterReloadEvent.getId(), matchEventFilterReloadEvent.getSize());
                adapter.notifyDataSetChanged();
                postFilterState();

            }
        });
    }

    protected boolean isHeaderEnabled() {
        return false;
    }

    public void onParentTabSelected() {
        this.postFilterState();
    }

    public void onDataRendered() {
    }

    /**
     * Offset 0 puts the chosen group at the top edge of the list.
     */
    protected void scrollToPosition(int position) {
        if (this.recyclerView1 != null) {
            RecyclerView.LayoutManager layoutManager = this.recyclerView1.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Replaces the content: index titles and adapter items are cleared first. The 热门 group appears
     * as 热 in the index bar. The margin and index bar are set before the items are added, and
     * counts are posted last so they reflect the new items.
     */
    public void showLeagues(List<MatchFilterDataTitleListBean> data) {
        showPlaceholderContent();
        indexTitles.clear();
        adapter.clear();
        for (MatchFilterDataTitleListBean bean : data) {

            if ("热门".equals(bean.getTitle())) {
                indexTitles.add("热");
            } else {
                indexTitles.add(bean.getTitle());
            }
        }

        this.updateRefreshLayoutMargin();
        this.sideIndexBar.setIndexItems(this.indexTitles);
        this.sideIndexBar.postInvalidate();

        adapter.addItems(data);
        this.onDataRendered();
        this.dataLoaded5 = true;
        postFilterState();
    }

    @Override
    protected void initViewModel() {
        // Titles are built from the response before countMap is cleared. An empty result changes
        // the screen only when getValue() holds Boolean true; otherwise the default placeholder
        // stays and nothing is posted. Errors follow the same rule.
        viewModel.filterLiveData.observe(this, new LiveDataObserver<MatchEventFilterResponse>() {
            @Override
            public void onSuccess(MatchEventFilterResponse matchEventFilterResponse) {
                List<MatchFilterDataTitleListBean> titles = viewModel.buildTitleList(matchEventFilterResponse);
                viewModel.countMap.clear();
                if (titles != null && !titles.isEmpty()) {
                    showLeagues(titles);
                } else {
                    boolean isReload = getValue() != null && getValue() instanceof Boolean ? (boolean) getValue() : false;
                    if (isReload) {
                        showEmptyState();
                        postFilterState();
                    }
                }


            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                boolean isReload = getValue() != null && getValue() instanceof Boolean ? (boolean) getValue() : false;
                if (isReload) {
                    showErrorState();
                    postFilterState();
                }

            }
        });
        //子列表
        viewModel.subLiveData.observe(this, new LiveDataObserver<MatchEventFilterResponse>() {
            @Override
            public void onSuccess(MatchEventFilterResponse matchEventFilterResponse) {

                // Same handling as filterLiveData, except that countMap is not cleared on this
                // path.
                List<MatchFilterDataTitleListBean> titles = viewModel.buildTournamentList(matchEventFilterResponse);
                if (titles != null && !titles.isEmpty()) {
                    showLeagues(titles);
                } else {

                    boolean isReload = getValue() != null && getValue() instanceof Boolean ? (boolean) getValue() : false;
                    if (isReload) {
                        showEmptyState();
                        postFilterState();
                    }
                }

            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                boolean isReload = getValue() != null && getValue() instanceof Boolean ? (boolean) getValue() : false;
                if (isReload) {
                    showErrorState();
                    postFilterState();
                }
            }
        });
    }


}
