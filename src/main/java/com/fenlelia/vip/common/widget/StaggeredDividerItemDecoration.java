/*
 * Sets each card's offsets from its span so that every column gap and both side edges come out
 * equal to spacing. A layout other than a staggered grid is treated as a single column, with
 * spacing on both sides.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps of the given size between the cards of a staggered grid: between columns, between rows
 * and at the outer edges.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public StaggeredDividerItemDecoration(Context context, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int spanCount = 1;
        int spanIndex = 0;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager
                && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Left shrinks and right grows with the span index, so the sides of two adjacent cards add
        // up to spacing. Example: spacing 10 with 3 spans gives left/right of 10/3, 7/6 and 4/10,
        // so the gaps are 3+7 and 6+4.
        outRect.left = spacing - spanIndex * spacing / spanCount;
        outRect.right = (spanIndex + 1) * spacing / spanCount;
        // Only items in the first row, judged by adapter position, get the top gap. Every item
        // gets a bottom gap, which becomes the gap to the next row.
        outRect.top = parent.getChildAdapterPosition(view) < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
