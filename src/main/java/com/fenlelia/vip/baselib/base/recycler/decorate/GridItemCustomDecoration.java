/*
 * Sets per-cell offsets in a grid from each view's layout position and spanCount. A cell in the
 * first or last row or column gets that side's edge value; every other side gets the spacing. An
 * inner gap gets spacing from both neighbours, so horizontalSpacing 8 gives 16 between columns.
 * Edges default to 0. The setters return this, so a configuration can be chained. Calls that set
 * the same field override each other in call order.
 */
package com.fenlelia.vip.baselib.base.recycler.decorate;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向自定义的ItemDecoration
 */
public class GridItemCustomDecoration extends RecyclerView.ItemDecoration {
    /**
     * This is a divisor in every position check, so it must be positive.
     */
    private int spanCount;
    private int verticalSpacing;//垂直间距
    private int horizontalSpacing;//水平间距
    private int topEdge;
    private int bottomEdge;
    private int leftEdge;
    private int rightEdge;

    /**
     * 根据列数初始化
     * @param spanCount 列数
     */
    public GridItemCustomDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * 判断是否处于第一列
     */
    private boolean isFirstColumn(RecyclerView parent, View view) {
        // With spanCount 3, positions 0, 3 and 6 are in the first column.
        return parent.getChildLayoutPosition(view) % spanCount == 0;
    }

    /**
     * 判断是否处于第一行
     */
    private boolean isFirstRow(RecyclerView parent, View view) {
        return parent.getChildLayoutPosition(view) < spanCount;
    }

    /**
     * 判断是否处于最后一列
     */
    private boolean isLastColumn(RecyclerView parent, View view) {
        // With spanCount 3, positions 2, 5 and 8 are in the last column.
        return parent.getChildLayoutPosition(view) % spanCount == spanCount - 1;
    }

    /**
     * 判断是否处于最后一行
     */
    private boolean isLastRow(RecyclerView parent, View view) {
        int itemCount = 0;
        if (parent.getAdapter() != null) {
            itemCount = parent.getAdapter().getItemCount();
        }
        // With 7 items and 3 columns, the last row index is (7-1)/3 = 2, so only position 6
        // qualifies. With no adapter, itemCount 0 gives -1/3 = 0 under Java truncation, so row 0
        // counts as the last row.
        return (parent.getChildLayoutPosition(view) / spanCount) == ((itemCount - 1) / spanCount);
    }

    public GridItemCustomDecoration setBottomEdge(int bottomEdge) {
        // A later setVerticalEdge overwrites this value, so call this one after it.
        this.bottomEdge = bottomEdge;
        return this;
    }

    /**
     * 设置垂直间距
     */
    public GridItemCustomDecoration setVerticalSpacing(int spacing) {
        this.verticalSpacing = spacing;
        return this;
    }

    /**
     * 设置水平间距
     */
    public GridItemCustomDecoration setHorizontalSpacing(int spacing) {
        this.horizontalSpacing = spacing;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        //处理topEdge,bottomEdge,horizontalSpacing,verticalSpacing
        outRect.top = isFirstRow(parent, view) ? topEdge : verticalSpacing;
        // Both edges start at 0, so the outer columns sit flush unless setHorizontalEdge is
        // called.
        outRect.left = isFirstColumn(parent, view) ? leftEdge : horizontalSpacing;
        outRect.right = isLastColumn(parent, view) ? rightEdge : horizontalSpacing;
        // In a single-row grid, both top and bottom take the edge values.
        outRect.bottom = isLastRow(parent, view) ? bottomEdge : verticalSpacing;
    }

    /**
     * 设置左右方向的边缘
     */
    public GridItemCustomDecoration setHorizontalEdge(int edge) {
        this.leftEdge = edge;
        this.rightEdge = edge;
        return this;
    }

    /**
     * 设置上下方向的边缘
     */
    public GridItemCustomDecoration setVerticalEdge(int edge) {
        this.topEdge = edge;
        this.bottomEdge = edge;
        return this;
    }
}
