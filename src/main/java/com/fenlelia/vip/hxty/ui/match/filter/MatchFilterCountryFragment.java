/*
 * Country/region filter page. newInstance() stores type, status, date and a fixed filterId of 0 in
 * the arguments; initViews() copies them into MatchFilterCountryVM and builds the list. initData()
 * calls loadCountries(true), whose result comes back through countryLiveData to showCountries(),
 * which fills the adapter and the side index bar. Selection changes come from the activity's
 * buttons, from per-item "MatchEventFilterRxBusEvent" events and from a "KEY_MATCH_FILTER_RESET"
 * broadcast; each passes through the view model, redraws the list and calls postSelectionEvent()
 * so the activity's bar shows current counts. On confirm, postFilterConfig() publishes the built
 * config on its own channel.
 */
package com.fenlelia.vip.hxty.ui.match.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.MatchFilterCountEvent;
import app.event.MatchFilterSingleEvent;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.home.widget.BfSideIndexBar;
import com.fenlelia.vip.hxty.data.MatchCountryResponse;
import com.fenlelia.vip.hxty.data.MatchEventFilterLeagueConfig;
import com.fenlelia.vip.hxty.data.MatchFilterDataTitleListBean;
import com.fenlelia.vip.hxty.ui.match.filter.adapter.MatchFilterCountryAdapter;
import com.fenlelia.vip.hxty.ui.match.filter.vm.MatchFilterCountryVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import filterutil.MatchFilterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 国家/地区筛选 Fragment。
 * 数据按首字母分组展示在 RecyclerView 中，
 * 右侧有 BfSideIndexBar 快速定位。
 */
public class MatchFilterCountryFragment extends BaseMatchFilterFragment {

    private RecyclerView recyclerView;
    private MatchFilterCountryAdapter countryAdapter;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private BfSideIndexBar sideIndexBar;
    private TextView emptyText;

    // ViewModel：加载国家列表、构建分组标题
    private MatchFilterCountryVM viewModel;
    // 标题列表，用于侧边索引栏
    private ArrayList<String> titles = new ArrayList<>();
    // 是否已成功加载过数据
    private boolean hasLoaded = false;

    /**
     * 通过 newInstance 工厂方法创建 Fragment 实例。
     *
     * @param matchType   筛选类型
     * @param status      赛事状态
     * @param date        当前日期
     * @param isProcessCloseType 写入 wordType 参数的标记
     */
    public static MatchFilterCountryFragment newInstance(int matchType, int status, String date, boolean isProcessCloseType) {
        MatchFilterCountryFragment fragment = new MatchFilterCountryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterType", matchType);
        bundle.putInt("status", status);
        bundle.putBoolean("wordType", isProcessCloseType);
        // filterId 默认为 0（国家筛选无 filterId）
        bundle.putInt("filterId", 0);
        // 筛选名称
        bundle.putString("fitlerName", "国家/地区");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 根据赛事类型返回适配器使用的列数参数：
     * 类型 3 和 5 返回 1，其余返回 3。
     */
    private int getSpanCount(int matchType) {
        // Used in initViews() as the adapter's column argument; for example, type 1 gives 3 and
        // type 5 gives 1.
        return matchType == 3 || matchType == 5 ? 1 : 3;
    }

    /**
     * 根据 dayOffset 判断是否显示侧边索引栏。
     */
    private boolean isSideBarVisible() {
        // dayOffset holds the "filterId" argument, which newInstance() always sets to 0.
        return MatchFilterUtils.isDefaultCode(viewModel.getDayOffset());
    }

    /** 侧边栏选中某个字母时，滚动到对应分组的联赛列表 */
    private void onSideIndexChanged(String letter, int position) {
        // The letter is ignored; the side bar's position is used directly as the adapter position.
        scrollToPosition(position);
    }

    /** 单个选项选中/取消时的处理：
     *  刷新类型不为 3 或 filterId 不匹配时不处理。 */
    private void onFilterEvent(MatchFilterSingleEvent event) {
        if (event.getRefreshType() != 3 || event.getFilterId() != viewModel.getDayOffset()) {
            return;
        }
        // The event's selected flag, item id and size go straight to the view model. The whole
        // list is then redrawn rather than one row, and fresh counts are posted to the activity.
        viewModel.updateLeagueSelection(event.isSelected(), event.getId(), event.getSize());
        countryAdapter.notifyDataSetChanged();
        postSelectionEvent();
    }

    /** 恢复初始选择状态（重置筛选） */
    private void onResetEvent() {
        // Does nothing until initViews() has created the adapter; restoreSelection() works on the
        // adapter's current items.
        if (countryAdapter != null) {
            viewModel.restoreSelection(countryAdapter.getItems());
            countryAdapter.notifyDataSetChanged();
            postSelectionEvent();
        }
    }

    /** 将刷新/加载更多/下拉刷新等配置应用到 SmartRefreshLayout */
    private void applyRefreshConfig() {
        // Every flag getter in this class returns false, so refresh, load-more, nested scroll,
        // over-scroll and pure-scroll are all off unless a subclass overrides them.
        refreshLayout.setEnableRefresh(isEnableRefresh());
        refreshLayout.setEnableLoadMore(isEnableLoadMore());
        refreshLayout.setEnableNestedScroll(isEnableNestedScroll());
        refreshLayout.setEnableOverScrollDrag(isEnableOverScroll());
        refreshLayout.setEnablePureScrollMode(isEnablePureScroll());
        refreshLayout.setEnableAutoLoadMore(isEnableAutoLoadMore());
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        // A subclass that turns on auto load-more also forces pure scroll mode on, overriding the
        // value isEnablePureScroll() set just above.
        if (isEnableAutoLoadMore()) {
            refreshLayout.setEnablePureScrollMode(true);
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /** 初始化事件监听：侧边栏回调、RecyclerView 滚动联动侧边栏、EventBus 重置事件 */
    @Override
    protected void initEvents() {
        // Calling super keeps the placeholder retry hook from BaseMatchFilterFragment.
        super.initEvents();

        // 侧边栏：绑定提示文本，选中字母时滚动列表
        sideIndexBar.setPopupView(emptyText).setOnIndexSelectedListener((index, position) -> onSideIndexChanged(index, position));

        // RecyclerView 滚动时，侧边栏同步更新当前高亮字母
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Relies on the LinearLayoutManager set in initViews(); requireNonNull throws if
                // none is attached. The first visible row's position drives the bar's highlighted
                // letter.
                int position = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                sideIndexBar.setScrollPosition(position);
            }
        });

        // Only a true payload resets and false is ignored; the observer is bound to this
        // fragment's lifecycle.
        LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    onResetEvent();
                }
            }
        });
    }

    /**
     * 返回布局 ID。
     */
    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_filter_country;
    }

    /** 点击"全部重置"按钮时更新列表选择状态 */
    @Override
    public void clearSelection() {
        if (countryAdapter != null) {
            // The activity's reset button lands here and delegates to viewModel.selectAll(). The
            // activity's select-all button lands in selectAll() below, which calls
            // toggleSelection(). Both do nothing before the adapter exists.
            viewModel.selectAll(countryAdapter.getItems());
            countryAdapter.notifyDataSetChanged();
            postSelectionEvent();
        }
    }

    /** 刷新状态并发送 EventBus 事件，更新 Activity 工具栏 */
    @Override
    public void refreshSelectState() {
        // Reposting counts lets the activity's bar show this page's numbers after a tab switch,
        // since the activity calls this from onPageSelected().
        postSelectionEvent();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /** 点击"全选"按钮时更新列表选择状态 */
    @Override
    public void selectAll() {
        if (countryAdapter != null) {
            viewModel.toggleSelection(countryAdapter.getItems());
            countryAdapter.notifyDataSetChanged();
            postSelectionEvent();
        }
    }

    /** 构建筛选配置，不为空时通过事件发送出去 */
    @Override
    public void postFilterConfig() {
        // A null config posts nothing, though the activity still saves its toast and closes. The
        // type is normalized with normalizeSaveType(), the same function the activity uses when
        // saving the toast.
        MatchFilterConfig config = viewModel.buildFilterConfig();
        if (config != null) {
            MatchEventFilterLeagueConfig event = new MatchEventFilterLeagueConfig(config, MatchFilterUtils.normalizeSaveType(viewModel.getMatchType()));
            LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).post(event);
        }
    }

    /** 初始状态设为默认加载态，开始拉取国家列表数据 */
    @Override
    protected void initData() {
        // Also rerun by the placeholder's retry tap through BaseMatchFilterFragment.
        showPlaceholderDefault();
        viewModel.loadCountries(true);
    }

    @Override
    public void onPrepareData() {
        // viewModel is assigned here and dereferenced in initViews(), initEvents() and initData(),
        // so this hook must run before them.
        viewModel = getViewModel2(MatchFilterCountryVM.class);
    }


    /**
     * 初始化视图：
     * 读取 Arguments，初始化刷新、RecyclerView 和国家适配器。
     */
    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to today, type 1, status 0 and filterId 0; with no arguments
            // at all the view model keeps its own values.
            viewModel.setDate(bundle.getString("date", DateUtils2.getCurrentDate()));
            viewModel.setMatchType(bundle.getInt("filterType", 1));
            viewModel.setStatus(bundle.getInt("status", 0));
            viewModel.setKeyword(bundle.getString("fitlerName"));
            viewModel.setDayOffset(bundle.getInt("filterId", 0));
        }

        refreshLayout = (SmartRefreshLayout) findViewOrNull(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findViewOrNull(IdRes2.placeholder_view);
        recyclerView = (RecyclerView) findViewOrNull(IdRes2.recycler_view);
        sideIndexBar = (BfSideIndexBar) findViewOrNull(IdRes2.side_index_bar);
        emptyText = (TextView) findViewOrNull(IdRes2.tv_index_overlay);

        initRefresh();

        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            // The scroll listener and scrollToPosition() both cast the layout manager to
            // LinearLayoutManager, so it must stay one.
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }

        applyRefreshConfig();

        // Built after the view model is filled from the arguments, since dayOffset and the match
        // type feed the adapter and the column count.
        countryAdapter = new MatchFilterCountryAdapter(context, viewModel.getDayOffset(), getSpanCount(viewModel.getMatchType()), viewModel.getMatchType());

        recyclerView.setAdapter(countryAdapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** 根据 dayOffset 显示侧边栏，并调整刷新布局右边距（预留侧边栏空间） */
    public void updateSideBarLayout() {
        ConstraintLayout.LayoutParams layoutParams;
        if (isSideBarVisible()) {
            sideIndexBar.setVisibility(View.VISIBLE);
            layoutParams = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
            // Reserves 18dp on the right so list rows do not sit under the side bar; in the other
            // branch the margin is set back to 0.
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(18), 0);
        } else {
            layoutParams = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // Reassigning the changed params requests a new layout so the margin change takes effect.
        refreshLayout.setLayoutParams(layoutParams);
    }

    /**
     * 是否启用 SmartRefreshLayout 的下拉刷新（国家列表不需要刷新）。
     */
    protected boolean isEnableRefresh() {
        return false;
    }

    /** 订阅 ViewModel 的国家列表 LiveData：分组构建标题列表后展示 */
    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Outcomes: onError shows the empty state and posts counts; a null response or null letter
        // data shows the error state and posts counts; letter data that builds an empty title list
        // shows the error state without posting; otherwise showCountries() takes over. Each
        // placeholder branch runs only when getValue() is a Boolean true.
        viewModel.countryLiveData.observe(this, new LiveDataObserver<MatchCountryResponse>() {
            @Override
            public void onError(int errCode, String errMsg) {
                if (getValue() != null && getValue() instanceof Boolean && (Boolean) getValue()) {
                    showEmptyState();
                    postSelectionEvent();
                }
            }

            @Override
            public void onSuccess(MatchCountryResponse response) {
                boolean hasData = response != null && response.getCountryLetter() != null;
                if (hasData) {
                    List<MatchFilterDataTitleListBean> titleList = viewModel.buildTitleList(response.getCountryLetter());
                    if (!titleList.isEmpty()) {
                        showCountries(titleList);
                    } else if (getValue() != null && getValue() instanceof Boolean && (Boolean) getValue()) {
                        showErrorState();
                    }
                } else {
                    if (getValue() != null && getValue() instanceof Boolean && (Boolean) getValue()) {
                        showErrorState();
                        postSelectionEvent();
                    }
                }
            }
        });
    }

    /**
     * 是否启用 SmartRefreshLayout 的上拉加载（国家列表不需要分页）。
     */
    protected boolean isEnableLoadMore() {
        return false;
    }

    /**
     * 是否启用 SmartRefreshLayout 的滚动边界效果。
     */
    protected boolean isEnableOverScroll() {
        return false;
    }

    /**
     * 是否启用 SmartRefreshLayout 的自动加载更多（国家列表不需要）。
     */
    protected boolean isEnableAutoLoadMore() {
        return false;
    }

    /** 注册跨页 EventBus 订阅：单项选择/取消事件 */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate with this fragment as owner, so item events are also handled
        // while the page is off-screen, since the activity keeps all pages alive.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class).observe(this, this::onFilterEvent);
    }

    /**
     * 是否启用 SmartRefreshLayout 的随内容嵌套滚动（国家列表不需要）。
     */
    protected boolean isEnablePureScroll() {
        return false;
    }

    /** 点击事件分发（当前无按钮，保留方法） */
    @Override
    protected void onViewClicked(View v) {
    }

    /**
     * 是否让内容支持嵌套滚动（国家列表不需要）。
     */
    protected boolean isEnableNestedScroll() {
        return false;
    }

    /** 数据变更回调：可重写以在列表更新后执行额外操作 */
    public void onDataChanged() {

    }

    /** 滚动 RecyclerView 到指定位置（侧边栏点击时触发） */
    protected void scrollToPosition(int position) {
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager());
            // Offset 0 puts the target row at the top edge, so the chosen letter's group starts at
            // the top of the list rather than merely coming into view.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 发送 MatchFilterCountEvent 事件，通知 Activity 更新：
     * - 已选数量、剩余未选数量
     * - 底部工具栏按钮可用状态
     */
    public void postSelectionEvent() {
        // hashCode() lets the activity drop this post unless this page is current. The activity
        // shows selected out of selected plus remaining, so 4 selected and 6 remaining reads as 4
        // of 10.
        LiveEventBus
                .get("KEY_MATCH_FILTER", MatchFilterCountEvent.class)
                .post(new MatchFilterCountEvent(viewModel.getSelectedMatchCount(), viewModel.getRemainingCount(), 3, 0, hashCode()));
    }

    /**
     * 展示国家列表数据：
     * 标题加入侧边栏 → 数据加入 Adapter → 发送选中事件。
     */
    public void showCountries(List<MatchFilterDataTitleListBean> titleList) {
        // Titles and adapter are cleared before refilling so a reload does not duplicate groups.
        // The side bar gets its layout and letters before the rows are added, and counts are
        // posted last so they reflect the new data.
        showPlaceholderContent();
        titles.clear();
        countryAdapter.clear();
        for (MatchFilterDataTitleListBean bean : titleList) {
            titles.add(bean.getTitle());
        }
        updateSideBarLayout();
        sideIndexBar.setIndexItems(titles);
        sideIndexBar.postInvalidate();
        countryAdapter.addItems(titleList);
        onDataChanged();
        hasLoaded = true;
        postSelectionEvent();
    }
}
