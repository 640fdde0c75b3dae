/*
 * Shows the saved search history and the hot searches, and feeds taps on either list into the
 * shared "KEY_MATCH_SEARCH_EVENT" bus. The same bus drives MatchSearchFragment's search. This
 * fragment also listens on that key and saves each posted query to history, so a query tapped here
 * is recorded as well as searched. initData and retry load both lists. Because each observer ends
 * in showEmptyState, the placeholder reflects the visibility of both lists after whichever result
 * arrived last.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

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
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.match.score.adapter.MatchSearchHistoryAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.MatchSearchHotAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.MatchSearchHistoryVM;
import com.fenlelia.vip.hxty2.widget.GridSpaceItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.livedata.LiveDataResult;

import java.util.List;

import app.resources4.DimenRes;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * MatchSearchHistoryFragment
 * 比赛搜索历史
 */
public class MatchSearchHistoryFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private LinearLayout historyContainer;
    private LinearLayout clearButton;
    private TextView titleView;
    private RecyclerView historyList;
    private RecyclerView hotList;
    private MatchSearchHotAdapter hotAdapter;
    private MatchSearchHistoryAdapter historyAdapter;

    private MatchSearchHistoryVM viewModel;
    /**
     * @return MatchSearchHistoryFragment
     */
    public static MatchSearchHistoryFragment newInstance() {
        return new MatchSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_search_history;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(MatchSearchHistoryVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = findView(IdRes2.placeholder_view);
        historyContainer = findView(IdRes2.ll_search_history);
        clearButton = findView(IdRes2.ll_clear_history);
        titleView = findView(IdRes2.tv_hot_search_title);
        historyList = findView(IdRes2.rv_search_history);
        hotList = findView(IdRes2.rv_hot_search);

        // A flexbox layout lets the history chips wrap across lines by their own width.
        historyList.setLayoutManager(new FlexboxLayoutManager(context));
        historyAdapter = new MatchSearchHistoryAdapter();
        historyList.setAdapter(historyAdapter);

        int space = (int) ResourceUtils.getDimension(DimenRes.dp_10);
        // Hot searches use a two-column grid with dp_10 spacing both ways.
        hotList.setLayoutManager(new GridLayoutManager(context, 2));
        hotList.addItemDecoration(new GridSpaceItemDecoration(2, space, space));
        hotAdapter = new MatchSearchHotAdapter();
        hotList.setAdapter(hotAdapter);
    }

    @Override
    protected void initData() {
        viewModel.loadHistory();
        viewModel.loadHotSearches();
    }

    @Override
    protected void initEvents() {
        // Retry resets the placeholder and reloads both lists, just as initData does.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderDefault();
                viewModel.loadHistory();
                viewModel.loadHotSearches();
            }
        });

        clearButton.setOnClickListener(this::onClearHistoryClick);
        viewModel.historyResult.observe(this,this::onHistoryLoaded);
        //监听事件
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observe(this, new Observer<HotSearch>() {
                    @Override
                    public void onChanged(HotSearch hotSearch) {
                        if (hotSearch == null) {
                            return;
                        }
                        viewModel.saveSearchHistory(hotSearch);
                    }
                });
        //历史记录item点击事件
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a tap whose position lies past the current data.
                if (historyAdapter.getData() == null || historyAdapter.getData().size() <= position) {
                    return;
                }
                HotSearch hotSearch = historyAdapter.getData().get(position);
                if (hotSearch == null || TextUtils.isEmpty(hotSearch.getName())) {
                    return;
                }
                // Posts a new HotSearch holding only the tapped name, which both the search page
                // and this fragment's saver receive.
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                        .post(new HotSearch(hotSearch.getName()));
            }
        });
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same bounds check as the history list, applied to the hot list.
                if (hotAdapter.getData() ==null || hotAdapter.getData().size() <= position) {
                    return;
                }
                HotSearch hotSearch = hotAdapter.getData().get(position);
                if (hotSearch == null || TextUtils.isEmpty(hotSearch.getName())) {
                    return;
                }
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                        .post(new HotSearch(hotSearch.getName()));
            }
        });

        viewModel.hotSearchResult.observe(this, new Observer<LiveDataResult<List<HotSearch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<HotSearch>> result) {
                // Resets the placeholder before showEmptyState decides the final state for this
                // result.
                showPlaceholderDefault();
                if (result.isSuccessed()) {
                    if (result.getData() == null || result.getData().isEmpty()) {
                        hotList.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        // An empty hot list hides its title too; the placeholder then shows only
                        // if the history list is also hidden.
                        showEmptyState(1, "暂无数据");
                    } else {
                        hotList.setVisibility(View.VISIBLE);
                        titleView.setVisibility(View.VISIBLE);
                        hotAdapter.setNewData(result.getData());
                        showEmptyState(0, "暂无数据");
                    }
                } else {
                    hotList.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    // Falls back to the network-error text when the failure carries no message.
                    showEmptyState(2, TextUtils.isEmpty(result.getErrorMsg()) ? "网络异常" : result.getErrorMsg());
                }
            }
        });

    }
    private void onClearHistoryClick(View v) {
        viewModel.clearHistory();
    }
    /**
     * A successful load shows the history section whatever its size; a failure hides it and may
     * trigger the empty placeholder.
     */
    private void onHistoryLoaded(LiveDataResult<List<HotSearch>> result) {
        if (result.isSuccessed()) {
            historyContainer.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.VISIBLE);
            historyAdapter.setNewData(result.getData());
            showEmptyState(0, "暂无数据");
        } else {
            historyContainer.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
            showEmptyState(1, "暂无数据");
        }
    }

    /**
     * The placeholder is considered only when both lists are hidden: state 1 shows the error
     * placeholder, state 2 the loading placeholder with the message, and state 0 changes nothing.
     * If either list is visible, content is shown. For example, history hidden after a failure
     * plus an empty hot list gives state 1, so "暂无数据" is shown.
     */
    private void showEmptyState(int state, String errorMsg) {
        if (hotList.getVisibility() == View.GONE && historyList.getVisibility() == View.GONE) {
            if (state == 1) {
                showPlaceholderError(errorMsg);
            } else if (state == 2) {
                showPlaceholderLoading(errorMsg);
            }
        } else {
            showPlaceholderContent();
        }
    }

    @Override
    protected void onViewClicked(View v) {

    }


}
