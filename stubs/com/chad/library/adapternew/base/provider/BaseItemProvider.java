// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x provider.BaseItemProvider: one row type
// of a BaseProviderMultiAdapter, with its item view type, layout, binding and row click.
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

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);

    /** Click on the row. */
    public void onClick(BaseViewHolder helper, View view, T data, int position) {
    }

    public Context getContext() {
        return adapter == null ? null : adapter.getContext();
    }
}
