/*
 * Renders one match's index rows as a table, plus a table of history totals. setData passes the
 * raw list to IndexSubVM, and the matchIndexes observer formats the rows and builds the table for
 * the chosen tab. When matchType is 1, that observer also picks a company and asks the view model
 * for history totals, which arrive through the historyTotals observer. The index type in the
 * shared indexParams picks an IndexStrategy, which supplies the adapter, the title and the row
 * filter. initViews needs the strategy that onPrepareData creates, and setData does nothing until
 * initData has set isReady.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import app.format.MatchIndexHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.common.widget.TableList;
import com.fenlelia.vip.hxty.data.CompanyWheel;
import com.fenlelia.vip.hxty.data.IndexHistoryTotal;
import com.fenlelia.vip.hxty.data.IndexParams;
import com.fenlelia.vip.hxty.data.MatchIndex;
import com.fenlelia.vip.hxty.ui.detail.activity.IndexDetailActivity;
import com.fenlelia.vip.hxty.ui.detail.activity.IndexHistoryActivity;
import com.fenlelia.vip.hxty.ui.detail.vm.IndexSubVM;
import com.fenlelia.vip.hxty.ui.match.dialog.IndexCompanySelectDialog;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IndexHistoryTotalAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IndexSubAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.YPanAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.ZhShLeftAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import strategy.DefaultIndexStrategy;
import strategy.IndexStrategy;
import strategy.IndexType2Strategy;
import strategy.IndexType3Strategy;
import strategy.IndexType9Strategy;

import app.state2.NumberFormats;

import app.livedata.LiveDataResult;

import rxhttp.wrapper.utils.LogUtil;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.strings.StringConstants;

public class IndexSubFragment extends BaseRefreshFragment {
    private TextView countTab;
    private MultTextView<String> totalsView;
    private ViewGroup bookLayout;
    private TextView fullTab;
    private ViewGroup companyLayout;
    private PlaceholderView placeholderView;
    private TextView bookNameView;
    private ViewGroup companyFilterButton;
    private TextView periodView;

    private TableList mainTable;
    private TableList historyTable;
    private TableList leftTable;
    private NestedScrollView scrollView;
    private IndexSubAdapter indexAdapter;
    private IndexHistoryTotalAdapter historyAdapter;
    private IndexParams indexParams;
    private ZhShLeftAdapter leftAdapter;
    private IndexSubVM viewModel;
    /**
     * Set on each setData call. It picks the half-time variant of the index type in applyCompany
     * and in history clicks, and it is passed to every adapter update.
     */
    private boolean isHalf;
    /**
     * Set only by initData. Until then setData returns without loading anything.
     */
    private boolean isReady;
    private IndexStrategy indexStrategy;
    /**
     * Kept across data reloads. It is replaced by the view model's default only when it is null or
     * its book is missing from the newly filtered table.
     */
    private CompanyWheel selectedCompany;

    /**
     * Holds the formatted rows from the last non-empty result. refreshList rebuilds both tables
     * from this list each time a tab is switched.
     */
    private List<MatchIndex> indexList = new ArrayList<>();
    /**
     * True shows only rows with the major flag set. False, set by the count tab, shows every row.
     */
    private boolean showFull = true;

    /**
     * Only the codes 1, 2, 3 and 9 get their own strategy. Any other code falls back to the
     * default strategy, including the half-time codes 13, 12, 14 and 26 that applyCompany writes.
     */
    private void createIndexStrategy() {
        int indexType = indexParams.getIndexType();
        if (indexType == 1) {
            indexStrategy = new DefaultIndexStrategy();
        } else if (indexType == 2) {
            indexStrategy = new IndexType2Strategy();
        } else if (indexType == 3) {
            indexStrategy = new IndexType3Strategy();
        } else if (indexType == 9) {
            indexStrategy = new IndexType9Strategy();
        } else {
            indexStrategy = new DefaultIndexStrategy();
        }
    }

    private String getPeriodName() {
        return isHalf ? "半场" : "全场";
    }

    /**
     * Match type 1 shows the company selector and turns on default-company selection and history
     * loading.
     */
    private boolean isSpecialMatch() {
        return indexParams.getMatchType() == 1;
    }

    /**
     * Rebuilds from the cached indexList without resetting animations, so switching tabs needs no
     * reload.
     */
    private void selectFullTab(View view) {
        showFull = true;
        fullTab.setSelected(true);
        countTab.setSelected(false);
        refreshList(false);
    }

    private void selectHalfTab(View view) {
        showFull = false;
        fullTab.setSelected(false);
        countTab.setSelected(true);
        refreshList(false);
    }

    /**
     * A null pick is ignored. Otherwise the pick is remembered so the dialog preselects it next
     * time, and it is applied at once.
     */
    private void onCompanySelected(CompanyWheel wheel) {
        if (wheel == null) {
            return;
        }
        selectedCompany = wheel;
        applyCompany(wheel);
    }

    /**
     * The "params" key must match the one getLayoutId reads back.
     */
    public static IndexSubFragment newInstance(IndexParams params) {
        IndexSubFragment fragment = new IndexSubFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the left-table layout (match type 1, index type not 2) holds this scroll view. The null
     * check covers a layout inflated without it.
     */
    private void resetHorizontalScroll() {
        if (indexParams.getMatchType() == 1
                && indexParams.getIndexType() != 2) {
            HorizontalScrollView hsv = (HorizontalScrollView) findView(IdRes2.index_horizontal_scroll);
            if (hsv != null) {
                hsv.scrollTo(0, 0);
            }
        }
    }

    /**
     * No dialog opens when the filtered table offers no companies.
     */
    private void showCompanyDialog(List<CompanyWheel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        IndexCompanySelectDialog dialog = new IndexCompanySelectDialog()
                .setCompanies(list)
                .setListener(wheel -> onCompanySelected(wheel));
        if (selectedCompany != null) {
            dialog.setSelectedCompany(selectedCompany);
        }
        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * Both branches hand MatchIndexHelper a list and the current index type, and the left adapter
     * receives the same kind of table as the main one. For example, with 5 rows of which 2 are
     * major, the full tab builds its table from those 2 and the other tab builds it from all 5.
     */
    private void refreshList(boolean resetAnimation) {
        if (showFull) {
            List<MatchIndex> majors = new ArrayList<>();
            for (int i = 0; i < indexList.size(); i++) {
                if (indexList.get(i).isMajorFlag()) {
                    majors.add(indexList.get(i));
                }
            }
            // majors is a fresh list, so indexList itself is never filtered.
            List<MatchIndex> table = MatchIndexHelper.buildTable(indexParams.getIndexType(), showFull, majors);
            indexAdapter.update(table, resetAnimation, isHalf);
            if (indexParams.getMatchType() == 1
                    && indexParams.getIndexType() != 2
                    && leftAdapter != null) {
                leftAdapter.update(table, resetAnimation, isHalf);
            }
        } else {
            indexAdapter.update(
                    MatchIndexHelper.buildTable(indexParams.getIndexType(), showFull, indexList),
                    resetAnimation,
                    isHalf
            );
            if (indexParams.getMatchType() == 1
                    && indexParams.getIndexType() != 2
                    && leftAdapter != null) {
                leftAdapter.update(
                        MatchIndexHelper.buildTable(indexParams.getIndexType(), showFull, indexList),
                        resetAnimation,
                        isHalf
                );
            }
        }
    }

    /**
     * Mutates the shared indexParams, so every later reader sees the variant code. For example,
     * type 3 with isHalf true becomes 14, and a later call with isHalf false maps 14 back to 3.
     * Codes outside these pairs are left unchanged. History totals for the chosen book are then
     * requested with the adjusted code.
     */
    private void applyCompany(CompanyWheel wheel) {
        if (wheel == null) {
            return;
        }
        bookNameView.setText(wheel.getBookName());
        // switch between the full-time and half-time variant of the index type
        if (isHalf) {
            if (indexParams.getIndexType() == 1) {
                indexParams.setIndexType(13);
            } else if (indexParams.getIndexType() == 2) {
                indexParams.setIndexType(12);
            } else if (indexParams.getIndexType() == 3) {
                indexParams.setIndexType(14);
            } else if (indexParams.getIndexType() == 9) {
                indexParams.setIndexType(26);
            }
        } else {
            if (indexParams.getIndexType() == 13) {
                indexParams.setIndexType(1);
            } else if (indexParams.getIndexType() == 12) {
                indexParams.setIndexType(2);
            } else if (indexParams.getIndexType() == 14) {
                indexParams.setIndexType(3);
            } else if (indexParams.getIndexType() == 26) {
                indexParams.setIndexType(9);
            }
        }
        viewModel.loadHistoryTotals(indexParams.getMatchId(), wheel.getBookId(), indexParams.getIndexType());
    }

    @Override
    protected void initEvents() {
        // Reacts only when the adapter is a YPanAdapter and the index type is exactly 1 or 3. It
        // then resets both the main and left adapters and redraws them.
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(indexAdapter instanceof YPanAdapter && isSpecialIndex()) {
                    YPanAdapter yPanAdapter = (YPanAdapter) indexAdapter;
                    yPanAdapter.setindex();
                    yPanAdapter.notifyDataSetChanged();
                    leftAdapter.setindex();
                    leftAdapter.notifyDataSetChanged();

                }
            }
        });
        // Matches the initial showFull value of true.
        fullTab.setSelected(true);
        countTab.setSelected(false);
        fullTab.setOnClickListener(view -> selectFullTab(view));
        countTab.setOnClickListener(view -> selectHalfTab(view));
        // Companies are taken from the rows the adapter holds now, after the strategy's filter, so
        // only companies in the table are offered.
        companyFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCompanyDialog(viewModel.toCompanyWheels(
                        viewModel.filterIndexes(indexAdapter.getData(), indexStrategy)
                ));
            }
        });
        mainTable.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                // Header-less rows with no type id open no detail screen.
                MatchIndex item = (MatchIndex) indexAdapter.getItem(position);
                if (item == null || TextUtils.isEmpty(item.getTypeId())) {
                    return;
                }
                // Rows flagged as the min, max or average book rows are summary rows, so clicking
                // them does nothing.
                if (item.isMinBookId() || item.isMaxBookId() || item.isAvgBookId()) {
                    return;
                }
                String odsType = item.getTypeId4Query(isHalf);
                String key_typeId = item.getTypeId();
                IndexParams params = new IndexParams();
                params.setMatchType(indexParams.getMatchType());
                params.setOdsType(odsType);
                params.setBookName(item.getBookName());
                params.setHostName(indexParams.getHostName());
                params.setGuestName(indexParams.getGuestName());
                params.setHalf(isHalf);
                params.setMatchTime(indexParams.getMatchTime());
                // Built from the hash of this fragment's indexParams. The history click builds its
                // key the same way, so both screens receive the same key.
                params.setKey("" + indexParams.hashCode());
                params.setTypeId_ori(key_typeId);
                IndexDetailActivity.start(getActivity(), params,
                        viewModel.filterIndexes(indexAdapter.getData(), indexStrategy));
            }
        });
        historyTable.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                IndexHistoryTotal item = (IndexHistoryTotal) historyAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                IndexParams params = new IndexParams();
                params.setMatchId(indexParams.getMatchId());
                if (selectedCompany != null) {
                    params.setBookId(selectedCompany.getBookId());
                    params.setBookName(selectedCompany.getBookName());
                }
                params.setMatchType(indexParams.getMatchType());
                params.setIndexType(indexParams.getIndexType());
                // The chains match only 1, 2, 3 and 9. If applyCompany has already turned the type
                // into 13, 12, 14 or 26, the value passes through unchanged. For example, 14 stays
                // 14 rather than being mapped twice.
                if (isHalf) {
                    if (params.getIndexType() == 1) {
                        params.setIndexType(13);
                    } else if (params.getIndexType() == 2) {
                        params.setIndexType(12);
                    } else if (params.getIndexType() == 3) {
                        params.setIndexType(14);
                    } else if (params.getIndexType() == 9) {
                        params.setIndexType(26);
                    }
                }
                params.setKey("" + indexParams.hashCode());
                // The row's league flag decides the same-history mode: only the string "1" gives
                // true.
                params.setSameHistory("1".equals(item.getIsSameLeague()));
                // The shown index data is filtered here, so the company wheels come from the
                // companies in the current table.
                IndexHistoryActivity.start(getActivity(), params,
                        viewModel.toCompanyWheels(viewModel.filterIndexes(indexAdapter.getData(), indexStrategy)),
                        getPeriodName());
            }
        });
        viewModel.matchIndexes.observe(this, new Observer<LiveDataResult<List<MatchIndex>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchIndex>> result) {
                List<MatchIndex> data = result.getData();
                // A null or empty result hides the scroll view and shows the empty placeholder
                // instead.
                if (data != null && !data.isEmpty()) {
                    scrollView.setVisibility(View.VISIBLE);
                    hidePlaceholder();
                    indexList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        // Each row is formatted in place before it is cached, so refreshList
                        // always works with formatted values.
                        MatchIndexHelper.formatValues(data.get(i));
                    }
                    indexList.addAll(data);
                    refreshList(true);
                    // The company choice is checked against the strategy-filtered table, not the
                    // raw data. A company that drops out of the data is replaced by the default.
                    // Loading history waits until a company is known, so no request is sent when
                    // no default exists.
                    if (isSpecialMatch()) {
                        List<MatchIndex> table = viewModel.filterIndexes(data, indexStrategy);
                        if (selectedCompany == null
                                || !viewModel.containsBook(selectedCompany.getBookId(), table)) {
                            MatchIndex defaultIndex = viewModel.selectDefaultIndex(table);
                            if (defaultIndex != null) {
                                selectedCompany = new CompanyWheel(defaultIndex.getBookName(), defaultIndex.getBookId());
                            }
                        }
                        if (selectedCompany != null) {
                            applyCompany(selectedCompany);
                        }
                    }
                    hidePlaceholder();
                } else {
                    scrollView.setVisibility(View.GONE);
                    showPlaceholderError(ResourceUtils.getString(StringRes2.index_empty));
                }
            }
        });
        viewModel.historyTotals.observe(this, new Observer<LiveDataResult<List<IndexHistoryTotal>>>() {
            @Override
            public void onChanged(LiveDataResult<List<IndexHistoryTotal>> result) {
                List<IndexHistoryTotal> data = result.getData();
                // The header row uses the total returned by firstDifferentLeagueTotal. When it
                // returns null, the header shows three dashes.
                IndexHistoryTotal firstDifferentLeague = viewModel.firstDifferentLeagueTotal(data);
                if (firstDifferentLeague != null) {
                    // For the type-1 family, the middle value is negated and then stripped of
                    // zeros. For the 3 and 9 families it is only stripped. Every other type shows
                    // it unchanged.
                    if (MatchIndexHelper.isTypeOf(indexParams.getIndexType(), 1)) {
                        totalsView.setTexts(new String[] {
                                firstDifferentLeague.getValue0(),
                                MatchIndexHelper.stripZeros(NumberFormats.negate(firstDifferentLeague.getValuex())),
                                firstDifferentLeague.getValue1()
                        });
                    } else if (MatchIndexHelper.isTypeOf(indexParams.getIndexType(), 3)
                            || MatchIndexHelper.isTypeOf(indexParams.getIndexType(), 9)) {
                        totalsView.setTexts(new String[] {
                                firstDifferentLeague.getValue0(),
                                MatchIndexHelper.stripZeros(firstDifferentLeague.getValuex()),
                                firstDifferentLeague.getValue1()
                        });
                    } else {
                        totalsView.setTexts(new String[] {
                                firstDifferentLeague.getValue0(),
                                firstDifferentLeague.getValuex(),
                                firstDifferentLeague.getValue1()
                        });
                    }
                } else {
                    totalsView.setTexts(new String[] {"-", "-", "-"});
                }
                // The history table is padded to two rows, with a row flagged "1" second. An empty
                // list gets a blank row and then a "1" row. A single "1" row gets a blank row
                // inserted before it. A single other row gets a "1" row appended.
                List<IndexHistoryTotal> displayedTotals = ValueUtils.emptyIfNull(data);
                if (displayedTotals.isEmpty()) {
                    IndexHistoryTotal newestSameLeague = new IndexHistoryTotal();
                    IndexHistoryTotal newestDifferentLeague = new IndexHistoryTotal();
                    newestDifferentLeague.setIsSameLeague("1");
                    displayedTotals.add(newestSameLeague);
                    displayedTotals.add(newestDifferentLeague);
                } else if (displayedTotals.size() == 1) {
                    IndexHistoryTotal onlyTotal = displayedTotals.get(0);
                    if (onlyTotal != null) {
                        if ("1".equals(onlyTotal.getIsSameLeague())) {
                            displayedTotals.add(0, new IndexHistoryTotal());
                        } else {
                            IndexHistoryTotal newestDifferentLeague = new IndexHistoryTotal();
                            newestDifferentLeague.setIsSameLeague("1");
                            displayedTotals.add(newestDifferentLeague);
                        }
                    }
                }
                historyAdapter.update(displayedTotals);
            }
        });
    }

    /**
     * Reads the arguments here. A missing bundle, a missing value or a value of the wrong type
     * leaves a fresh IndexParams, so later code never sees null. The layout test is the same one
     * that decides whether the left table exists.
     */
    @Override
    protected int getLayoutId() {
        Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable("params");
            if (serializable != null && serializable instanceof IndexParams) {
                indexParams = (IndexParams) serializable;
            }
        }
        if (indexParams == null) {
            indexParams = new IndexParams();
        }
        LogUtil.log("title:" + (args != null ? args.getString("title") : null) + ", params" + new Gson().toJson(indexParams));
        if (indexParams.getMatchType() == 1
                && indexParams.getIndexType() != 2) {
            return LayoutRes2.fragment_index_sub_left;
        }
        return LayoutRes2.fragment_index_sub;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // Turns on setData. Calls that arrive earlier are dropped rather than queued.
        isReady = true;
    }

    @Override
    public void onPrepareData() {
        // The strategy must exist before initViews, which reads its title and adapter.
        viewModel = getViewModel2(IndexSubVM.class);
        createIndexStrategy();
    }

    @Override
    protected void initViews() {

        TextView titleView = (TextView) findView(IdRes2.index_title);
        if (titleView != null) {
            titleView.setText("百家" + StringConstants.INDEX_TITLE_SUFFIX);
        }
        // Most of these lookups are used without a null check, so each ID must exist in both
        // layouts. The exceptions are the title and the horizontal scroll view.
        mainTable = (TableList) findView(IdRes2.index_table);
        historyTable = (TableList) findView(IdRes2.history_table);
        scrollView = (NestedScrollView) findView(IdRes2.index_scroll);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder);
        bookLayout = (ViewGroup) findView(IdRes2.book_layout);
        fullTab = (TextView) findView(IdRes2.full_tab);
        countTab = (TextView) findView(IdRes2.count_tab);
        totalsView = (MultTextView) findView(IdRes2.totals_view);
        bookNameView = (TextView) findView(IdRes2.book_name);
        bookNameView.setText(StringConstants.DEFAULT_BOOK_NAME);
        companyFilterButton = (ViewGroup) findView(IdRes2.company_filter);
        companyLayout = (ViewGroup) findView(IdRes2.company_layout);
        periodView = (TextView) findView(IdRes2.period_view);
        periodView.setText(indexStrategy.getTitle());
        companyLayout.setVisibility(isSpecialMatch() ? View.VISIBLE : View.GONE);

        // The strategy decides which adapter class is used. The delete-event handler relies on
        // this when it checks for a YPanAdapter.
        indexAdapter = indexStrategy.createAdapter(getActivity(), indexParams.getMatchType());
        indexAdapter.setHasHeadView(true);
        mainTable.setAdapter(indexAdapter);
        historyAdapter = new IndexHistoryTotalAdapter(getActivity(), indexParams.getMatchType(), indexParams.getIndexType());
        historyAdapter.setHasHeadView(true);
        historyTable.setAdapter(historyAdapter);
        // left_table exists only in the left layout, so the left adapter is created under the same
        // condition that chose that layout. Everywhere else it stays null.
        if (indexParams.getMatchType() == 1
                && indexParams.getIndexType() != 2) {
            leftTable = (TableList) findView(IdRes2.left_table);
            leftTable.setOrientation(LinearLayout.VERTICAL);
            leftAdapter = new ZhShLeftAdapter(getActivity(), indexParams.getMatchType(), indexParams.getIndexType());
            leftAdapter.setHasHeadView(true);
            leftTable.setAdapter(leftAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the adapter's timers when the view goes away. The adapter may still be null if the
        // view was never built.
        if (indexAdapter != null) {
            indexAdapter.cancelAllTimers();
        }
    }

    @Override
    protected void onViewClicked(View view) {

    }

    public void setData(List<MatchIndex> list, boolean half) {
        // Calls are ignored before initData or once the activity is gone or finishing. Results
        // arrive later through the matchIndexes observer.
        if (!isReady || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Stored before loading, so the observer and applyCompany use the new period.
        this.isHalf = half;
        resetHorizontalScroll();
        viewModel.loadMatchIndexes(list, indexStrategy);
        // The tab counts distinct book names in the raw list, before any filtering. For example, 6
        // rows across 4 names shows "全部4家".
        Set<String> bookNames = new HashSet<>();
        for (MatchIndex index : list) {
            bookNames.add(index.getBookName());
        }
        countTab.setText("全部" + bookNames.size() + "家");
    }

    /**
     * Only the exact codes 1 and 3 count. The half-time codes 13 and 14 that applyCompany may
     * write return false.
     */
    public boolean isSpecialIndex() {
        return indexParams != null && (indexParams.getIndexType() == 3 || indexParams.getIndexType() == 1);
    }

}
