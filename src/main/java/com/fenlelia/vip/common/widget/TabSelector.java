/*
 * Shows one child view per adapter item inside this LinearLayout and tracks which child is
 * selected. setAdapter registers an observer, so the initial call and every data change run
 * populateItems, which rebuilds all children and clears the selection. A tap, or setSelectItem
 * through performClick, reaches onClick. onClick tells the adapter through onItemVisible which
 * view lost the selected look and which gained it, then calls onItemSelected, or onItemReselected
 * when the child was already selected.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.widget.ListAdapter;

public class TabSelector<T> extends LinearLayout implements View.OnClickListener {
    /**
     * Child index of the selected tab; -1 means none.
     */
    private int currentSelected = -1;
    private OnItemSelectListener<T> listener;
    private ListAdapter<T> adapter;
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            populateItems();
        }
    };

    public TabSelector(Context context) {
        this(context, null);
    }

    public TabSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /***
     * 填充item
     */
    private void populateItems() {
        if (adapter == null) {
            return;
        }
        removeAllViews();
        // The old children are gone, so a kept index would point at a different or missing view.
        currentSelected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null view is skipped and takes no index, so child indices match adapter positions
            // only while every view is non-null.
            View layItem = adapter.getView(i, null, this);
            if (layItem != null) {
                layItem.setOnClickListener(this);
                addView(layItem);
            }
        }
    }

    public T getCurrentItem() {
        if (adapter != null) {
            return adapter.getItem(getCurrentSelected());
        } else {
            return null;
        }
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    /***
     * 主要处理点击动画等
     */
    @Override
    public void onClick(View view) {
        int index = indexOfChild(view);
        // With nothing selected this is getChildAt(-1), which returns null, so the adapter
        // receives null and -1 as the view to deselect.
        View old = getChildAt(currentSelected);
        // Tapping the selected tab re-applies its look and reports a reselect without changing the
        // index.
        if (old != null && view == old) {
            if (adapter != null) {
                adapter.onItemVisible(view, true, index);
            }
            if (listener != null && adapter != null) {
                listener.onItemReselected(adapter.getItem(currentSelected), currentSelected);
            }
            return;
        } else {
            // 取消旧的选中项
            if (adapter != null) {
                adapter.onItemVisible(old, false, currentSelected);
                adapter.onItemVisible(view, true, index);
            }
        }
        currentSelected = index;
        if (listener != null && adapter != null) {
            listener.onItemSelected(adapter.getItem(index), index);
        }
    }

    /***
     * 设置adapter
     */
    public void setAdapter(ListAdapter<T> adapter) {
        if (adapter == null) return;
        if (this.adapter != null && dataSetObserver != null) {
            try {
                this.adapter.unregisterDataSetObserver(dataSetObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.adapter = adapter;
        try {
            adapter.registerDataSetObserver(dataSetObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        populateItems();
    }

    public void setOnItemClickListener(OnItemSelectListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectItem(int index) {
        // An index equal to the child count passes this check, but getChildAt then returns null
        // and nothing happens.
        if (index < 0 || index > getChildCount()) {
            return;
        }
        View v = getChildAt(index);
        if (v != null) {
            v.performClick();
        }
    }

    /**
     * Makes the same visual change as onClick but calls no listener, and does nothing when the
     * index is already selected.
     */
    public void setSelectItemNoAction(int index) {
        if (index < 0 || index > getChildCount()) {
            return;
        }
        View current = getChildAt(index);
        if (current == null) {
            return;
        }
        View old = getChildAt(currentSelected);
        if (old != null && current == old) return;
        if (adapter != null) {
            adapter.onItemVisible(old, false, currentSelected);
            adapter.onItemVisible(current, true, index);
        }
        currentSelected = index;
    }

    public static abstract class OnItemSelectListener<T> {
        public abstract void onItemSelected(T item, int pos);

        /**
         * Empty default, so implementers only need onItemSelected.
         */
        public void onItemReselected(T item, int pos) {
        }
    }
}
