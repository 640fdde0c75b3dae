/*
 * Adds spacing between grid items by computing each item's offsets from its column, so gaps
 * between columns come out equal. With includeEdge the outer left, right and top edges also get
 * spacing; without it only the inner gaps are filled.
 */
package com.fenlelia.vip.main.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // If the view has no adapter position, its layout position is used instead.
        if (position == RecyclerView.NO_POSITION) {
            position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }
        // Assumes each item takes exactly one column; spanCount must not be zero.
        int column = position % spanCount; // item column
        if (includeEdge) {
            // Integer math; with spanCount 3 and spacing 30, the columns get left/right of 30/10,
            // 20/20 and 10/30, so each inner gap totals 30 and both outer edges get 30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f /    spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f /    spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With spanCount 3 and spacing 30 the columns get 0/20, 10/10 and 20/0, leaving 30
            // between columns and none at the edges.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
