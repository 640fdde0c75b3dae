/*
 * Maps data items to item types and item types to layout resources for an adapter. A subclass
 * decides each item's type in resolveType, while register fills the type-to-layout map that
 * getLayoutRes reads.
 */
package app.adapter;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

public abstract class ItemTypeDelegate<T> {
    private boolean layoutMode;
    private SparseIntArray layoutMap;
    private boolean typeMode;

    private void putLayout(int itemType, @LayoutRes int layoutResId) {
        if (layoutMap == null) {
            layoutMap = new SparseIntArray();
        }
        layoutMap.put(itemType, layoutResId);
    }

    private void checkMode(boolean currentMode) {
        if (currentMode) {
            throw new IllegalArgumentException("Don't mess two register mode");
        }
    }

    public final int getItemType(List<T> data, int i) {
        //通过判断 数据data参数 的具体类型，来实现 item类型判断的偏转
        T item = data.get(i);
        // A null item gets type -255 without reaching resolveType.
        return item == null ? -255 : resolveType(item);
    }

    protected abstract int resolveType(T data);

    /**
     * 视图类型布局多样
     */
    public final int getLayoutRes(int viewType) {
        // A view type never registered gives -404.
        return layoutMap.get(viewType, -404);
    }
    /**
     * 视图类型布局多样
     * @param resId 根据 不同 数据类型 偏转 不同的布局
     */
    public ItemTypeDelegate register(int entityType, @LayoutRes int resId) {
        // Returns this so several register calls can be chained.
        layoutMode = true;
        checkMode(typeMode);
        putLayout(entityType, resId);
        return this;
    }
}
