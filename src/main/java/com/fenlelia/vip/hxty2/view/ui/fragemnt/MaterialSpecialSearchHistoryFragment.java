/*
 * Shows the material search discovery page: a wrapping list of past searches and a four-column
 * grid of hot terms, both loaded through the view model. A second placeholder covers the page when
 * the result fragment reports that a search found nothing or failed. The view model is set in
 * onPrepareData and the views and adapters in initViews, and initEvents needs all of them to wire
 * its observers. Tapping a history or hot item posts a new term on the shared search key; this
 * fragment observes that key to save each term to history, while the result fragment runs the
 * search and posts its outcome back on the result key. showStateView picks the page placeholder
 * according to whether both lists are hidden.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livedata.LiveDataResult;
import res.R;
import app.support2.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.hxty2.model.entity.MaterialSpecialSearch;
import com.fenlelia.vip.hxty2.model.vm.MaterialSpecialSearchHistoryVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialSpecialSearchHistoryAdapter;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialSpecialSearchHotAdapter;
import com.fenlelia.vip.hxty2.widget.GridSpaceItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材搜索发现历史
 */
public class MaterialSpecialSearchHistoryFragment extends BaseFragment {
    private PlaceholderView placeholderView;
    /**
     * Overlay driven only by the result fragment's notices, kept apart from placeholderView, which
     * reflects this page's own two lists.
     */
    private PlaceholderView resultPlaceholderView;
    private LinearLayout historyLayout;
    private LinearLayout clearHistoryLayout;
    private RecyclerView historyRecyclerView;
    private TextView hotTitleView;
    private RecyclerView hotRecyclerView;
    private MaterialSpecialSearchHistoryVM viewModel;
    private MaterialSpecialSearchHistoryAdapter historyAdapter;
    private MaterialSpecialSearchHotAdapter hotAdapter;

    /**
     * 创建素材搜索发现历史Fragment
     * @return 返回素材搜索发现历史Fragment
     */
    public static MaterialSpecialSearchHistoryFragment newInstance() {
        return new MaterialSpecialSearchHistoryFragment();
    }

    @Override
    protected void initEvents() {
        // 设置错误页面重试监听事件
        this.placeholderView.setPageErrorRetryListener(v -> {
            showPlaceholderDefault();
            viewModel.loadHistory();
            viewModel.fetchRemoteHistory();
        });

        // 清理历史记录
        this.clearHistoryLayout.setOnClickListener(this::onClearHistoryClick);

        // 获取历史记录
        viewModel.historyLiveData.observe(this, this::onHistoryResult);

        // 查询热词（发现）
        viewModel.remoteHistoryLiveData.observe(this, new Observer<LiveDataResult<List<MaterialSpecialSearch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialSpecialSearch>> result) {
                showPlaceholderDefault();
                // A null or empty hot list hides the grid and its title, so showStateView can fall
                // back to the empty placeholder when history is hidden too; a non-empty list
                // passes state 0, which shows content.
                if (result.isSuccessed()) {
                    if (result.getData() == null || result.getData().isEmpty()) {
                        hotRecyclerView.setVisibility(View.GONE);
                        hotTitleView.setVisibility(View.GONE);
                        showStateView(1, MaterialSpecialSearchHistoryFragment.this.getString(R.string.no_data));
                    } else {
                        hotRecyclerView.setVisibility(View.VISIBLE);
                        hotTitleView.setVisibility(View.VISIBLE);
                        hotAdapter.setNewData(result.getData());
                        showStateView(0, MaterialSpecialSearchHistoryFragment.this.getString(R.string.no_data));
                    }
                } else {
                    hotRecyclerView.setVisibility(View.GONE);
                    hotTitleView.setVisibility(View.GONE);
                    // A failure passes state 2 with the server message, or the generic
                    // request-failed text when that message is empty.
                    showStateView(2, TextUtils.isEmpty(result.getErrorMsg()) ? getString(R.string.request_failed) : result.getErrorMsg());
                }
            }
        });

        // 监听搜索结果回调（查看是否有搜索结果，以此显示空白占位图）
        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class)
                .observe(this, new Observer<LiveDataResult>() {
                    @Override
                    public void onChanged(LiveDataResult result) {
                        // On the result key a true success flag means the search left nothing to
                        // show, so the overlay appears; errorCode -1 marks a failed request and
                        // swaps in the no-network image. A false flag means users were found and
                        // the overlay is hidden.
                        if (result.isSuccessed()) {
                            resultPlaceholderView.setVisibility(View.VISIBLE);
                            if (result.getErrorCode() == -1) {
                                // 请求失败
                                resultPlaceholderView.setEmptyImage(R.drawable.wuwangluo01);
                                resultPlaceholderView.showEmpty(TextUtils.isEmpty(result.getErrorMsg()) ? getString(R.string.request_failed) : result.getErrorMsg());
                            } else {
                                resultPlaceholderView.showEmpty(MaterialSpecialSearchHistoryFragment.this.getString(R.string.search_result_empty));
                            }
                        } else {
                            // 隐藏空白占位图
                            resultPlaceholderView.setVisibility(View.GONE);
                        }
                    }
                });

        // 监听点击的记录值（也就是正在搜索的值）
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                .observe(this, new Observer<MaterialSpecialSearch>() {
                    @Override
                    public void onChanged(MaterialSpecialSearch search) {
                        // Every term posted on the search key is saved to history, whether it was
                        // typed elsewhere or tapped in this fragment's lists; null posts are
                        // ignored.
                        if (search == null) {
                            return;
                        }
                        // 保存搜索历史
                        viewModel.addHistory(search);
                    }
                });

        // 历史记录点击
        this.historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
        // 热词点击（也就是发现搜索词）
        this.hotAdapter.setOnItemClickListener(this::onHotItemClick);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_special_search_history;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        viewModel.loadHistory();
        viewModel.fetchRemoteHistory();
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(MaterialSpecialSearchHistoryVM.class);
    }

    @Override
    protected void initViews() {
        this.placeholderView = (PlaceholderView) findView(R.id.fl_loading);
        this.resultPlaceholderView = (PlaceholderView) findView(R.id.fl_result_empty);
        resultPlaceholderView.setBgColor(ColorUtils.getColor(resultPlaceholderView.getContext(), R.color.skin_white_transparent));
        this.historyLayout = (LinearLayout) findView(R.id.ll_his);
        this.clearHistoryLayout = (LinearLayout) findView(R.id.ll_del);
        this.historyRecyclerView = (RecyclerView) findView(R.id.rv_list);
        this.hotTitleView = (TextView) findView(R.id.tv_hot);
        this.hotRecyclerView = (RecyclerView) findView(R.id.rv_hot_list);

        // 顶部历史
        historyRecyclerView.setLayoutManager(new FlexboxLayoutManager(context));
        this.historyAdapter = new MaterialSpecialSearchHistoryAdapter(new ArrayList<>());
        this.historyRecyclerView.setAdapter(this.historyAdapter);

        // 一行显示多个【发现】列表
        int gridSpace = (int) ResourceUtils.getDimension(R.dimen.dp_10);
        int columCount = 4;
        float gridWidth = ScreenUtil.getScreenWidth() - ResourceUtils.getDimension(R.dimen.dp_24);
        float itemWidth = ResourceUtils.getDimension(R.dimen.dp_80);
        // Horizontal gap per column is the width left after four fixed-width items, split four
        // ways: on a 1080 px screen where the two dimens resolve to 72 px and 240 px, (1008 - 960)
        // / 4 = 12 px. If four items do not fit, the value is negative.
        int gridSpaceWidth = (int) ((gridWidth - (columCount * itemWidth)) / columCount);
        this.hotRecyclerView.setLayoutManager(new GridLayoutManager(context, columCount));
        // The decoration receives the fixed spacing gridSpace together with the computed
        // per-column gap.
        this.hotRecyclerView.addItemDecoration(new GridSpaceItemDecoration(columCount, gridSpace, gridSpaceWidth));
        this.hotAdapter = new MaterialSpecialSearchHotAdapter(new ArrayList<>());
        this.hotRecyclerView.setAdapter(this.hotAdapter);
    }

    /**
     * 事件监听
     *
     * @param v 触发的View
     */
    @Override
    protected void onViewClicked(View v) {
    }

    /**
     * 删除历史记录
     *
     * @param v 触发的View
     */
    private void onClearHistoryClick(View v) {
        viewModel.clearHistory();
    }

    /**
     * 历史记录发生变化
     */
    private void onHistoryResult(LiveDataResult result) {
        // Success shows the history block and replaces its items; failure hides the whole block,
        // clear button included, and passes state 1, so the empty placeholder appears only if the
        // hot grid is hidden too. The data is cast to a raw List because this observer takes an
        // untyped LiveDataResult.
        if (result.isSuccessed()) {
            // 显示历史记录
            historyLayout.setVisibility(View.VISIBLE);
            historyRecyclerView.setVisibility(View.VISIBLE);
            historyAdapter.setNewData((List) result.getData());
            showStateView(0, MaterialSpecialSearchHistoryFragment.this.getString(R.string.no_data));
        } else {
            // 隐藏历史记录
            historyLayout.setVisibility(View.GONE);
            historyRecyclerView.setVisibility(View.GONE);
            showStateView(1, MaterialSpecialSearchHistoryFragment.this.getString(R.string.no_data));
        }
    }

    /**
     * 显示历史记录或者热词结果的占位图
     * <p>
     * 如果两个列表都隐藏，按状态提示信息
     * <p>
     * 如果有列表显示，则显示内容
     *
     * @param state        0:正常, 1:列表为空, 2:错误
     * @param errorMessage 错误信息
     */
    private void showStateView(int state, String errorMessage) {
        // The page placeholder applies only when neither list is visible; if either list is shown,
        // content is displayed whatever state was passed. Example: history loaded but the hot
        // fetch failed passes state 2, yet the else branch shows content.
        if (hotRecyclerView.getVisibility() == View.GONE && historyRecyclerView.getVisibility() == View.GONE) {
            switch (state) {
                case 2: // 错误
                    // State 2 routes its message to showPlaceholderLoading and state 1 to
                    // showPlaceholderError; after either one the result overlay is hidden so it
                    // does not stack over the page placeholder.
                    showPlaceholderLoading(errorMessage);
                    break;
                case 1: // 查询的记录/列表为空
                    showPlaceholderError(errorMessage);
                    break;
                default:
                    // State 0 while both lists are hidden returns without touching any
                    // placeholder.
                    return;
            }
            // 隐藏空白占位图
            resultPlaceholderView.setVisibility(View.GONE);
        } else {
            showPlaceholderContent();
        }
    }

    /**
     * 历史点击
     */
    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a position that no longer exists after the list data was replaced.
        if (historyAdapter.getData() == null || historyAdapter.getData().size() <= position) {
            return;
        }
        MaterialSpecialSearch search = historyAdapter.getData().get(position);
        // Entries without a nickname cannot start a search and are ignored.
        if (search == null || TextUtils.isEmpty(search.getNickname())) {
            return;
        }
        // 通知开始搜索
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                .post(new MaterialSpecialSearch(search.getNickname()));
    }

    /**
     * 热词列表点击
     */
    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (hotAdapter.getData() == null || hotAdapter.getData().size() <= position) {
            return;
        }
        // Same checks and post as a history click, so a tapped hot term also ends up in history.
        MaterialSpecialSearch search = hotAdapter.getData().get(position);
        if (search == null || TextUtils.isEmpty(search.getNickname())) {
            return;
        }
        // 通知开始搜索
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                .post(new MaterialSpecialSearch(search.getNickname()));
    }
}
