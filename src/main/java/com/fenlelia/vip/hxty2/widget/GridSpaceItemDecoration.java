/*
 * Uses the same column-spacing scheme as GridSpaceDecoration, with its values passed through the
 * constructor.
 */
package com.fenlelia.vip.hxty2.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int totalSpace;
    private int spanCount;
    private int topSpacing;
    public GridSpaceItemDecoration(int spanCount,int topSpacing,int totalSpace){
        this.spanCount=spanCount;
        this.topSpacing=topSpacing;
        this.totalSpace=totalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Items being removed have no adapter position, so their layout position is used instead.
        if (itemPosition == RecyclerView.NO_POSITION) {
            itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        int mod = itemPosition % spanCount;

        // With 3 spans and totalSpace 30, the columns get left/right offsets of 0/20, 10/10 and
        // 20/0. Each gap between neighbours is 30, the outer edges are 0, and every item gives up
        // 20.
        outRect.left = mod * totalSpace / spanCount;
        outRect.right = totalSpace- (mod + 1) * totalSpace / spanCount;

        if (itemPosition >= spanCount) {
            outRect.top = topSpacing;// item top
        }
    }
}
