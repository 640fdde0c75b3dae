/*
 * Draws group headers over a vertical RecyclerView straight from an ItemViewProvider, without a
 * cache. On each draw it asks the provider for the header view, then measures it and lays it out
 * again. getItemOffsets opens a gap above each group's first item. onDrawOver paints headers into
 * those gaps and pins the first visible item's header at the top. Settings are written through the
 * Builder; a zero background colour or elevation draws no fill or shadow.
 */
package com.fenlelia.vip.common.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ui.view.ItemViewProvider;

/**
 * Group headers for a vertical list: the first item of each group (by the provider's label of its
 * position) gets the provider's item view as a header of headerHeight above it, topMargin apart
 * from the group before; the top group's header stays pinned, with a shadow of elevation below
 * it, until the next group pushes it up.
 */
public class StickyLyoutDecoration extends RecyclerView.ItemDecoration {

    private final ItemViewProvider provider;
    /**
     * Pixels; 120 unless the Builder sets another value.
     */
    private int headerHeight = 120;
    private int topMargin;
    private int elevation;
    /**
     * Shifts headers right of the list's left padding and narrows them by the same amount.
     */
    private int leftPadding;
    private int backgroundColor;
    private final Paint paint = new Paint();

    private StickyLyoutDecoration(ItemViewProvider provider) {
        this.provider = provider;
    }

    private boolean isFirstInGroup(int position) {
        // Position 0 always starts a group. Labels are compared with TextUtils.equals, so
        // consecutive items with null labels share one header.
        return position <= 0 || !TextUtils.equals(provider.getLabel(position), provider.getLabel(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            // Example: headerHeight 120 and topMargin 16 give the first item 120 px and each later
            // group start 136 px. The header sits against its item, with the margin above it.
            outRect.top = headerHeight + (position > 0 ? topMargin : 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftPadding;
        int width = parent.getWidth() - left - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (i != 0 && !isFirstInGroup(position))) continue;
            // If the first visible child's gap is still showing, its header sits in that gap.
            // Otherwise the header is pinned from 0 to headerHeight.
            int bottom = i == 0 ? Math.max(headerHeight, child.getTop()) : child.getTop();
            // When the next item starts another group, the pinned header follows this child's
            // bottom. For example, a child ending at 80 with height 120 puts the header at -40 to
            // 80.
            if (i == 0 && position + 1 < state.getItemCount() && isFirstInGroup(position + 1)) {
                bottom = Math.min(bottom, child.getBottom());
            }
            int top = bottom - headerHeight;
            if (backgroundColor != 0) {
                paint.setColor(backgroundColor);
                c.drawRect(left, top, left + width, bottom, paint);
            }
            // Every header drawn is fetched, measured and laid out again on each draw.
            View header = provider.getItemView(position);
            if (header != null) {
                header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
                header.layout(0, 0, width, headerHeight);
                c.save();
                c.translate(left, top);
                header.draw(c);
                c.restore();
            }
            // Only the pinned header gets the shadow: a translucent black band, elevation pixels
            // tall, directly under it.
            if (i == 0 && elevation > 0) {
                paint.setColor(0x22000000);
                c.drawRect(left, bottom, left + width, bottom + elevation, paint);
            }
        }
    }

    public static class Builder {
        private final StickyLyoutDecoration decoration;

        private Builder(ItemViewProvider provider) {
            decoration = new StickyLyoutDecoration(provider);
        }

        public static Builder create(ItemViewProvider provider) {
            return new Builder(provider);
        }

        public Builder setHeaderHeight(int height) {
            decoration.headerHeight = height;
            return this;
        }

        public Builder setTopMargin(int margin) {
            decoration.topMargin = margin;
            return this;
        }

        public Builder setElevation(int elevation) {
            decoration.elevation = elevation;
            return this;
        }

        public Builder setLeftPadding(int padding) {
            decoration.leftPadding = padding;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            decoration.backgroundColor = color;
            return this;
        }

        /**
         * Returns the instance the Builder writes to, so later setter calls still change it.
         */
        public StickyLyoutDecoration build() {
            return decoration;
        }
    }
}
