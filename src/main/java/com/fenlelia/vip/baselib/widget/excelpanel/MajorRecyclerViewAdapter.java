/*
 * Each outer item is itself a horizontal RecyclerView, and a RowAdapter for that row index gets
 * its cells from the provider. The rows on screen are kept in a list, and amountX holds the shared
 * sideways offset. A sideways scroll on any row or on the title row adds to amountX and is
 * replayed on every other one, and a row that is bound or comes back on screen is scrolled to
 * amountX. The syncing flag keeps those replayed scrolls from being echoed again.
 */
package com.fenlelia.vip.baselib.widget.excelpanel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of the excel panel: one horizontal list per row, each cell made by the panel's provider.
 * All rows, and the title row given by setTopPeer, scroll sideways together.
 */
public class MajorRecyclerViewAdapter<M> extends RecyclerViewAdapter<List<M>> {
    private final ExcelPanelProvider provider;
    private final List<RecyclerView> rows = new ArrayList<>();
    private RecyclerView topPeer;
    private RecyclerView.OnScrollListener onScrollListener;
    /**
     * The list this adapter was last attached to, kept so that a listener set later can still be
     * moved onto it.
     */
    private RecyclerView attachedTo;
    /**
     * The sum of every sideways dx seen by rowListener since the last resetHorizontal, which is
     * the offset every row should show.
     */
    private int amountX;
    private int majorOffset;
    private boolean syncing;

    private final RecyclerView.OnScrollListener rowListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 && !syncing) scrollAllBy(recyclerView, dx);
        }
    };

    public MajorRecyclerViewAdapter(Context context, List<List<M>> list, ExcelPanelProvider provider) {
        super(context, list);
        this.provider = provider;
    }

    /** The title row that scrolls sideways with the cells. */
    public void setTopPeer(RecyclerView top) {
        if (topPeer != null) topPeer.removeOnScrollListener(rowListener);
        topPeer = top;
        if (top != null) top.addOnScrollListener(rowListener);
    }

    /** Hears the vertical scrolling of the cell list (for loading more rows). */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        // The old listener is taken off before the new one is added, so only one is on the list at
        // a time.
        if (attachedTo != null && onScrollListener != null) attachedTo.removeOnScrollListener(onScrollListener);
        onScrollListener = listener;
        if (attachedTo != null && listener != null) attachedTo.addOnScrollListener(listener);
    }

    /** Space before the first cell of every row, in pixels. */
    public void setMajorOffset(int offset) {
        majorOffset = offset;
        // Sets the padding on rows already built; rows built later pick it up in
        // onCreateItemViewHolder and again on attach.
        for (RecyclerView row : rows) row.setPadding(offset, 0, 0, 0);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Back to the first column on every row and the title row. */
    public void resetHorizontal() {
        amountX = 0;
        for (RecyclerView row : rows) row.scrollToPosition(0);
        if (topPeer != null) topPeer.scrollToPosition(0);
    }

    private void scrollAllBy(RecyclerView source, int dx) {
        syncing = true;
        amountX += dx;
        for (RecyclerView row : rows) {
            if (row != source) row.scrollBy(dx, 0);
        }
        if (topPeer != null && topPeer != source) topPeer.scrollBy(dx, 0);
        syncing = false;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedTo = recyclerView;
        if (onScrollListener != null) recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView row = new RecyclerView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // With clipping off, cells still draw in the left padding as the row scrolls, so the
        // padding is only a starting gap.
        row.setClipToPadding(false);
        row.setPadding(majorOffset, 0, 0, 0);
        // Every row shares rowListener, which ties its sideways scrolling to the other rows.
        row.addOnScrollListener(rowListener);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final RecyclerView row = (RecyclerView) holder.itemView;
        // Only rows on screen are kept, so scrollAllBy moves just those; rows that were off screen
        // catch up here when they come back.
        rows.add(row);
        row.setPadding(majorOffset, 0, 0, 0);
        // Posted so the scroll runs after the row has laid out. Example: with amountX at 240, a
        // recycled row at offset 0 scrolls by 240, and a row already at 240 scrolls by 0.
        row.post(() -> {
            syncing = true;
            row.scrollBy(amountX - row.computeHorizontalScrollOffset(), 0);
            syncing = false;
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        rows.remove((RecyclerView) holder.itemView);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecyclerView row = (RecyclerView) holder.itemView;
        // A new RowAdapter replaces the row's cells, so the row is aligned to amountX again once
        // it has laid out.
        row.setAdapter(new RowAdapter(position));
        row.post(() -> {
            syncing = true;
            row.scrollBy(amountX - row.computeHorizontalScrollOffset(), 0);
            syncing = false;
        });
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int row;

        RowAdapter(int row) {
            this.row = row;
        }

        @Override
        public int getItemCount() {
            // Read on each call, so a row with null cells has none, and changed data shows after
            // refresh.
            List<M> cells = getItem(row);
            return cells == null ? 0 : cells.size();
        }

        @Override
        public int getItemViewType(int column) {
            return provider.getMajorItemViewType(row, column);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return provider.onCreateMajorViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int column) {
            provider.onBindMajorViewHolder(holder, row, column);
        }
    }
}
