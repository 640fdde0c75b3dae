/*
 * Passes each view type, create and bind request straight to the panel's provider, so the provider
 * builds the cells of the first column.
 */
package com.fenlelia.vip.baselib.widget.excelpanel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The fixed first column of the excel panel: one cell per row, made by the panel's provider. */
public class LeftRecyclerViewAdapter<L> extends RecyclerViewAdapter<L> {
    private final ExcelPanelProvider provider;

    public LeftRecyclerViewAdapter(Context context, List<L> list, ExcelPanelProvider provider) {
        super(context, list);
        this.provider = provider;
    }

    /**
     * The position is already a data index, because the base class has taken away the header row,
     * so index 0 is the first data row.
     */
    @Override
    protected int getItemType(int position) {
        return provider.getLeftItemViewType(position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return provider.onCreateLeftViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        provider.onBindLeftViewHolder(holder, position);
    }
}
