/*
 * Shows a league statistics table as a fixed left list and a scrollable right list that share the
 * same rows, with a horizontal tab strip choosing the statistic group and three buttons choosing a
 * filter. onPrepareData binds the view model's tab and data results, and initData asks for tabs.
 * onTabsLoaded then builds the tab strip and calls refreshWithTab, which requests the rows, and
 * onDataLoaded hands them to rebuildTable for the header row and sorting. Season events, filter
 * clicks and tab clicks all end in refreshWithTab. The fields selectedTab and sortColumn carry the
 * current tab and sort column between these steps.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import skin.ColorUtils;
import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.DrameLixData;
import com.fenlelia.vip.baselib.api.data.DrameLixDataTab;
import com.fenlelia.vip.baselib.api.data.DrameLixDataTab2;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DataTabIndicatorAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.MatchDataLeftAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.MatchDataRightAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixDataVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.livedata.LiveDataResult;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.strings.StringConstants;
import app.util.DebouncedClickListener;
import app.util.MmkvUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 联赛数据Fragment
 */
public class DrameLixDataFragment extends BaseRefreshIntervalFragment {
    /**
     * Hosts the indicator adapter that setupTabIndicator creates anew every time tabs load.
     */
    private RecyclerView tabRecycler;
    private PlaceholderView placeholderView;
    private DrameLixDataVM viewModel;
    private LinearLayout filterLayout;//数据筛选布局
    private Button btnAll, btnHost, btnAway;//切换类型 数据
    private ImageView hintArrow;//手势滑动提示
    private LinearLayout touchOverlay;//右侧占位符
    /**
     * Holds one name per loaded tab, in tab order, so its index lines up with selectedTab;
     * onTabsLoaded clears and refills it.
     */
    private List<String> statNames = new ArrayList<>();


    /**
     * Comes from the host activity in initData or from a season event, and is passed to every
     * setFilter call; it stays null if neither has happened.
     */
    private String seasonId;//当前赛季id

    //数据展示区域
    RecyclerView leftRecycler, rightRecycler;
    MatchDataLeftAdapter leftAdapter;
    MatchDataRightAdapter rightAdapter;

    /**
     * Index into both the loaded tabs and statNames; onTabsLoaded resets it to 0, and
     * refreshWithTab and buildUpdateTimeTitle derive their values from it.
     */
    int selectedTab = 0;
    /**
     * The column whose cell values drive the row order and which gets the sort state in the
     * header; refreshWithTab resets it to 0 and header clicks change it through onColumnSort.
     */
    int sortColumn = 0;
    LifecycleHandler lifecycleHandler = new LifecycleHandler(this);

    /**
     * Stores the sport type in the arguments under the key MATCH_LIB_SPORT_TYPE.
     */
    public static Fragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", type);
        Fragment fragment = new DrameLixDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvents() {
        // While a finger drags over either list the right-side overlay is hidden, and it shows
        // again on ACTION_UP; returning false lets the list still handle scrolling and item
        // clicks.
        leftRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchOverlay.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        touchOverlay.setVisibility(View.VISIBLE);
                        break;
                }
                return false;//不消费事件，列表点击仍生效
            }
        });
        rightRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchOverlay.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        touchOverlay.setVisibility(View.VISIBLE);
                        break;
                }
                return false;//不消费事件，列表点击仍生效
            }
        });

        // A retry reruns initData, so tabs and rank info are fetched again from scratch rather
        // than only the rows.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                initData();
            }
        });

        // Each filter button sends its own code (1 all, 2 host, 3 away) with the current season,
        // highlights the matching button through its football code, and refreshes; the empty tab
        // name makes the refresh show the loading dialog.
        btnAll.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                TouchFeedback.INSTANCE.vibrate();
                viewModel.setFilter(seasonId, 1);
                updateFilterButtons(MatchEnum.MATCH_FOOTBALL_ALL.code);
                refreshWithTab("");
            }
        });
        btnHost.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                TouchFeedback.INSTANCE.vibrate();
                viewModel.setFilter(seasonId, 2);
                updateFilterButtons(MatchEnum.MATCH_FOOTBALL_HOST.code);
                refreshWithTab("");
            }
        });
        btnAway.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                TouchFeedback.INSTANCE.vibrate();
                viewModel.setFilter(seasonId, 3);
                updateFilterButtons(MatchEnum.MATCH_FOOTBALL_AWAY.code);
                refreshWithTab("");
            }
        });

        //赛季发生切换
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).observe(this, new Observer<DrameLixSeason>() {
            @Override
            public void onChanged(DrameLixSeason s) {
                Log.d("打印赛季选择器消息分发","收到消息12");
                //需要判断有赛季id传递过来
                if (s != null && !TextUtils.isEmpty(s.getSeasonId())) {
                    // Only events carrying a non-empty season id are applied; the event's tab name
                    // decides whether refreshWithTab shows the loading dialog.
                    seasonId = s.getSeasonId();
                    viewModel.setSeasonId(seasonId);
                    refreshWithTab(s.getTabName());
                }
            }
        });
    }

    /**
     * Resets sorting to the first column, requests rows for the current tab and rewrites the
     * update time label at once; the loading dialog appears only for an empty tab name or the one
     * literal name tested here.
     */
    void refreshWithTab(String tabName) {
        sortColumn = 0;
        if ( TextUtils.isEmpty(tabName) || "数据".equals(tabName)) {
            showLoadingDialog();
        }
        // The tab index is shifted by 3 to get the request type, so tab 0 asks for 3 and tab 2
        // asks for 5.
        viewModel.loadData(selectedTab + 1 + 2);//转换数据类型 0,1,2 => 3,4,5

        // The title is built now, so if rank info has not yet arrived it shows the current time
        // instead of the data update time.
        String timeTitle = buildUpdateTimeTitle(selectedTab);
        TextView updateTv = (TextView) findView(IdRes2.tv_update_time);
        updateTv.setText(timeTitle);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_data;
    }

    @Override
    protected void initData() {
        //从详情页获取当前赛季id
        if (getActivity() != null && getActivity() instanceof DrameLixDetailActivity) {
            // The season id is only taken from the host when the host is DrameLixDetailActivity.
            // Otherwise it stays unset until a season event arrives.
            seasonId = ((DrameLixDetailActivity) getActivity()).getSeasonId();
            viewModel.setFilter(seasonId, 1);
        }
        showLoadingDialog();
        // Only tabs are requested here; rows are requested later, from onTabsLoaded, because
        // rebuildTable needs the loaded tabs. loadRankExtend feeds the update time shown in the
        // title.
        viewModel.loadTabs(1);
        viewModel.loadRankExtend();
    }

    @Override
    public void onPrepareData() {
        // The view model is created here, and initData, the listeners and rebuildTable all
        // dereference it, so they depend on this having run first.
        viewModel = getViewModel2(DrameLixDataVM.class);

        viewModel.tabsLive.observe(this, result -> onTabsLoaded(result));

        viewModel.dataListLive.observe(this, result -> onDataLoaded(result));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViews() {
        tabRecycler = (RecyclerView) findViewOrNull(IdRes2.rv_data_tab);
        placeholderView = (PlaceholderView) findViewOrNull(IdRes2.placeholder_view);
        filterLayout = (LinearLayout) findViewOrNull(IdRes2.ll_data_filter);
        // btnAll is used right away, so the layout must contain it; it starts selected with white
        // text, matching the filter code 1 that initData sets.
        btnAll = (Button) findViewOrNull(IdRes2.btn_all);
        btnAll.setSelected(true);
        btnAll.setTextColor(Color.parseColor("#ffffff"));
        btnHost = (Button) findViewOrNull(IdRes2.btn_host);
        btnAway = (Button) findViewOrNull(IdRes2.btn_away);

        //数据展示区域配置
        leftRecycler = (RecyclerView) findView(IdRes2.rv_data_left);
        rightRecycler = (RecyclerView) findView(IdRes2.rv_data_right);
        leftAdapter = new MatchDataLeftAdapter();
        leftRecycler.setAdapter(leftAdapter);
        hintArrow = (ImageView) findView(IdRes2.iv_hint_arrow);
        // The adapter callback's first value becomes the sort state and its second becomes the
        // column index, as onColumnSort takes them in that order.
        rightAdapter = new MatchDataRightAdapter((integer, integer2) -> onColumnSort(DrameLixDataFragment.this, integer, integer2));
        rightRecycler.setAdapter(rightAdapter);
        //左右列表同步滚动
        leftRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (leftRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightRecycler.scrollBy(dx, dy);
                }
            }
        });
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rightRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftRecycler.scrollBy(dx, dy);
                }
            }
        });

        touchOverlay = (LinearLayout) findView(IdRes2.ll_touch_overlay);
    }


    /**
     * Formats the rank info's update time, read as epoch milliseconds, or the current time when
     * rank info is missing, using the default locale and time zone, then adds a prefix chosen by
     * tab index.
     */
    String buildUpdateTimeTitle(int selectedTab) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = timeFormat.format(new Date());
        if (viewModel.rankExtendLive.getValue() != null && viewModel.rankExtendLive.getValue().getData() != null) {
            time = timeFormat.format(new Date(viewModel.rankExtendLive.getValue().getData().getDataUpdateTime()));
        }
        String updateTimeTitle = "";

        // With riskFlag true (also the default), tabs 0 to 4 take prefixes TAB_2 to TAB_6, so tab
        // 1 gets UPDATE_TIME_PREFIX_TAB_3 plus the time. Otherwise tab i takes TAB_i for 0 to 6,
        // and any unmatched index yields an empty title.
        if (MmkvUtils.getBoolOrDefault("riskFlag", true)){
            switch (selectedTab) {
                case 0:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_2 + time;
                    break;
                case 1:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_3 + time;
                    break;
                case 2:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_4 + time;
                    break;
                case 3:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_5 + time;
                    break;
                case 4:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_6 + time;
                    break;
            }
        }else{
            switch (selectedTab) {
                case 0:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_0 + time;
                    break;
                case 1:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_1 + time;
                    break;
                case 2:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_2 + time;
                    break;
                case 3:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_3 + time;
                    break;
                case 4:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_4 + time;
                    break;
                case 5:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_5 + time;
                    break;
                case 6:
                    updateTimeTitle = StringConstants.UPDATE_TIME_PREFIX_TAB_6 + time;
                    break;
            }
        }
        return updateTimeTitle;
    }

    /**
     * Builds a fresh indicator list with only the first entry selected; a click marks the tapped
     * entry, stores its index as selectedTab and refreshes with the loading dialog.
     */
    private void setupTabIndicator(List<String> titles) {
        List<DataTabIndicatorAdapter.IndicatorBean> list = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            list.add(new DataTabIndicatorAdapter.IndicatorBean(titles.get(i), false));
        }
        // The first indicator starts selected when there is at least one title.
        if (!list.isEmpty()) {
            list.get(0).isSelect = true;
        }
        final BaseQuickAdapter<DataTabIndicatorAdapter.IndicatorBean, BaseViewHolder> tabIndicator = new DataTabIndicatorAdapter();
        tabRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabRecycler.setAdapter(tabIndicator);
        tabIndicator.setNewData(list);
        tabIndicator.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TouchFeedback.INSTANCE.vibrate();
                ((DataTabIndicatorAdapter) baseQuickAdapter).select(i);
                selectedTab = i;
                refreshWithTab("");
            }
        });
    }

    @Override
    protected void onViewClicked(View view) {

    }


    /**
     * Rebuilds both lists from the current view model values. Row 0 is a header item (type 1)
     * listing every column name, followed by data rows (type 2). The header cell at sortColumn
     * gets the given state and every other cell gets 1. State 2 sorts rows descending, 3 sorts
     * them ascending, and any other value keeps the incoming order. Both live values must already
     * hold data, and the tab list must contain selectedTab.
     */
    void rebuildTable(int state) {
        List<DrameLixData> dataList = viewModel.dataListLive.getValue().getData();
        List<DrameLixDataTab> tabs = viewModel.tabsLive.getValue().getData();
        if (dataList.size() != 0 && tabs.size() != 0) {
            findView(IdRes2.tv_update_time).setVisibility(View.VISIBLE);
        } else {
            findView(IdRes2.tv_update_time).setVisibility(View.GONE);
        }
        //<=5列数据去除提示箭头
        if (tabs.get(selectedTab).getColumnName().size() > 5) {
            hintArrow.setVisibility(View.VISIBLE);
        } else {
            hintArrow.setVisibility(View.INVISIBLE);
        }

        List<DrameLixData> filterList = new LinkedList<>();
        DrameLixData col1 = new DrameLixData();
        col1.setItemType(1);

        List<DrameLixDataTab2> list = new LinkedList<>();
        for (int i = 0; i < tabs.get(selectedTab).getColumnName().size(); i++) {
            DrameLixDataTab2 cc = new DrameLixDataTab2();
            cc.setStatName(tabs.get(selectedTab).getColumnName().get(i));
            if (sortColumn == i) {
                cc.setState(state);
            } else {
                cc.setState(1);
            }
            list.add(cc);
        }
        col1.setList(list);
        // Each row gets a numeric order key from its sortColumn cell. For example, "3:1" gives 4.0
        // (the two sides added) and "12.5" gives 12.5.
        for (int i = 0; i < dataList.size(); i++) {
            try {
                dataList.get(i).setItemType(2);
                String total = dataList.get(i).getTotal().get(sortColumn);
                if (!TextUtils.isEmpty(total) && !total.equals("-")) {
                    if (total.contains(":")) {
                        dataList.get(i).setOrder(Float.parseFloat(total.split(":")[0]) + Float.parseFloat(total.split(":")[1]));
                    } else {
                        dataList.get(i).setOrder(Float.parseFloat(total));
                    }
                } else {
                    // Empty or "-" cells get the key -0.0, which compares equal to 0.0 here, and
                    // the cell is rewritten to "-" so blanks look alike.
                    dataList.get(i).setOrder(-0.0f);
                    //空值统一显示为-
                    dataList.get(i).getTotal().set(sortColumn, "-");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A cell that fails to parse, or a row lacking that column, also gets -0.0, so one
                // bad row does not abort the rebuild.
                dataList.get(i).setOrder(-0.0f);
            }
        }

        //倒序
        if (state == 2) {
            // Collections.sort is stable, so rows with equal keys keep the order they arrived in.
            Collections.sort(dataList, (o1, o2) -> compareOrderDesc(o1, o2));
            //正序
        } else if (state == 3) {
            Collections.sort(dataList, (o1, o2) -> compareOrderAsc(o1, o2));
        }
        filterList.add(col1);
        filterList.addAll(dataList);
        // Both adapters receive the same list instance, so the left and right rows stay aligned
        // after sorting.
        leftAdapter.setNewData(filterList);
        rightAdapter.setNewData(filterList);
        //如果实际数据为空
        if (filterList.size() < 2) {
            showPlaceholderError("暂无数据");
        } else {
            hidePlaceholder();
        }
    }

    /**
     * Each button is selected when the code matches either its football or basketball variant; the
     * selected one gets white text and the others color_956A6A.
     */
    private void updateFilterButtons(int type) {
        btnAll.setSelected(type == MatchEnum.MATCH_FOOTBALL_ALL.code || type == MatchEnum.MATCH_BASKETBALL_ALL.code);
        btnAll.setTextColor(type == MatchEnum.MATCH_FOOTBALL_ALL.code || type == MatchEnum.MATCH_BASKETBALL_ALL.code ? Color.parseColor("#ffffff") : ColorUtils.getColor(context, ColorRes2.color_956A6A));

        btnHost.setSelected(type == MatchEnum.MATCH_FOOTBALL_HOST.code || type == MatchEnum.MATCH_BASKETBALL_HOST.code);
        btnHost.setTextColor(type == MatchEnum.MATCH_FOOTBALL_HOST.code || type == MatchEnum.MATCH_BASKETBALL_HOST.code ? Color.parseColor("#ffffff") : ColorUtils.getColor(context, ColorRes2.color_956A6A));

        btnAway.setSelected(type == MatchEnum.MATCH_FOOTBALL_AWAY.code || type == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        btnAway.setTextColor(type == MatchEnum.MATCH_FOOTBALL_AWAY.code || type == MatchEnum.MATCH_BASKETBALL_AWAY.code ? Color.parseColor("#ffffff") : ColorUtils.getColor(context, ColorRes2.color_956A6A));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag set in the runnable makes the hint animation run only once per view, so later
        // resumes skip it.
        if (hintArrow != null && hintArrow.getTag() == null) {
            hintArrow.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hintArrow.setTag("1");
                    // After a 1000 ms delay the arrow slides 300 px to the right over 2000 ms; a
                    // repeat count of 2 gives three passes.
                    ObjectAnimator arrow = ObjectAnimator.ofFloat(hintArrow, "translationX", 0, 300);
                    arrow.setDuration(2000);
                    arrow.setRepeatCount(2);
                    arrow.start();
                }
            }, 1000);
        }
    }


    /**
     * Expects the result data to be a list of DrameLixDataTab. The tab strip is rebuilt even when
     * the list is empty, which clears old tabs, and in that case no row request is made.
     */
    private void onTabsLoaded(LiveDataResult result) {
        hideLoadingDialog();
        statNames.clear();
        for (int i = 0; i < ((List) result.getData()).size(); i++) {
            DrameLixDataTab ttt = (DrameLixDataTab) ((List) result.getData()).get(i);
            statNames.add(((DrameLixDataTab) ((List) result.getData()).get(i)).getStatName());
        }
        selectedTab = 0;
        setupTabIndicator(statNames);
        if (statNames.isEmpty()) {
            showPlaceholderError("暂无数据");
            return;
        }
        refreshWithTab("");
    }

    private void onDataLoaded(LiveDataResult result) {
        hideLoadingDialog();
        // Every new data load is sorted descending, and since refreshWithTab reset sortColumn this
        // sorts by the first column.
        rebuildTable(2);//默认倒序
    }

    /**
     * Records the tapped column on the given fragment, then rebuilds the table with the requested
     * state; the null return is the callback's only result.
     */
    private Integer onColumnSort(DrameLixDataFragment mm, Integer aa, Integer si) {
        mm.sortColumn = si;
        rebuildTable(aa);
        return null;
    }

    /**
     * Orders rows by higher key first; equal keys return 0 so the stable sort keeps their order.
     */
    private static int compareOrderDesc(DrameLixData o1, DrameLixData o2) {
        if (o1.getOrder() > o2.getOrder()) {
            return -1;
        }
        if (o1.getOrder() < o2.getOrder()) {
            return 1;
        }
        return 0;
    }

    /**
     * Mirror of compareOrderDesc, putting lower keys first.
     */
    private static int compareOrderAsc(DrameLixData o1, DrameLixData o2) {
        if (o1.getOrder() > o2.getOrder()) {
            return 1;
        }
        if (o1.getOrder() < o2.getOrder()) {
            return -1;
        }
        return 0;
    }
}
