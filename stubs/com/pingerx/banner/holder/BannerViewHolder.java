// Stand-in for pingerx banner's BannerViewHolder (library not served): getLayoutId() the page
// layout, b(view, data) binds one page; b is still its minified name.
package com.pingerx.banner.holder;

import android.view.View;

public interface BannerViewHolder<T> {

    int getLayoutId();

    void b(View itemView, T data);
}
