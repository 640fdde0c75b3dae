package com.fenlelia.vip.hxty3.base;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.baselib.data.PageResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Base e-sports refresh page.
 * <p>
 * Extends {@link BaseESportsActivity} with SmartRefreshLayout integration:
 * refresh, load-more, pagination state, placeholder pages, etc.
 *
 * @see BaseESportsActivity
 */
public abstract class BaseRefreshESportsActivity extends BaseESportsActivity {

    private int currentPage = 1;

    /**
     * Returns the current page number.
     */
    protected int getCurrentPage() {
        return currentPage;
    }

    /**
     * Initializes the refresh layout: optional header/footer and refresh/load-more callbacks.
     */
    protected void initRefreshListeners() {
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout == null) {
            return;
        }
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            refreshLayout.setRefreshHeader(header);
        }
        RefreshFooter footer = getRefreshFooter();
        if (footer != null) {
            refreshLayout.setRefreshFooter(footer);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                BaseRefreshESportsActivity.this.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                BaseRefreshESportsActivity.this.onLoadMore();
            }
        });
    }


    protected void onLoadMore() {

    }

    protected void onRefresh() {

    }

    /**
     * Returns the refresh layout view.
     */
    protected abstract SmartRefreshLayout getRefreshLayout();


    protected RefreshFooter getRefreshFooter() {
        return null;
    }

    protected RefreshHeader getRefreshHeader() {
        return null;
    }

    /**
     * Shows an error state: refresh failure, page empty, etc.
     *
     * @param errorMessage the error message
     */
    protected <T> void showError(String errorMessage, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        finishRefresh();
        finishLoadMore();
        hidePlaceholder();
        dismissLoading();

        if (getCurrentPage() == 1) {
            showPlaceholderEmpty(errorMessage);
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles a paged data result and updates list, refresh, load-more, etc.
     * <p>
     * Common logic:
     * 1. Ensure placeholder page is removed
     * 2. Update page number
     * 3. Refresh list data
     * 4. Handle refresh/load-more state
     * 5. Compute whether further page requests are allowed
     *
     * @param response result source, see {@link PageResponse}
     */
    protected <T> void onDataLoaded(PageResponse<T> response, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        finishRefresh();
        finishLoadMore();
        hidePlaceholder();
        dismissLoading();
        if (response != null && adapter != null) {
            if (response.getPageNum() == 1) {
                adapter.getData().clear();
            } else {
                currentPage++;
            }
            if (response.getList() != null) {
                adapter.addData(response.getList());
            }
            if (adapter.getData().isEmpty()) {
                showDefaultError();
            }
            setLoadMoreEnabled(response.getPageNum() < response.getTotalPage());
        } else {
            showDefaultError();
        }
    }

    /**
     * Resets to the first page and returns it.
     */
    protected int resetPage() {
        currentPage = 1;
        return currentPage;
    }

    /**
     * Returns the index of the next page.
     */
    protected int getNextPage() {
        return currentPage + 1;
    }


    /**
     * Completes load-more.
     */
    protected void finishLoadMore() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }


    /**
     * Completes refresh.
     */
    protected void finishRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
    }

    /**
     * Enables or disables load-more.
     */
    protected void setLoadMoreEnabled(boolean enable) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableLoadMore(enable);
        }
    }

    /**
     * Enables or disables pull-to-refresh.
     */
    protected void setRefreshEnabled(boolean enable) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableNestedScroll(enable);
        }
    }

}
