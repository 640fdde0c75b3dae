/*
 * Wraps the data list with a header view at position 0 and a footer view after the last item, each
 * present only when it is set. Subclasses supply view types, holders and binds for data items
 * only, and they are called with data indices; this class handles the header and footer itself.
 */
package com.fenlelia.vip.baselib.widget.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter of one list of the excel panel: the items of its data, with an optional header view
 * before them and an optional footer view after them.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative so they do not clash with the item types subclasses return, which must not be -1 or
     * -2.
     */
    protected static final int TYPE_HEADER = -1;
    protected static final int TYPE_FOOTER = -2;

    protected final Context context;
    protected List<T> list;
    private View headerView;
    private View footerView;

    public RecyclerViewAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<T> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Returns null for positions outside the list, or when the list is null, rather than
        // throwing.
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    public int getHeaderViewsCount() {
        return headerView == null ? 0 : 1;
    }

    public int getFooterViewsCount() {
        return footerView == null ? 0 : 1;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    protected int getDataCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemCount() {
        // Example: a header, three items and a footer give 5, where position 0 is the header,
        // positions 1 to 3 are items 0 to 2, and position 4 is the footer.
        return getHeaderViewsCount() + getDataCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewsCount()) return TYPE_HEADER;
        if (position >= getHeaderViewsCount() + getDataCount()) return TYPE_FOOTER;
        return getItemType(position - getHeaderViewsCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_HEADER ? headerView : footerView;
            // Each of these views is a single instance, so it is taken off any earlier parent
            // before it is wrapped in a new holder.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Header and footer views are shown as they were set and get no binding.
        if (type != TYPE_HEADER && type != TYPE_FOOTER) {
            onBindItemViewHolder(holder, position - getHeaderViewsCount());
        }
    }

    protected abstract int getItemType(int position);

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
