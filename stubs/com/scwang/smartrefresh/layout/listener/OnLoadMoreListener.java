// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener (its minified form is mm.b_2).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends mm.b_2 {
    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void p(im.j_2 refreshLayout) {
        onLoadMore(refreshLayout);
    }
}
