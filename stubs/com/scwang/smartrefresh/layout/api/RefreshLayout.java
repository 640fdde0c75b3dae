// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: the layout as its listeners and headers see it.
// Minified names the code calls: p()/l() end the running refresh or load-more, o() ends load-more with
// no more data, j() starts a refresh, F(bool) enables load-more, C() resets no-more-data.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    boolean autoRefresh();

    boolean autoLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout p();

    RefreshLayout l();

    RefreshLayout o();

    boolean j();

    RefreshLayout F(boolean enabled);

    RefreshLayout C();
}
