// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener (its minified form is mm.d_2).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends mm.d_2 {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void A(im.j_2 refreshLayout) {
        onRefresh(refreshLayout);
    }
}
