package com.fenlelia.vip.baselib.base.recycler.decorate;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类描述：
 * RecycleView表格布局的空白分隔线
 */
public class GridItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;      //每行的条目数
    private int spacing;        //间隔距离
    private int verticalEdge;        //竖直方向边缘距离
    private int horizontalEdge;       //水平方向边缘距离

    /**
     * 构造
     *
     * @param spanCount      每行条目数
     * @param spacing        间距
     * @param verticalEdge   竖直方向边缘距离
     * @param horizontalEdge 水平方向边缘距离
     */
    public GridItemSpaceDecoration(int spanCount, int spacing, int verticalEdge, int horizontalEdge) {
        // spanCount must not be 0, since positions are divided by it.
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalEdge = verticalEdge;
        this.horizontalEdge = horizontalEdge;
    }

    /**
     * 判断某个position的条目是否处于最后一行，若是最后一行，在其矩形的下边缘配置空白距离
     */
    private boolean isLastRow(RecyclerView parent, int pos) {
        int itemCount = 0;
        if (parent != null && parent.getAdapter() != null) {
            itemCount = parent.getAdapter().getItemCount();
        }
        // Java integer division truncates, so with no adapter (itemCount 0), (-1) / spanCount is 0
        // and row 0 counts as the last row.
        return (pos / spanCount) == ((itemCount - 1) / spanCount);
    }

    /**
     * Left and right are shares of spacing and the edges, so every inner column gap sums to
     * spacing and the items' total offsets differ by at most 1. With spacing 12, horizontalEdge 0
     * and 3 columns, column 0 gives right 8, column 1 gives left 4 and right 4, column 2 gives
     * left 8, and both gaps are 12. Vertical gaps are spacing/2 twice, so odd spacing loses 1.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        //获得当前view的position
        int childViewLayoutPosition = parent.getChildLayoutPosition(view);
        //通过position得到它在column中的位置
        int column = childViewLayoutPosition % spanCount;
        //所有条目左右偏移的总和，按列均分
        int totalOffset = 2 * horizontalEdge + (spanCount - 1) * spacing;

        //第一行的上边缘为verticalEdge，其余为spacing的一半
        outRect.top = childViewLayoutPosition < spanCount ? verticalEdge : spacing / 2;
        //最后一行的下边缘为verticalEdge，其余为spacing的一半
        outRect.bottom = isLastRow(parent, childViewLayoutPosition) ? verticalEdge : spacing / 2;
        //第一列的左边缘为horizontalEdge，其余列为 horizontalEdge + column*spacing - column*totalOffset/spanCount
        outRect.left = childViewLayoutPosition % spanCount == 0 ? horizontalEdge
                : horizontalEdge + column * spacing - column * totalOffset / spanCount;
        //最后一列的右边缘为horizontalEdge，其余列为 (column+1)*totalOffset/spanCount - horizontalEdge - column*spacing
        outRect.right = childViewLayoutPosition % spanCount == spanCount - 1 ? horizontalEdge
                : (column + 1) * totalOffset / spanCount - horizontalEdge - column * spacing;
    }
}
