// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x provider.BaseItemProvider: one row type
// of a BaseProviderMultiAdapter. Minified members: h() item type, i() layout, a() convert,
// m() item click, g() context.
package com.chad.library.adapternew.base.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapternew.base.BaseProviderMultiAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T> {

    private BaseProviderMultiAdapter<T> adapter;

    public void setAdapter(BaseProviderMultiAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public BaseProviderMultiAdapter<T> getAdapter() {
        return adapter;
    }

    /** itemViewType */
    public abstract int h();

    /** layoutId */
    public abstract int i();

    /** convert */
    public abstract void a(BaseViewHolder helper, T item);

    /** onClick of the row */
    public void m(BaseViewHolder helper, View view, T data, int position) {
    }

    /** context */
    public Context g() {
        return adapter == null ? null : adapter.getContext();
    }
}
