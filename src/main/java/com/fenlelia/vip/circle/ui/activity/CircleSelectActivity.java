/*
 * Lets the user pick a circle and returns it to the caller. start launches the screen for a
 * result, CircleSelectVM loads hot circles, and tapping a row sets RESULT_OK with the circle's id,
 * name and icon before finishing. The first load, pull to refresh and the placeholder retry all
 * call loadHotCircles, and every answer arrives through the single hotCircles observer registered
 * in initData. initData needs adapter and viewModel already assigned, which findViews and
 * onPostPresenterInit do.
 */
package com.fenlelia.vip.circle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.circle.model.entity.CircleHotItemBean;
import com.fenlelia.vip.circle.model.presenter.CircleSelectVM;
import com.fenlelia.vip.circle.ui.adapter.CircleSelectAdapter;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import words.FilterWords;

import filter.ContentFilter;

/**
 * 选 择 圈 子 列 表
 */
public class CircleSelectActivity extends BaseRefreshActivity {

    //View
    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    //Adapter
    private CircleSelectAdapter adapter;
    //ViewModel
    private CircleSelectVM viewModel;
    //Other
    private List<CircleHotItemBean> circles;

    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, CircleSelectActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public CircleSelectActivity() {
        circles = new ArrayList<>();
    }

    @Override
    protected void initData() {
        titleBar.setListener(this::onTitleAction);
        adapter.setOnItemClickListener(this::onItemClick);

        // Both paths stop the refresh layout's load-more state before updating the page.
        viewModel.hotCircles.observe(this, new LiveDataObserver<List<CircleHotItemBean>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                refreshLayout.finishLoadMore();
                // Errors show the empty placeholder carrying the error message.
                showPlaceholderEmpty(errorMsg);
            }

            @Override
            public void onSuccess(List<CircleHotItemBean> data) {
                refreshLayout.finishLoadMore();
                if (data != null && !data.isEmpty()) {
                    hidePlaceholder();
                    // Unless ContentFilter.isShowAll() is true, circles whose name contains the
                    // blocked word are removed in place from the delivered list. If every circle
                    // is removed, the adapter gets an empty list while the placeholder stays
                    // hidden.
                    if (!ContentFilter.isShowAll()) {
                        try {
                            Iterator<CircleHotItemBean> iterator = data.iterator();
                            while (iterator.hasNext()) {
                                CircleHotItemBean bean = iterator.next();
                                if (bean != null && !TextUtils.isEmpty(bean.circleName)
                                        && bean.circleName.contains(FilterWords.getBlockedWord())) {
                                    iterator.remove();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    adapter.setNewData(data);
                } else {
                    // A null or empty result shows the error placeholder with the empty-list text
                    // and leaves the adapter's previous rows.
                    showPlaceholderError(getString(StringRes2.circle_list_empty));
                }
            }
        });
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_circle_select;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefresh() {
        viewModel.loadHotCircles();
    }

    @Override
    protected void initViewModel() {
        showPlaceholderLoading();
        viewModel.loadHotCircles();
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        viewModel = getViewModel(CircleSelectVM.class);
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(IdRes2.title_bar);
        placeholderView = findViewById(IdRes2.placeholder_view);
        refreshLayout = findViewById(IdRes2.refresh_layout);

        RecyclerView recyclerView = findViewById(IdRes2.recycler_view);
        initRefresh();
        setRefreshEnabled(true);//支持下拉刷新
        setLoadMoreEnabled(false);//不支持加载更多
        // Retry on the error page restarts loading behind the loading placeholder, like the first
        // load.
        setupRetry();
        placeholderView.setBackgroundColor(getResources().getColor(ColorIds.color_f7f7f7));
        // The adapter is created here, so findViews has to run before initData registers its click
        // listener.
        recyclerView.setAdapter(adapter = new CircleSelectAdapter(circles));
    }

    @Override
    protected void onViewClick(View v) {
    }

    private void setupRetry() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private void onTitleAction(View v, int itemPosition, String title) {
        // Only title bar item 2 closes the screen; other items do nothing.
        if (itemPosition == 2) {
            finish();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the field through this.adapter because the parameter of the same name shadows it.
        // The extras are circleId, circleName and circleLogo.
        CircleHotItemBean item = this.adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("circleId", item.id);
        intent.putExtra("circleName", item.circleName);
        intent.putExtra("circleLogo", item.icon);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onRetryClick(View view) {
        showPlaceholderLoading();
        viewModel.loadHotCircles();
    }
}
