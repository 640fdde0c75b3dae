package com.chad.library.adapter.base;

import android.view.ViewGroup;

import java.util.List;

/**
 * BaseQuickAdapter whose rows fall back to a {@link MyTempView} placeholder when the row layout
 * can't be inflated, instead of failing the whole list.
 */
public abstract class BaseQuickAdapter2<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseQuickAdapter2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter2(List<T> data) {
        super(data);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        try {
            return super.onCreateDefViewHolder(parent, viewType);
        } catch (RuntimeException e) {
            return createBaseViewHolder(new MyTempView(parent.getContext()));
        }
    }
}
