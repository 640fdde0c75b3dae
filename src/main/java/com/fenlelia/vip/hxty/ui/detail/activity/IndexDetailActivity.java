/*
 * Shows odds-index rows for one match and one bookmaker taken from a static cache, and lets the
 * user switch index-type tabs and bookmakers. Launch data arrives as an IndexParams extra. That
 * extra must be read before findViews, which uses it to fill team names and to build the first
 * strategy, adapter and selector. initData then wires the tabs, selector, retry, observers and
 * jump button. Every load goes through loadData, which takes the selected bookmaker's cached entry
 * and asks IndexDetailVM for rows; the indexResults observer drops replies whose tag is not the
 * selected book id, marks the first supported row and feeds the adapter.
 */
package com.fenlelia.vip.hxty.ui.detail.activity;

import app.format.MatchIndexHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SkinManager;
import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.SmoothScrollLayoutManager;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.hxty.data.IndexParams;
import com.fenlelia.vip.hxty.data.MatchIndex;
import com.fenlelia.vip.hxty.ui.detail.adapter.IndexDetailAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.IndexDetailVM;
import com.fenlelia.vip.hxty.ui.match.score.adapter.BBIndexDetailStrategy;
import com.fenlelia.vip.hxty.ui.match.score.adapter.FBIndexDetailStrategy;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IndexDetailStrategy;
import com.fenlelia.vip.hxty.ui.match.score.adapter.TBIndexDetailStrategy;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.match.score.ScoreEventHub;

import app.livedata.LiveDataResult;

import app.widget.TextSpec;

import res.Colors;
import res.Ids;
import res.Layouts;
import res.Strings;

import app.strings.StringConstants;

import skin.ColorUtils;

import event.RefreshEvent;

/**
 * 指数详情
 */
public class IndexDetailActivity extends BaseRefreshActivity {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private IndexDetailVM viewModel;
    private RecyclerView recyclerView;
    private IndexDetailAdapter adapter;
    /**
     * Match settings from the launch intent, or a default IndexParams if none; tab clicks
     * overwrite its odsType in place.
     */
    private IndexParams params;
    /**
     * Current row strategy: createStrategy sets the first one, and switchStrategy replaces it and
     * hands it to the adapter and head title.
     */
    private IndexDetailStrategy strategy;

    private Selector bookSelector;

    //盘口名称头部
    private MultTextView<TextSpec> tabTitleView;

    private boolean stateSaved;

    /**滚动到比赛中第一个被显示的位置*/
    ImageView scrollToTopButton;
    /**
     * Adapter position of the first row with a supported type id, set by the results observer; -1
     * means none, which hides the jump button while scrolling.
     */
    int highlightPosition = -1;
    /**
     * 缓存的盘口列表
     * 按盘口类型编号（不足三位前补0）作为key
     * */
    public static Map<String, List<MatchIndex>> matchIndexCache = new HashMap<>();
    /**
     * Kept as a field so scrollToHighlight can start a smooth scroll on the same manager the list
     * uses.
     */
    SmoothScrollLayoutManager layoutManager;
    LifecycleHandler lifecycleHandler = new LifecycleHandler(this);

    /**
     * Returns the cached entry at index, or null for a negative or too-large index, so an empty
     * cache sends loadData into its empty branch.
     */
    private MatchIndex getMatchAt(int index) {
        //如果指定的index不在列表的长度内，则返回null
        if (getMatchList() != null && index >= 0 && getMatchList().size() > index) {
            return getMatchList().get(index);
        }
        return null;
    }

    private IndexDetailStrategy createStrategy() {
        // Match type 2 picks BBIndexDetailStrategy, 5 or 3 picks TBIndexDetailStrategy, and any
        // other value picks FBIndexDetailStrategy, each built from the launch odsType and match
        // time.
        if (2 == params.getMatchType())
            strategy =  new BBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        else if (5 == params.getMatchType() || 3 == params.getMatchType())
            strategy = new TBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        else
            strategy =  new FBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());

        return strategy;
    }

    /**
     * Same type dispatch as createStrategy but with a caller-given type code; it must run after
     * findViews, since it touches adapter and tabTitleView.
     */
    private IndexDetailStrategy switchStrategy(String typeId) {
        if (2 == params.getMatchType())
            strategy = new BBIndexDetailStrategy(this, typeId, false, params.getMatchTime());
        else if  (5 == params.getMatchType()  || 3 == params.getMatchType())
            strategy =  new TBIndexDetailStrategy(this, typeId, false, params.getMatchTime());
        else
            strategy =  new FBIndexDetailStrategy(this, typeId, false, params.getMatchTime());
        // The adapter gets the new strategy before the following loadData sets rows, so the next
        // rows are drawn with it.
        adapter.setStrategy(strategy);
        //重置盘口头部名字
        tabTitleView.setTexts(strategy.getHeadTitle());
        return strategy;
    }

    private void onTypeTabClick(LinearLayout typesLy, TextView itemView, View v) {
        //触发震动
        TouchFeedback.INSTANCE.vibrate();
        // Clears every tab first so only the clicked one stays selected.
        for (int i = 0; i < typesLy.getChildCount(); i++)
            ((TextView)typesLy.getChildAt(i)).setSelected(false);

        itemView.setSelected(true);
        // Tab tags are parsed as numbers. Tags 0, 1 and 2 map to type codes 1, 2 and 3, and tag 3
        // maps to 9, matching the mapping initData uses for the starting selection. Any other tag
        // leaves params and strategy unchanged but still reloads.
        int type = Integer.parseInt(itemView.getTag().toString());
        if (type == 0) {
            // The stored odsType is built with the third argument true while the strategy gets
            // false, so the two codes may differ; both follow the current half flag.
            params.setOdsType(MatchIndexHelper.typeCode(1, params.isHalf(), true));
            switchStrategy(MatchIndexHelper.typeCode(1, params.isHalf(), false));
        } else if (type == 1) {
            params.setOdsType(MatchIndexHelper.typeCode(2, params.isHalf(), true));
            switchStrategy(MatchIndexHelper.typeCode(2, params.isHalf(), false));
        } else if (type == 2) {
            params.setOdsType(MatchIndexHelper.typeCode(3, params.isHalf(), true));
            switchStrategy(MatchIndexHelper.typeCode(3, params.isHalf(), false));
        } else if (type == 3) { // 角球
            params.setOdsType(MatchIndexHelper.typeCode(9, params.isHalf(), true));
            switchStrategy(MatchIndexHelper.typeCode(9, params.isHalf(), false));
        }

        // Passes false so the selector is reselected with setSelectItem2, then reloads rows for
        // the current book under a loading indicator.
        refreshSelector(false);
        showLoading();
        loadData();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Smooth-scrolls so the highlighted row snaps to the top; any exception is printed and
     * ignored.
     */
    private void scrollToHighlight(View v) {
        try {
            PositionSmoothScroller scroller  = new PositionSmoothScroller(this, activityContext);
            scroller.setTargetPosition(highlightPosition);
            layoutManager.startSmoothScroll(scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEmptyState() {
        dismissLoading();
        showPlaceholderError("暂无数据");
    }

    /**
     * Single entry point for fetching rows, used by startup, pull refresh, tab and bookmaker
     * changes, retry and the periodic refresh event.
     */
    private void loadData() {
        //从盘口列表中读取指定位置的盘口信息
        MatchIndex index = getMatchAt(bookSelector.getCurrentSelected());
        if (index != null) {
            // The reply arrives through indexResults, and the observer accepts it only if its tag
            // equals this book id.
            viewModel.loadIndexes(index.getMatchId(), index.getBookId(), index.getTypeId4Query(params.isHalf()));
        }
        else {
            // With no cached book, the list is cleared at once and the empty placeholder appears
            // after a one-second delay on lifecycleHandler.
            adapter.setNewData(new LinkedList<>());
            //如果没有指数行情为空则直接显示空状态
            lifecycleHandler.postDelayed(() -> showEmptyState(), 1000L);
        }
    }

    /**
     * Passes params under the key that onPostPresenterInit reads, then sets ScoreEventHub's sync
     * time to 0 after starting the activity.
     */
    public static void start(Activity context, IndexParams params, List<MatchIndex> indexes) {
        Intent intent = new Intent(context, IndexDetailActivity.class);
        intent.putExtra("params", params);
        context.startActivity(intent);
        ScoreEventHub.getInstance().setSyncTime(0L);
    }


    @Override
    protected CommonTitleBar getTitleBar() {
        return (CommonTitleBar) findView(Ids.title_bar);
    }

    @Override
    protected void initData() {
        // Needs findViews to have run, since it uses bookSelector, placeholderView, recyclerView
        // and scrollToTopButton.
        LinearLayout types = (LinearLayout) findView(Ids.type_tabs);

        String titles1[] = {StringConstants.handicap, StringConstants.winDrawLoss, StringConstants.overUnder, "角球"};
        String titles2[] = {StringConstants.spread, "胜负", "总分", ""};
        String titles3[] = {StringConstants.spread, "胜负", "总分", ""};
        String titles4[] = {StringConstants.spread, "胜负", "总分", ""};
        // The title arrays hold four entries, so the tab row may have at most four children.
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView child = (TextView)types.getChildAt(i);
            child.setSelected(false);

            // Tab i stands for type code i+1, except the fourth tab, which stands for 9. For
            // example, with an odsType matching code 2, the second tab starts selected.
            int type = (i == 3 ? 9: i + 1);

            if (MatchIndexHelper.matchesType(params.getOdsType(), type))
                child.setSelected(true);

            // Only match type 1 shows the fourth tab; every other type hides it.
            if (params.getMatchType() == 1)
                child.setText(titles1[i]);

            else if (params.getMatchType() == 2) {
                child.setText(titles2[i]);
                if (i == 3)
                    child.setVisibility(View.GONE);
            }

            else if (params.getMatchType() == 5) {
                child.setText(titles3[i]);
                if (i == 3)
                    child.setVisibility(View.GONE);
            }

            else {
                child.setText(titles4[i]);
                if (i == 3)
                    child.setVisibility(View.GONE);
            }

            //绑定Tab点击事件
            child.setOnClickListener(v -> onTypeTabClick(types, child, v));
        }
        //绑定返回按钮事件
        findView(Ids.back_button).setOnClickListener(v -> onBackClick(v));

        // Changing bookmaker shows loading and reloads using the newly selected index.
        bookSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
              //切换盘口显示loading
                IndexDetailActivity.this.showLoading();
                loadData();
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadData();
            }
        });
  //从网络加载出指数详情数据观察
        viewModel.indexResults.observe(this, new Observer<LiveDataResult<List<MatchIndex>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchIndex>> listLiveDataResult) {
                // Loading, placeholder and load-more are cleared before any checks, so even a
                // dropped reply ends the spinner.
                dismissLoading();
                hidePlaceholder();
                refreshLayout.finishLoadMore();

                Object tag = listLiveDataResult.getTag();
                // Replies without a String tag are ignored.
                if (tag == null || !(tag instanceof String))
                    return;

                String hahTag = (String) tag;
                MatchIndex matchIndex = getMatchAt(bookSelector.getCurrentSelected());
                // Drops replies for a book other than the one now selected, so a slow reply for an
                // earlier choice cannot replace the list.
                if (matchIndex == null || !matchIndex.getBookId().equals(hahTag))
                    return;

                if (listLiveDataResult.isSuccessed()) {
                    //上层viewModel完成网路请求并且返回盘口指数数据
                    List<MatchIndex> data = listLiveDataResult.getData();
                    // A null or empty list shows the empty-data placeholder and leaves the
                    // adapter's current rows in place.
                    if (data == null || data.isEmpty() || data.size() <= 0) {
                        showPlaceholderError(ResourceUtils.getString(Strings.empty_data));
                        return;
                    }
                    // Finds the first row whose numeric type id is supported: it gets the icon
                    // flag, the row before it gets setFisertJS, and its position becomes
                    // highlightPosition. For example, rows typed unsupported, unsupported,
                    // supported give the icon to row 2, the flag to row 1 and highlightPosition 2.
                    for (int i = 0; i < data.size(); i++) {
                        if (!MatchIndexHelper.isSupportedType(Integer.parseInt(data.get(i).getTypeId())))
                            continue;
                        //对找到的第一盘口数据做扩展标示
                        data.get(i).setShowIcon(true);

                        if (i > 0) {
                            //对最后一个不隐藏的分割添加一个分割线
                            data.get(i - 1).setFisertJS(true);
                        }

                        highlightPosition = i;
                        break;
                    }

                    hidePlaceholder();
                    adapter.setNewData(data);
                } else {
                    showPlaceholderError(listLiveDataResult.getErrorMsg());
                }
            }
        });
        //全局刷新事件
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshEvent.class).observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent refreshEvent) {
                if (refreshEvent == null)
                    return;

                // Each RefreshEvent on this key reloads the current book without showing a loading
                // indicator.
                loadData();
            }
        });

        scrollToTopButton.setOnClickListener(v -> scrollToHighlight(v));
        TouchFeedback.INSTANCE.enableTouchShock(scrollToTopButton);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //如果高亮指定为-1，则认为应该隐藏跳转按钮
                if (highlightPosition == -1) {
                    scrollToTopButton.setVisibility(View.GONE);
                } else {
                    try {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        //取当前可视区域的最后一个position
                        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        // The button shows only while the highlighted row is at or beyond the last
                        // visible row. For example, highlight 2 with rows up to 8 visible hides
                        // it, while highlight 15 shows it.
                        if (highlightPosition < lastPosition) {
                            //当当前列表的尾位置大于目标位置的时候隐藏跳转按钮
                            scrollToTopButton.setVisibility(View.GONE);
                        } else {
                            //否则显示
                            scrollToTopButton.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_index_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Pull-to-refresh reloads the current book.
     */
    @Override
    protected void onRefresh() {
        loadData();
    }

    /**
     * Triggers a load for whichever bookmaker the selector currently holds.
     */
    @Override
    protected void initViewModel() {
        loadData();
    }

    @Override
    public void onPostPresenterInit() {
        // Reads params from the launch intent; this must happen before findViews, which reads team
        // names and builds the strategy from params. A missing or wrongly typed extra falls back
        // to a default IndexParams.
        viewModel = getViewModel(IndexDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("params");
            if (serializable != null && serializable instanceof IndexParams) {
                params = (IndexParams) serializable;
            }
        }

        if (params == null)
            params = new IndexParams();
    }

    @Override
    protected void findViews() {
        placeholderView = (PlaceholderView)findViewById(Ids.placeholder_view);
        refreshLayout = (SmartRefreshLayout)findViewById(Ids.refresh_layout);
        TextView hostName = findViewById(Ids.host_name);
        hostName.setText(params.getHostName());
        TextView guestName = findViewById(Ids.guest_name);
        guestName.setText(params.getGuestName());
        scrollToTopButton = (ImageView)findView(Ids.scroll_button);

        TextView colHead_handicap = findViewById(Ids.column_handicap);
        colHead_handicap.setText(StringConstants.handicap);

        TextView colHead_odds = findViewById(Ids.column_odds);
        colHead_odds.setText(StringConstants.odds);

        TextView colHead_overUnder = findViewById(Ids.column_over_under);
        colHead_overUnder.setText(StringConstants.overUnder);

        scrollToTopButton = (ImageView)findView(Ids.scroll_button);

        bookSelector = (Selector)findViewById(Ids.book_selector);
        recyclerView = (RecyclerView)findViewById(Ids.recycler_view);
        // Load-more is off, so rows are fetched only through pull refresh and the other loadData
        // triggers.
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableLoadMore(false);

        initRefresh();

       // The list uses SmoothScrollLayoutManager, which scrollToHighlight drives through the
       // layoutManager field.
       layoutManager = new SmoothScrollLayoutManager(activityContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The first strategy and adapter come from the launch odsType; tab clicks later replace
        // the strategy.
        strategy = createStrategy();
        adapter = new IndexDetailAdapter(strategy);
        recyclerView.setAdapter(adapter);
        tabTitleView = (MultTextView)findViewById(Ids.head_title);

        tabTitleView.setTexts(strategy.getHeadTitle());

        // Fills the bookmaker selector with resetSelect true, preselecting the book whose name
        // equals params' bookName.
        refreshSelector(true);

        // With a special skin active, the back button icon is tinted with a skin colour list.
        if (SkinManager.getInstance().hasSpecialSkin()) {
            ImageView backBtn = (ImageView) findView(Ids.back_button);
            backBtn.setImageTintList(ColorUtils.getColorStateList(this, Colors.skin_505B71_CCFFFFFF));
        }
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**盘口列表*/
    List<MatchIndex> getMatchList() {
        // Builds the cache key from the original type id passed through mapTypeCode and
        // left-padded with zeros to three characters; for example, a mapped code of 12 becomes
        // 012. A missing key gives a new empty list, so callers never get null.
        StringBuilder builder = new StringBuilder(params.getTypeId_ori());
        builder = new StringBuilder(MatchIndexHelper.mapTypeCode(builder.toString()));
        while (builder.length() < 3)
            builder.insert(0, "0");
        List<MatchIndex> list = matchIndexCache.get(builder.toString());
        if (list == null)
            return new ArrayList<>();

        return list;
    }

    /**刷新盘口选择框*/
    void refreshSelector(boolean resetSelect) {
        // Clears the selector first; with an empty cache it stays empty and nothing is selected.
        bookSelector.removeAllViews();
        if (!getMatchList().isEmpty()) {
            List<String> titles = new ArrayList<>();
            int selectIndex = 0;
            // Null entries are skipped. selectIndex becomes the last position whose book name
            // equals params' bookName, or stays 0 if none matches.
            for (int i = 0; i < getMatchList().size(); i++) {
                MatchIndex index = getMatchList().get(i);
                if (index == null)
                    continue;

                String bookName = index.getBookName();
                if (params != null && params.getBookName() != null && params.getBookName().equals(bookName))
                    selectIndex = i;

                titles.add(bookName);
            }

            bookSelector.setItems(titles);

            // resetSelect true uses setSelectItem; false uses setSelectItem2.
            if (resetSelect)
                bookSelector.setSelectItem(selectIndex);
            else
                bookSelector.setSelectItem2(selectIndex);
        }
    }


    @Override
    protected void onDestroy() {
       super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }
}
