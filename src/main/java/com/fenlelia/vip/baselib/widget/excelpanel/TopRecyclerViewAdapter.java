/*
 * Builds the panel's header row as a RecyclerView adapter whose three overrides pass each position
 * or view type straight to the provider's top-row methods, so the provider alone decides each
 * cell's type, view and content.
 */
package com.fenlelia.vip.baselib.widget.excelpanel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The title row of the excel panel: one cell per column, made by the panel's provider. */
public class TopRecyclerViewAdapter<T> extends RecyclerViewAdapter<T> {
    private final ExcelPanelProvider provider;

    public TopRecyclerViewAdapter(Context context, List<T> list, ExcelPanelProvider provider) {
        super(context, list);
        this.provider = provider;
    }

    @Override
    protected int getItemType(int position) {
        return provider.getTopItemViewType(position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return provider.onCreateTopViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the position is passed on, not the list given to the superclass, so the provider
        // must look up the column's data itself.
        provider.onBindTopViewHolder(holder, position);
    }
}
