/*
 * Activity base that connects a SmartRefreshLayout supplied by getRefreshLayout to onRefresh and
 * onLoadMore hooks. getRefreshLayout returns null here, which makes every helper a no-op until a
 * subclass overrides it; initRefresh has to be called once the layout exists for the hooks to
 * fire.
 */
package com.fenlelia.vip.common.base;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.smartrefresh.CustomClassicsFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshActivity extends SystemBarActivity {
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    protected RefreshHeader createHeader() {
        // The default header is the library's ClassicsHeader, while the fragment base uses
        // CustomClassicsHeader.
        return new ClassicsHeader(this);
    }

    protected RefreshFooter createFooter() {
        return new CustomClassicsFooter(this);
    }

    /**
     * A null header or footer from the factory methods leaves the layout's current one in place;
     * the listeners forward every pull and load-more request to the overridable hooks.
     */
    protected void initRefresh() {
        if (getRefreshLayout() != null) {
            RefreshHeader header = createHeader();
            if (header != null) {
                getRefreshLayout().setRefreshHeader(header);
            }
            RefreshFooter footer = createFooter();
            if (footer != null) {
                getRefreshLayout().setRefreshFooter(footer);
            }
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    BaseRefreshActivity.this.onRefresh();
                }
            });

            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    BaseRefreshActivity.this.onLoadMore();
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
            getRefreshLayout().setEnableNestedScroll(enabled);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableLoadMore(enabled);
        }
    }

    /**
     * Forwards the end-of-data flag to the refresh layout.
     */
    public void setNoMoreData(boolean isNoMore) {
        if(getRefreshLayout() != null){
            getRefreshLayout().setNoMoreData(isNoMore);
        }
    }

    /**
     * Only a CustomClassicsFooter takes the text; with null text, no layout or another footer type
     * the call is ignored.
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
