/*
 * Item decoration that splits totalSpace into gaps between grid columns and adds topSpacing above
 * every row except the first.
 */
package com.fenlelia.vip.hxty2.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private int totalSpace;
    private int spanCount;
    private int topSpacing;
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        // A span count of 0 or less would break the modulo below, so no offsets are set in that
        // case.
        if (spanCount <= 0) {
            return;
        }

        int mod = itemPosition % spanCount;

        outRect.left = mod * totalSpace / spanCount;
        outRect.right = totalSpace- (mod + 1) * totalSpace / spanCount;

        if (itemPosition >= spanCount) {
            outRect.top = topSpacing;// item top
        }
    }
}
