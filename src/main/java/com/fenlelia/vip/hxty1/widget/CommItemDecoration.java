/*
 * RecyclerView decoration that reserves a dividerSize-pixel gap after each item and paints a
 * rectangle into it. getItemOffsets adds the space below each item for VERTICAL and to the right
 * otherwise, and onDraw fills that same strip for every visible child. Both fields start at 0,
 * which equals RecyclerView.HORIZONTAL, so the horizontal branch runs unless orientation is
 * VERTICAL.
 */
package com.fenlelia.vip.hxty1.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommItemDecoration extends RecyclerView.ItemDecoration{
    private int orientation;
    private int dividerSize;
    private Paint paint = new Paint();
    /**
     * Reused for every child on every draw, so no Rect is allocated per frame.
     */
    private Rect bounds = new Rect();

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Example: child right 200, rightMargin 8, dividerSize 2 gives a strip from x=208 to
            // 210 spanning the parent's padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            bounds.set(left, top, right, bottom);
            canvas.drawRect(bounds, paint);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Example: child bottom 300, bottomMargin 4, dividerSize 2 fills y=304 to 306 across
            // the padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            bounds.set(left, top, right, bottom);
            canvas.drawRect(bounds, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Any value other than VERTICAL is handled as horizontal.
        if(orientation == RecyclerView.VERTICAL)
            outRect.set(0,0,0,dividerSize);
        else
            outRect.set(0,0,dividerSize,0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
