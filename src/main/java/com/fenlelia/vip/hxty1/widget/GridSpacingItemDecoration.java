/*
 * Gives each grid cell left and right insets that split spacing evenly across spanCount columns,
 * plus top or bottom insets for rows, so every column ends up the same width.
 */
package com.fenlelia.vip.hxty1.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * 列数
     */
    private int spanCount;
    /**
     * 间隔
     */
    private int spacing;
    /**
     * 边缘是否需要间隔
     */
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // item的位置
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }
        // 使用的哪一列
        int column = position % spanCount;
        if (includeEdge) {//两边需要间隔
            // Example, spanCount 3 and spacing 30: columns get left/right 30/10, 20/20, 10/30, so
            // each gap between items sums to 30 and both outer edges get 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom[底部间距]
        } else {
            // Without edges the same grid gets 0/20, 10/10, 20/0, and only rows after the first
            // get a top inset.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
