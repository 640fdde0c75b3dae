// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x BaseMultiItemQuickAdapter: rows take the
// layout registered with addItemType() for their item's getItemType().
package com.chad.library.adapternew.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapternew.base.entity.MultiItemEntity;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutResId = layouts.get(viewType, 0);
        if (layoutResId == 0) throw new IllegalArgumentException("ViewType: " + viewType + " has no layout; call addItemType() first");
        return createBaseViewHolder(parent, layoutResId);
    }
}
