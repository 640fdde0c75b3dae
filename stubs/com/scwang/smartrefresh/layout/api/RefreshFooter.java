// Stand-in for SmartRefreshLayout 1.x api.RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows (or stops showing) the "no more data" state; returns whether the footer handles it. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
