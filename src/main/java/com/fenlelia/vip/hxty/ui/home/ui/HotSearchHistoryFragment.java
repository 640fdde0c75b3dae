/*
 * Search-screen fragment listing saved search history in a wrapping flexbox list and up to ten hot
 * searches in a two-column grid, both loaded through MatchHotVM. Every search event on the
 * "KEY_MATCH_SEARCH_EVENT" bus is saved to history through the view model. Tapping a history or
 * hot item posts its name on that bus, which BV answers by switching to results. Empty and error
 * states go through showStateView, and clearing history first asks for confirmation in a dialog.
 * viewModel must be set in onPrepareData before initData or initEvents run, since both use it.
 */
package com.fenlelia.vip.hxty.ui.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenlelia.vip.baselib.api.data.HotSearch;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.hxty.ui.match.score.adapter.MatchSearchHistoryAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.MatchSearchHotAdapter;
import com.fenlelia.vip.hxty2.widget.GridSpaceItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.livedata.LiveDataResult;
import app.resources4.DimenRes;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.support2.ScreenUtil;

public class HotSearchHistoryFragment extends BaseFragment {


    private PlaceholderView placeholderView;
    private MatchHotVM viewModel;
    private LinearLayout historyLayout;
    private LinearLayout clearLayout;
    private RecyclerView historyRecycler;
    private RecyclerView hotRecycler;
    private MatchSearchHotAdapter hotAdapter;
    private TextView titleView;
    private CommonDialog confirmDialog;
    private MatchSearchHistoryAdapter historyAdapter;

    public static HotSearchHistoryFragment newInstance() {
        return new HotSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_search_history;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        historyLayout = (LinearLayout) findView(IdRes2.ll_history);
        clearLayout = (LinearLayout) findView(IdRes2.ll_clear_history);
        titleView = (TextView) findView(IdRes2.tv_hot_title);
        historyRecycler = (RecyclerView) findView(IdRes2.rv_history);
        hotRecycler = (RecyclerView) findView(IdRes2.rv_hot);
        titleView.setText("热门搜索");

        // Flexbox wraps history entries onto as many per row as fit.
        historyRecycler.setLayoutManager(new FlexboxLayoutManager(context));
        historyAdapter = new MatchSearchHistoryAdapter();
        historyRecycler.setAdapter(historyAdapter);

        // itemWidth = (screen width - dp_24 - 2 × dp_80) / 2, truncated to int; e.g. if those
        // resolve to 72 and 240 px on a 1080 px screen, (1008 - 480) / 2 = 264.
        int space = (int) ResourceUtils.getDimension(DimenRes.dp_10);
        float screenWidth = ScreenUtil.getScreenWidth() - ResourceUtils.getDimension(DimenRes.dp_24);
        int itemWidth = (int) ((screenWidth - ResourceUtils.getDimension(DimenRes.dp_80) * 2) / 2);
        hotRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        hotRecycler.addItemDecoration(new GridSpaceItemDecoration(2, space, itemWidth));
        hotAdapter = new MatchSearchHotAdapter();
        hotRecycler.setAdapter(hotAdapter);

        // Created once and reused for every clear request.
        confirmDialog = new CommonDialog(context, "", "你确定要删除历史记录吗？", false);
    }

    @Override
    protected void initData() {
        // Both loads start together, and whichever result arrives last sets the final placeholder
        // through showStateView.
        viewModel.fetchSearchHistory();
        viewModel.fetchHotSearch();
    }

    @Override
    protected void initEvents() {
        confirmDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                // Closed before the clear request; the refreshed list arrives through
                // historyResult.
                confirmDialog.dismiss();
                viewModel.clearSearchHistory();
            }

            @Override
            public void cancel() {
                confirmDialog.dismiss();
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry resets the placeholder to its default and reloads both lists.
                showPlaceholderDefault();
                // 刷新数据
                viewModel.fetchSearchHistory();
                viewModel.fetchHotSearch();
            }
        });
        clearLayout.setOnClickListener(v -> onClearConfirmClick(v));
        viewModel.historyResult.observe(this, liveDataResult -> onHistoryLoaded(liveDataResult));
        // Bound to this fragment's lifecycle; hiding it with switchFragment does not stop it, so
        // terms are still saved while the results fragment is shown.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observe(this, new Observer<HotSearch>() {
                    @Override
                    public void onChanged(HotSearch hotSearch) {
                        if (hotSearch == null) return;
                        viewModel.saveSearchHistory(hotSearch);
                    }
                });
        historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));
        hotAdapter.setOnItemClickListener((adapter, view, position) -> onHotItemClick(adapter, view, position));
        viewModel.hotSearchResult.observe(this, new Observer<LiveDataResult<List<HotSearch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<HotSearch>> listLiveDataResult) {
                // Reset first so each result starts from the default placeholder state.
                showPlaceholderDefault();
                if (listLiveDataResult.isSuccessed()) {
                    // A null or empty list is treated like no data: grid and title are hidden and
                    // state 1 is requested.
                    if (listLiveDataResult.getData() == null || listLiveDataResult.getData().isEmpty()) {
                        hotRecycler.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        showStateView(1, "暂无数据");
                    } else {
                        hotRecycler.setVisibility(View.VISIBLE);
                        titleView.setVisibility(View.VISIBLE);
                        List<HotSearch> dataList = listLiveDataResult.getData();
                        // Trims in place to the first ten entries by clearing indices 10 onward
                        // from the list itself, e.g. 14 items become 10; the list must be
                        // modifiable.
                        if (dataList.size() > 10) {
                            dataList.subList(10, dataList.size()).clear();
                        }
                        hotAdapter.setNewData(dataList);
                        // State 0 changes nothing when both lists are hidden; otherwise content is
                        // shown.
                        showStateView(0, "暂无数据");
                    }
                } else {
                    hotRecycler.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    // An empty error message falls back to a default text.
                    showStateView(2, TextUtils.isEmpty(listLiveDataResult.getErrorMsg()) ? "网络异常" : listLiveDataResult.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(MatchHotVM.class);
    }

    @Override
    protected void onViewClicked(View v) {

    }

    /**
     * The state matters only when both lists are GONE: 1 calls showPlaceholderError, 2 calls
     * showPlaceholderLoading with the text, and 0 leaves the placeholder alone. If either list is
     * visible, content is shown whatever the state, e.g. hot searches failing while history loaded
     * still shows content.
     */
    private void showStateView(int state, String emptyText) {
        if (historyRecycler.getVisibility() == View.GONE && hotRecycler.getVisibility() == View.GONE) {
            if (state == 1) {
                showPlaceholderError(emptyText);
            } else if (state == 2) {
                showPlaceholderLoading(emptyText);
            }
        } else {
            showPlaceholderContent();
        }
    }

    private void onClearConfirmClick(View v) {
        // The confirm label is set each time the dialog opens.
        confirmDialog.show();
        confirmDialog.setConfirmText("确定");
    }

    private void onHistoryLoaded(LiveDataResult<List<HotSearch>> listLiveDataResult) {
        // Success shows the history section even for an empty or null list; only a failed result
        // hides it.
        if (listLiveDataResult.isSuccessed()) {
            historyLayout.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.VISIBLE);
            historyAdapter.setNewData(listLiveDataResult.getData());
            showStateView(0, "暂无数据");
        } else {
            historyLayout.setVisibility(View.GONE);
            historyRecycler.setVisibility(View.GONE);
            showStateView(1, "暂无数据");
        }
    }

    private void onHistoryItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Ignores positions past the current data. A new HotSearch carrying only the name is
        // posted, not the stored object.
        if (historyAdapter.getData() == null || historyAdapter.getData().size() <= position) return;
        HotSearch hotSearch = historyAdapter.getData().get(position);
        if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
            LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(hotSearch.getName()));
        }
    }
    /**
     * Same guard and post as onHistoryItemClick, but for the hot grid.
     */
    private void onHotItemClick(BaseQuickAdapter adapter, View v, int position) {
        if (hotAdapter.getData() == null || hotAdapter.getData().size() <= position) return;
        HotSearch hotSearch = hotAdapter.getData().get(position);
        if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
            LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(hotSearch.getName()));
        }
    }
}
