/*
 * Draws group headers over a vertical RecyclerView, using a GroupListener that names each
 * position's group and supplies its header view. getItemOffsets opens a gap of groupHeight above
 * each item that starts a named group. onDrawOver paints headers into those gaps, plus one pinned
 * at the top for the first visible item's group. While caching is on, header views are measured
 * once to the list's inner width and kept by adapter position until clearCache. Settings are
 * written only through the Builder.
 */
package com.fenlelia.vip.common.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import sticky.GroupListener;
import ui.view.ItemViewProvider;

/**
 * Group headers for a vertical list: the first item of each group (by the group name of its
 * position) gets a header of groupHeight above it, and the header of the group at the top stays
 * pinned until the next group pushes it up. Header views come from the listener and are cached by
 * position unless caching is off.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener listener;
    /**
     * Header height in pixels; 120 unless the Builder sets another value.
     */
    private int groupHeight = 120;
    /**
     * Zero, the default for both colours, means that part is not drawn.
     */
    private int groupBackground;
    private int divideColor;
    private boolean cacheEnabled = true;
    /**
     * Keyed by adapter position, so each entry shows whatever sat at that position when its header
     * was first built.
     */
    private final SparseArray<View> cache = new SparseArray<>();
    private final Paint paint = new Paint();

    private PowerfulStickyDecoration(GroupListener listener) {
        this.listener = listener;
    }

    public void clearCache() {
        cache.clear();
    }

    private String groupName(int position) {
        // Negative positions have no group. A null name means the item gets no header at all.
        return position < 0 ? null : listener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        // Position 0 always starts a group. TextUtils.equals treats two null names as equal.
        if (position <= 0) return true;
        String name = groupName(position);
        return !TextUtils.equals(name, groupName(position - 1));
    }

    private View headerView(int position, int width) {
        View view = cacheEnabled ? cache.get(position) : null;
        if (view == null) {
            view = listener.getGroupView(position);
            if (view == null) return null;
            // Measured and laid out at the origin only when built. onDrawOver then places the view
            // by translating the canvas.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, groupHeight);
            if (cacheEnabled) cache.put(position, view);
        }
        return view;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && groupName(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int width = parent.getWidth() - left - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || groupName(position) == null) continue;
            // Apart from the first visible child, only items that start a group draw a header,
            // into the gap getItemOffsets left above them.
            if (i != 0 && !isFirstInGroup(position)) continue;
            // The first visible child's group is pinned. If its gap is still showing, the header
            // sits in that gap; otherwise the header spans 0 to groupHeight.
            int bottom = i == 0 ? Math.max(groupHeight, child.getTop()) : child.getTop();
            // Example: groupHeight 120, a first child spanning -50 to 80, and a next item that
            // starts a new group give a bottom of min(120, 80) = 80 and a top of -40. The header
            // therefore slides up as the next group arrives.
            if (i == 0 && position + 1 < state.getItemCount() && isFirstInGroup(position + 1)) {
                // the next group's header pushes this one up
                bottom = Math.min(bottom, child.getBottom());
            }
            int top = bottom - groupHeight;
            if (groupBackground != 0) {
                paint.setColor(groupBackground);
                c.drawRect(left, top, left + width, bottom, paint);
            }
            View header = headerView(position, width);
            if (header != null) {
                c.save();
                c.translate(left, top);
                header.draw(c);
                c.restore();
            }
            if (divideColor != 0) {
                paint.setColor(divideColor);
                // A one-pixel line along the header's bottom edge.
                c.drawRect(left, bottom - 1, left + width, bottom, paint);
            }
        }
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(GroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(GroupListener listener) {
            return new Builder(listener);
        }

        /** A provider's label names the group, and its item view is the header. */
        public static Builder init(ItemViewProvider provider) {
            return new Builder(new GroupListener() {
                @Override
                public String getGroupName(int position) {
                    return provider.getLabel(position);
                }

                @Override
                public View getGroupView(int position) {
                    return provider.getItemView(position);
                }
            });
        }

        /**
         * Same as init(provider).
         */
        public static Builder create(ItemViewProvider provider) {
            return init(provider);
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.divideColor = color;
            return this;
        }

        public Builder setCacheEnable(boolean enabled) {
            decoration.cacheEnabled = enabled;
            return this;
        }

        /**
         * Same as setCacheEnable.
         */
        public Builder setCacheEnabled(boolean enabled) {
            return setCacheEnable(enabled);
        }

        /**
         * Returns the single instance the Builder writes to, so setters called after build still
         * change the decoration already returned.
         */
        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
