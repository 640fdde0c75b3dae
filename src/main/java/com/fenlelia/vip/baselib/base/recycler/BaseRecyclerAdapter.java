/*
 * Keeps one section's items for a vlayout DelegateAdapter. RecyclerView gets holders from the
 * subclass's createItemViewHolder, and each bind hands the item at that position to the holder's
 * bindData. clear, addItems and replaceItems change the list under a shared lock and then send a
 * change notification when notifyEnabled is set. BaseViewHolder reads items back through getSize
 * and getItem. Each section lays its items out as one linear column.
 */
package com.fenlelia.vip.baselib.base.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public abstract class BaseRecyclerAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder<T>> {
    /**
     * Nothing in this class assigns it, so it stays true and every mutator notifies. If it were
     * false, the list would change without RecyclerView being told.
     */
    private boolean notifyEnabled = true;
    /**
     * Only writes take this lock; getItem, getSize and getItemCount read the list without it.
     */
    private Object lock = new Object();
    private Context context;
    private ArrayList<T> items;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public BaseRecyclerAdapter(Context context) {
        init(context, new ArrayList<T>());
    }

    private void init(Context context, List<T> items) {
        this.context = context;
        // The incoming list is copied, so the adapter's backing list is its own.
        this.items = new ArrayList<>(items);
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * clear list view data
     */
    public void clear() {
        synchronized (lock) {
            items.clear();
        }
        if (notifyEnabled) {
            notifyDataSetChanged();
        }
    }

    public void addItems(Collection<T> items) {
        if (items != null && !items.isEmpty()) {
            synchronized (lock) {
                this.items.addAll(items);
            }
        }
        int sz = items != null ? items.size() : 0;
        // The inserted range starts at the new size minus the added count. With 5 items and 3
        // added it starts at 5 with count 3. Null or empty input gives count 0.
        if (notifyEnabled) notifyItemRangeInserted(getSize() - sz, sz);
    }

    public List<T> getItems() {
        // The result is a copy, so callers can't change the adapter's list and skip its
        // notifications.
        return new ArrayList<>(items);
    }

    public Context getContext() {
        return context;
    }

    /**
     * This is package-private so BaseViewHolder can bounds-check a position before calling
     * getItem.
     */
    int getSize() {
        return items.size();
    }

    public T getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.bindData(getItem(position));
    }

    public abstract BaseViewHolder<T> createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void replaceItems(Collection<T> items) {
        if (items != null && !items.isEmpty()) {
            synchronized (lock) {
                // clear takes the same lock again, which Java allows because monitors are
                // reentrant. When enabled, clear also sends its own full-data-changed
                // notification. Null or empty input leaves the old items in place.
                clear();
                this.items.addAll(items);
            }
        }
        int sz = items != null ? items.size() : 0;
        if (notifyEnabled) notifyItemRangeInserted(0, sz);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Each section is laid out as a single vertical list.
        return new LinearLayoutHelper();
    }
}
