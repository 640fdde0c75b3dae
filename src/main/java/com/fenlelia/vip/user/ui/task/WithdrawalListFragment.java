/*
 * Shows withdrawal history in a pull-to-refresh list backed by WithdrawalListPresenter, whose
 * refresh and load-more LiveData feed the adapter. The presenter is obtained in onPrepareData and
 * must exist before initEvents and initData run, since both use it. initData calls reload, which
 * shows the default placeholder, empties the list and requests the first page. Refresh results
 * replace the adapter's data and switch the placeholder between content, empty, error and loading
 * states, while load-more results append rows or mark the end of the data.
 */
package com.fenlelia.vip.user.ui.task;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.user.data.WListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.res3.ViewIds;
import app.res3.LayoutIds;

import app.livedata.LiveDataResult;

public class WithdrawalListFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private WithdrawalListAdapter adapter;
    private WithdrawalListPresenter presenter;

    /**
     * Empties the adapter's list in place and redraws only when it holds rows, so each refresh
     * starts from a blank list.
     */
    private void clearData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void reload() {
        showPlaceholderDefault();
        clearData();
        presenter.refresh();
    }
    public static WithdrawalListFragment newInstance() {
        return new WithdrawalListFragment();
    }
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initViews() {
        placeholderView = findPlaceholder(ViewIds.withdrawal_placeholder);
        refreshLayout = findView(ViewIds.withdrawal_refresh_layout);
        initRefresh();

        setNestedScrollingEnabled2(true);
        // Load more starts off; a refresh that returns rows turns it on, and a pull to refresh
        // turns it on before the request.
        setLoadMoreEnabled(false);

        ((RecyclerView) findView(ViewIds.withdrawal_recycler_view)).setAdapter(adapter = new WithdrawalListAdapter(new ArrayList<>()));
    }
    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        presenter.refreshLiveData.observe(this, new Observer<LiveDataResult<List<WListBean.WithdrawalItemBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WListBean.WithdrawalItemBean>> listLiveDataResult) {
                // Indicators are stopped and content is shown before the null check, so a null
                // result never leaves the refresh spinner running.
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();

                if (listLiveDataResult == null)
                    return;

                if (listLiveDataResult.isSuccessed()) {
                    adapter.setNewData(listLiveDataResult.getData());
                    boolean hasData = true;
                    if (adapter.getData() == null || adapter.getData().size() == 0)
                        hasData = false;
                    // Load more is allowed only when the refreshed page has rows; an empty success
                    // shows the empty-data placeholder instead.
                    getRefreshLayout().setEnableLoadMore(hasData);

                    if (!hasData)
                        showPlaceholderError("暂无数据");
                } else {
                    adapter.setNewData(new ArrayList<WListBean.WithdrawalItemBean>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // An error code of Integer.MIN_VALUE shows the error placeholder with its
                    // message; any other code shows the loading placeholder with the message.
                    if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE)
                        showPlaceholderError(listLiveDataResult.getErrorMsg());
                    else
                        showPlaceholderLoading(listLiveDataResult.getErrorMsg());
                }
            }
        });
        presenter.loadMoreLiveData.observe(this, new Observer<LiveDataResult<List<WListBean.WithdrawalItemBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WListBean.WithdrawalItemBean>> listLiveDataResult) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();

                if (listLiveDataResult == null)
                    return;

                // A failed page with error code Integer.MAX_VALUE marks the end of the data for
                // the refresh layout; other failures leave the list unchanged.
                if (listLiveDataResult.isSuccessed()) {
                    // With no backing list, the page becomes the data; otherwise its rows are
                    // appended to the existing list and the whole adapter redraws.
                    if (adapter.getData() == null) {
                        adapter.setNewData(listLiveDataResult.getData());
                    } else {
                        adapter.getData().addAll(listLiveDataResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE)
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        clearData();
        presenter.refresh();
        // Load more is enabled right after the refresh request starts; the refresh result may
        // disable it again if the first page is empty.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.user_fragment_withdrawal_list;
    }

    @Override
    protected void initData() {
        reload();
    }

    @Override
    public void onPrepareData() {
        presenter = getViewModel2(WithdrawalListPresenter.class);
    }
}
