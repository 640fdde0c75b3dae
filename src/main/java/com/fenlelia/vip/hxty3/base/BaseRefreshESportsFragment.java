/*
 * Wires a SmartRefreshLayout's pull-to-refresh and load-more gestures to overridable onRefresh and
 * onLoadMore hooks, and turns paged server results into adapter contents. A subclass supplies the
 * layout, calls bindRefreshListeners once, and loads data in the hooks. It then passes the result
 * to bindPageData or the failure to showRequestError. Both stop the two refresh animations, hide
 * the loading dialog, update placeholders, and decide whether the list is replaced or extended and
 * whether load-more stays enabled.
 */
package com.fenlelia.vip.hxty3.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.baselib.data.PageResponse;
import com.fenlelia.vip.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util.DisplayUtils;

/**
 * Pages are 1-based and tracked in pageIndex. Every getRefreshLayout2() use is null-checked, so a subclass may
 * return null and the refresh calls then do nothing.
 */
public abstract class BaseRefreshESportsFragment extends BaseESportsFragment {
    /**
     * Only bindPageData raises this, by one for each page after the first; only resetPageIndex
     * brings it back to 1.
     */
    protected int pageIndex = 1;

    /**
     * Called again on every use instead of being cached, so each call site sees whatever the
     * subclass returns at that moment.
     */
    protected abstract SmartRefreshLayout getRefreshLayout2();

    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        if (null != getRefreshLayout2()) {
            getRefreshLayout2().setEnableLoadMore(loadMoreEnabled);
        }
    }

    @Override
    public void setNestedScrollingEnabled2(boolean isNest) {
        if (null != getRefreshLayout2()) {
            getRefreshLayout2().setEnableNestedScroll(isNest);
        }
    }


    /**
     * The assignment expression yields 1, so a caller can pass the result straight in as the page
     * number of a refresh request.
     */
    protected int resetPageIndex() {
        return pageIndex = 1;
    }

    /**
     * A null footer makes bindRefreshListeners skip setRefreshFooter, so the layout keeps its own
     * footer.
     */
    @Override
    protected RefreshFooter createFooter() {
        return null;
    }

    /**
     * 绑定下拉刷新和上拉加载事件
     */
    protected void bindRefreshListeners() {
        // Read once so the header, footer and both listeners all go to the same layout instance.
        SmartRefreshLayout refreshLayout = getRefreshLayout2();
        if (null == refreshLayout) {
            return;
        }
        RefreshHeader header = createHeader();
        if (null != header) {
            refreshLayout.setRefreshHeader(header);
        }
        RefreshFooter footer = createFooter();
        if (null != footer) {
            refreshLayout.setRefreshFooter(footer);
        }
        // The qualified this is required: inside the anonymous listener an unqualified onRefresh()
        // would resolve to the listener's own one-argument method and not compile.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                BaseRefreshESportsFragment.this.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                BaseRefreshESportsFragment.this.onLoadMore();
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    protected void onRefresh() {
    }

    /**
     * 上拉加载
     */
    @Override
    protected void onLoadMore() {
    }

    /**
     * 结束下拉刷新
     */
    @Override
    public void finishRefresh() {
        // SmartRefreshLayout keeps showing its refresh state until this is called, so every data
        // path must end here.
        if (null != getRefreshLayout2()) {
            getRefreshLayout2().finishRefresh();
        }
    }

    /**
     * 结束上拉加载
     */
    @Override
    public void finishLoadMore() {
        if (null != getRefreshLayout2()) {
            getRefreshLayout2().finishLoadMore();
        }
    }

    protected int getPageIndex() {
        return pageIndex;
    }

    /*获取下一页*/
    protected int getNextPage(){
        return pageIndex+1;
    }


    /**
     * 请求失败
     */
    protected <T> void showRequestError(String message, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        // Both animations are stopped because either gesture may have started the request.
        finishLoadMore();
        finishRefresh();
        showPlaceholderContent();
        hideLoadingDialog();
        // A failed later page keeps the rows already loaded; only a first-page failure shows the
        // message placeholder and empties the list.
        if (getPageIndex() != 1) {
            return;
        }
        showPlaceholderLoading(message);
        if (null == adapter) {
            return;
        }
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 绑定分页数据
     */
    protected <T> void bindPageData(PageResponse<T> pageResponse, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        finishLoadMore();
        finishRefresh();
        showPlaceholderContent();
        hideLoadingDialog();
        // On null input pageIndex and the adapter are left untouched.
        if (null == pageResponse || null == adapter) {
            showPlaceholderErrorDefault();
            return;
        }
        // Page 1 replaces the rows but does not reset pageIndex, so callers use resetPageIndex for
        // that. Any other page appends and adds one to pageIndex rather than copying pageNum.
        if (pageResponse.getPageNum() == 1) {
            adapter.getData().clear();
        } else {
            pageIndex++;
        }
        if (null != pageResponse.getList()) {
            adapter.addData(pageResponse.getList());
        }
        // Checked after the merge, so for example an empty page 1 shows the error placeholder.
        if (adapter.getData().isEmpty()) {
            showPlaceholderErrorDefault();
        }
        // Page 2 of 3 keeps load-more on; page 3 of 3 turns it off.
        setLoadMoreEnabled(pageResponse.getPageNum() < pageResponse.getTotalPage());
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // The 4dp spacing is converted to pixels; the flags also place a divider before the first
        // item and after the last.
        return new DividerItemDecoration(0, DisplayUtils.dpToPx(4.0F), 0, 0, 0)
                .setDrawFirst(true)     //第一个item显示分割线
                .setOffsetLast(true)
                .setDrawLast(true);     //最后一个item显示分割线
    }


}
