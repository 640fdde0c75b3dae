package com.chad.library.adapter.base;

import android.view.ViewGroup;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * BaseMultiItemQuickAdapter whose rows fall back to a {@link MyTempView} placeholder when an item's
 * type has no layout or the layout can't be inflated.
 */
public abstract class BaseMultiItemQuickAdapter2<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter2(List<T> data) {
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
