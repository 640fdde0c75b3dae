/*
 * Shows a paged list of past index records for one match and one bookmaker company, with summary
 * stats in a header above the list. start() puts the company list in a static map keyed by
 * params.getKey() and passes the params through the Intent. onPostPresenterInit reads both back
 * and picks a strategy from the index type, and findViews then uses that strategy for the title,
 * the column header view and the adapter, so it needs onPostPresenterInit to have run first.
 * Refresh, retry, a company change and the same-history toggle all go through reloadData, and the
 * two LiveData observers fill the adapter and the header.
 */
package com.fenlelia.vip.hxty.ui.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SkinManager;

import skin.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty.data.CompanyWheel;
import com.fenlelia.vip.hxty.data.IndexHistoryData;
import com.fenlelia.vip.hxty.data.IndexHistoryItem;
import com.fenlelia.vip.hxty.data.IndexParams;
import com.fenlelia.vip.hxty.ui.detail.vm.IndexHistoryDetailVM;
import com.fenlelia.vip.hxty.ui.detail.widget.IndexHistoryHeadView;
import com.fenlelia.vip.hxty.ui.match.dialog.IndexCompanySelectDialog;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DXIndexHistoryStrategy;
import com.fenlelia.vip.hxty.ui.match.score.adapter.EURIndexHistoryStrategy;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IndexHistoryStrategy;
import com.fenlelia.vip.hxty.ui.match.score.adapter.JQIndexHistoryStrategy;
import com.fenlelia.vip.hxty.ui.match.score.adapter.RQIndexHistoryStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.strings.StringConstants;

public class IndexHistoryActivity extends BaseRefreshActivity {
    /**key:params.getKey() value:company wheels*/
    private static Map<String, List<CompanyWheel>> companyWheelCache = new HashMap<>();
    private IndexParams params;
    /**
     * Read once from the cache in onPostPresenterInit; empty when nothing was cached for the key.
     */
    private List<CompanyWheel> companyWheels;
    /**
     * Starts as the book named in params and is replaced when a company is picked in the dialog;
     * its book id is sent with every page request.
     */
    private CompanyWheel selectedCompany;

    private CommonTitleBar titleBar;
    private HomePlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private FrameLayout container;
    private IndexHistoryHeadView headView;
    private RecyclerView recyclerView;
    /**
     * The title bar's right custom view, used as a toggle whose selected state is the last
     * argument given to setParams.
     */
    private View sameHistoryView;
    private IndexHistoryStrategy strategy;
    private BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> adapter;
    private IndexHistoryDetailVM viewModel;

    /**
     * The company list goes into the static cache rather than the Intent; when params is null or
     * has an empty key nothing is cached, the screen gets an empty list and the company dialog
     * never opens.
     */
    public static void start(Context context, IndexParams params, List<CompanyWheel> companyWheels, String allHalfTitle) {
        if (params != null && !TextUtils.isEmpty(params.getKey())) {
            companyWheelCache.put(params.getKey(), companyWheels);
        }
        Intent intent = new Intent(context, IndexHistoryActivity.class);
        intent.putExtra("params", params);
        intent.putExtra("allHalfTitle", allHalfTitle);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Retry goes through initViewModel so the full-page loading placeholder is shown again
        // before the reload.
        placeholderView.setPageErrorRetryListener(v -> {
            initViewModel();
        });
        sameHistoryView.setOnClickListener(v -> {
            // The state is flipped before reloadData, because reloadData reads isSelected() to
            // build the request.
            v.setSelected(!v.isSelected());
            showLoading();
            reloadData();
        });
        headView.setCompanyClickListener(v -> {
            showCompanyDialog(companyWheels);
        });

        //region LiveData
        viewModel.refreshLiveData.observe(this,
                new Observer<LiveDataResult<List<IndexHistoryItem>>>() {
                    @Override
                    public void onChanged(LiveDataResult<List<IndexHistoryItem>> listLiveDataResult) {
                        // The loading views and refresh spinners are reset before the null check,
                        // so they stop even when the result is null.
                        hidePlaceholder();
                        dismissLoading();
                        getRefreshLayout().finishRefresh();
                        getRefreshLayout().finishLoadMore();
                        // Clears a no-more-data state left by an earlier load-more, so paging
                        // works again after a refresh.
                        getRefreshLayout().resetNoMoreData();
                        if (listLiveDataResult == null) {
                            return;
                        }

                        // Header stats come only from the first item's getIndexHistory(); the
                        // other items feed only the list.
                        IndexHistoryData v = null;//stats
                        if (listLiveDataResult.isSuccessed()) {
                            List<IndexHistoryItem> items =
                                    ValueUtils.emptyIfNull(listLiveDataResult.getData());
                            if (!items.isEmpty()) {
                                IndexHistoryItem item = items.get(0);
                                v = item != null ? item.getIndexHistory() : null;
                            } else {
                                showPlaceholderError(ResourceUtils.getString(StringRes2.empty_data));
                            }
                            adapter.setNewData(items);
                            // Load-more is turned on only when the first page has items, e.g. an
                            // empty first page leaves it off.
                            getRefreshLayout().setEnableLoadMore(!items.isEmpty());
                        } else {
                            adapter.setNewData(new ArrayList<>());
                            getRefreshLayout().setEnableLoadMore(false);
                            showPlaceholderError(ResourceUtils.getString(StringRes2.empty_data));
                        }

                        if (v == null) {
                            // An empty stats object stands in when there are no items or the
                            // request failed, so the header setters below are always called and
                            // clear old values.
                            v = new IndexHistoryData();
                        }
                        //region multTV
                        String[] strings = strategy.getMultTV03(v);
                        headView.setThirdStats(strings[0],strings[1],strings[2]);
                        //endregion
                        headView.setSecondStats(v.getWRate(), v.getDrawRate(), v.getLoseRate());
                        headView.setFirstStats(v.getValue0(), v.getValuex(), v.getValue1());
                    }
                });
        // Appends pages; unlike the refresh observer it does not call resetNoMoreData, so the
        // end-of-list state stays until the next refresh.
        viewModel.loadMoreLiveData
                .observe(this,
                        new Observer<LiveDataResult<List<IndexHistoryItem>>>() {
                            @Override
                            public void onChanged(LiveDataResult<List<IndexHistoryItem>> listLiveDataResult) {
                                hidePlaceholder();
                                dismissLoading();
                                getRefreshLayout().finishRefresh();
                                getRefreshLayout().finishLoadMore();
                                if (listLiveDataResult == null) {
                                    return;
                                }

                                if (listLiveDataResult.isSuccessed()) {
                                    // With no backing list the page becomes the list; otherwise
                                    // rows are appended in place and the whole list is redrawn.
                                    if (adapter.getData() == null) {
                                        adapter.setNewData(listLiveDataResult.getData());
                                    } else {
                                        adapter.getData()
                                                .addAll(ValueUtils.emptyIfNull(listLiveDataResult.getData()));
                                        adapter.notifyDataSetChanged();
                                    }
                                } else if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                                }
                            }
                        });
        //endregion
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_index_history;
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // Params are set again before each page so the request uses the current company and toggle
        // state, the same as reloadData.
        viewModel.setParams(params.getMatchId(), selectedCompany.getBookId(), params.getIndexType(), sameHistoryView.isSelected());
        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        reloadData();
    }

    @Override
    protected void initViewModel() {
        showPlaceholderLoading();
        reloadData();
    }


    private void reloadData() {
        // Needs params and selectedCompany to be non-null, which onPostPresenterInit ensures
        // before any load.
        viewModel.setParams(params.getMatchId(), selectedCompany.getBookId(), params.getIndexType(), sameHistoryView.isSelected());
        viewModel.refresh();
    }

    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(IndexHistoryDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("params");
            // A missing extra or one of another type leaves params null, and the fallback below
            // then gives an empty IndexParams, so later code does no null checks.
            if (serializable != null && serializable instanceof IndexParams) {
                params = (IndexParams) serializable;
            }
        }
        if (params == null) {
            params = new IndexParams();
        }
        // A key not in the cache gives an empty list rather than null.
        companyWheels = ValueUtils.emptyIfNull(companyWheelCache.get(params.getKey()));
        // Built from the book name and id in params, so the header and the first request use the
        // company the screen was opened with.
        selectedCompany = new CompanyWheel(params.getBookName(), params.getBookId());
        strategy = createStrategy();
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(IdRes2.title_bar);
        if(SkinManager.getInstance().hasSpecialSkin()) {
            titleBar.getLeftImageButton().setImageTintList(ColorUtils.getColorStateList(getActivityContext(), ColorRes2.skin_505B71_CCFFFFFF));
        }
        titleBar.setListener((view, action, tag) -> {
            // Only action 2 closes the screen; other title bar actions are ignored.
            if (action == 2) {
                finish();
            }
        });
        TextView textView_title = (TextView) findView(IdRes2.tv_title);
        if (textView_title != null) {
            textView_title.setText(StringConstants.titleText);
        }
        sameHistoryView = titleBar.getRightCustomView();
        // The toggle's starting state comes from params, so the first request honours it.
        sameHistoryView.setSelected(params.isSameHistory());
        // The center title joins the strategy title and the allHalfTitle extra with a dash.
        titleBar.setCenterTitle(strategy.getTitle() + "-" + getIntent().getStringExtra("allHalfTitle"));
        placeholderView = findViewById(IdRes2.placeholder_view);
        container = findViewById(IdRes2.fl_title_container);
        // The strategy supplies the column header view for the match type, matching the columns of
        // its adapter.
        container.addView(strategy.getTitleView(this, container, params.getMatchType()));
        headView = findViewById(IdRes2.head_view);
        headView.setTypeName(ValueUtils.nullToEmpty(strategy.getName()) + StringConstants.typeNameSuffix);
        headView.setCompanyName(selectedCompany.getBookName());
        refreshLayout = findViewById(IdRes2.refresh_layout);
        initRefresh();
        setRefreshEnabled(true);
        // Load-more starts disabled. The refresh observer passes whether the first page had items
        // to setEnableLoadMore().
        setLoadMoreEnabled(false);
        setNoMoreText(ResourceUtils.getString(StringRes2.no_more_data));
        recyclerView = findViewById(IdRes2.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The same adapter instance is filled by both LiveData observers.
        adapter = strategy.getAdapter(params.getMatchType());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onViewClick(View v) {
    }

    // picks the strategy that matches the index type
    private IndexHistoryStrategy createStrategy() {
        // Four index type values map to each of three strategies and every other value falls to
        // the last; e.g. 128 gives EURIndexHistoryStrategy, 14 gives DXIndexHistoryStrategy, 26
        // gives JQIndexHistoryStrategy and 1 gives RQIndexHistoryStrategy.
        int type = params.getIndexType();
        if (type == 2
                || type == 128
                || type == 12
                || type == 133) {
            return new EURIndexHistoryStrategy();
        } else if (type == 3
                || type == 122
                || type == 14
                || type == 134) {
            return new DXIndexHistoryStrategy();
        } else if (type == 9
                || type == 130
                || type == 26
                || type == 135) {
            return new JQIndexHistoryStrategy();
        } else {
            return new RQIndexHistoryStrategy();
        }
    }

    /**
     * A null pick is ignored; otherwise the header name is updated and the list reloaded for the
     * new book id with a loading indicator.
     */
    private void onCompanySelected(CompanyWheel wheel) {
        if (wheel == null) {
            return;
        }
        selectedCompany = wheel;
        headView.setCompanyName(wheel.getBookName());
        showLoading();
        reloadData();
    }

    private void showCompanyDialog(List<CompanyWheel> companyWheels) {
        // With no companies the dialog is not shown at all, so the company in params stays fixed.
        if (companyWheels == null || companyWheels.isEmpty()) {
            return;
        }
        IndexCompanySelectDialog dialog =
                new IndexCompanySelectDialog().setCompanies(companyWheels)
                        .setListener(wheel -> onCompanySelected(wheel));
        // Marks the current company as selected in the dialog.
        if (selectedCompany != null) {
            dialog.setSelectedCompany(selectedCompany);
        }
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This mirrors the condition in start(), so only keys that could have been cached are
        // removed. A screen destroyed to be made again, as on rotation, keeps its companies.
        if (isFinishing() && params != null && !TextUtils.isEmpty(params.getKey())) {
            companyWheelCache.remove(params.getKey());
        }
    }

}
