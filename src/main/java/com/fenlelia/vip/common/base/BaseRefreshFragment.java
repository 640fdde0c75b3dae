/*
 * Fragment counterpart of the refresh base: a subclass returns its SmartRefreshLayout from
 * getRefreshLayout and calls initRefresh after binding it, as BaseRcvFragment does in initViews.
 * Every helper checks the layout for null, so with the default null they all do nothing.
 */
package com.fenlelia.vip.common.base;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.smartrefresh.CustomClassicsFooter;
import com.fenlelia.vip.common.smartrefresh.CustomClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util.RelativeDateFormat;

public abstract class BaseRefreshFragment extends BaseFragment {
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    protected RefreshHeader createHeader() {
        // Needs an attached fragment since it uses getContext(), as the footer uses getActivity();
        // the last-update time line is turned off.
        return new CustomClassicsHeader(getContext()).setEnableLastTime(false).setTimeFormat(new RelativeDateFormat(""));
    }

    protected RefreshFooter createFooter() {
        return new CustomClassicsFooter(getActivity());
    }

    /**
     * Unlike the activity base, header and footer are always installed and defaults are set here:
     * pull to refresh on, load-more off until a subclass enables it.
     */
    protected void initRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshHeader(createHeader());
            getRefreshLayout().setRefreshFooter(createFooter());
            setLoadMoreEnabled(false);
            setRefreshEnabled(true);
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    BaseRefreshFragment.this.onRefresh();
                }
            });
            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    BaseRefreshFragment.this.onLoadMore();
                }
            });
        }
    }

    protected void onRefresh() {
    }

    protected void onLoadMore() {
    }

    public void setRefreshEnabled(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableRefresh(enabled);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableLoadMore(enabled);
        }
    }

    /**
     * Both names set nested scrolling on the refresh layout.
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        setNestedScrollingEnabled2(enabled);
    }

    public void setNestedScrollingEnabled2(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableNestedScroll(enabled);
        }
    }

    /**
     * Only a CustomClassicsFooter takes the text; null text, a missing layout or another footer
     * type leave it unchanged.
     */
    public void setNoMoreText(String noMoreText){
        if(getRefreshLayout() != null&&noMoreText!=null){
            RefreshFooter foot = getRefreshLayout().getRefreshFooter();
            if(foot!=null&&foot instanceof CustomClassicsFooter){
                ((CustomClassicsFooter)foot).setTextNothing(noMoreText);
            }
        }
    }

    /**
     * Call the finish methods when a refresh or load-more completes, whatever its outcome, or the
     * layout keeps showing its indicator.
     */
    public void finishRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
    }
}
