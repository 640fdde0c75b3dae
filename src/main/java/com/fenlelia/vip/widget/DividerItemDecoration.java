/*
 * Adds dividers between list items. getItemOffsets reserves dividerSize pixels after each item,
 * and optionally before the first, along the scroll direction. onDraw paints a divider-coloured
 * bar in that space, with edge-coloured strips covering the insets at both ends. Orientation comes
 * from the layout manager. The fluent setters control whether the first item gets space, whether
 * the last gets space, and whether the last gets a drawn divider.
 */
package com.fenlelia.vip.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * RecyclerView分割线
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分割线颜色
     */
    private int dividerColor = Color.GRAY;
    /**
     * 分割线尺寸
     */
    private int dividerSize = 2;
    /**
     * 左侧填充
     */
    private int leftPadding = 0;
    /**
     * 右侧填充
     */
    private int rightPadding = 0;
    /**
     * 边缘颜色
     */
    private int edgeColor = Color.TRANSPARENT;
    /**
     * 边缘绘制工具
     */
    private ColorDrawable edgeDrawable = new ColorDrawable(edgeColor);
    /**
     * 分割线绘制工具
     */
    private ColorDrawable dividerDrawable = new ColorDrawable(dividerColor);
    /**
     * 是否绘制最后一个
     */
    private boolean drawLast = true;
    /**
     * 是否显示空分割线
     */
    private boolean showEmptyDivider = false;
    /**
     * 排除集合
     */
    private List<ItemFilter> excludes = null;
    /**
     * 是否绘制第一个
     */
    private boolean drawFirst = false;
    /**
     * 是否偏移最后一个
     */
    private boolean offsetLast = false;

    public DividerItemDecoration(int dividerColor, int dividerSize, int leftPadding, int rightPadding, int edgeColor) {
        this.dividerColor = dividerColor;
        this.dividerSize = dividerSize;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.edgeColor = edgeColor;
        // This must run after the colours are stored, because the field initializers built both
        // drawables from the default colours.
        initDrawables();
    }


    /**
     * 考虑分割线排除的尺寸
     *
     * @param position item的位置
     * @return 尺寸大小
     */
    private int resolveSize(int position) {
        // When any filter reports the position as excluded, the size becomes 0, so no space is
        // reserved and the drawn bar has no thickness. With no filter list, every position gets
        // dividerSize.
        int size = dividerSize;
        if (this.excludes != null) {
            boolean excluded = false;
            for (ItemFilter filter : this.excludes) {
                if (filter.isExcluded(position)) {
                    excluded = true;
                    break;
                }
            }
            size = excluded ? 0 : dividerSize;
        }
        return size;
    }

    /**
     * 获取Item数量
     *
     * @param parent RecyclerView
     * @return 个数
     */
    private int getItemCount2(RecyclerView parent) {
        // No adapter counts as zero items, so no position passes the range checks.
        return parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
    }

    /**
     * 设置颜色资源
     */
    private void initDrawables() {
        edgeDrawable = new ColorDrawable(edgeColor);
        dividerDrawable = new ColorDrawable(dividerColor);
    }

    /**
     * 设置是否绘制第一个
     *
     * @param drawFirst 是否绘制
     * @return ItemDecoration
     */
    public final DividerItemDecoration setDrawFirst(boolean drawFirst) {
        this.drawFirst = drawFirst;
        return this;
    }

    /**
     * 设置是否绘制最后一个
     *
     * @param drawLast 是否绘制
     * @return ItemDecoration
     */
    public final DividerItemDecoration setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
        return this;
    }

    /**
     * 设置是否偏移最后一个
     *
     * @param offsetLast 是否偏移
     * @return ItemDecoration
     */
    public final DividerItemDecoration setOffsetLast(boolean offsetLast) {
        this.offsetLast = offsetLast;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view being removed or not yet bound reports NO_POSITION (-1). That fails the range
        // check below unless showEmptyDivider is set.
        int position = parent.getChildAdapterPosition(view);

        // Defaults to 0, which is LinearLayoutManager.HORIZONTAL, for other layout managers.
        // GridLayoutManager is a LinearLayoutManager, so the later check reads it again.
        int orientation = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        }

        if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        int size = resolveSize(position);

        if ((position >= 0 && position < getItemCount2(parent)) || showEmptyDivider) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                if (position == 0 && drawFirst) {
                    outRect.top = size;
                }
                // Every item except the last gets trailing space; the last gets it only with
                // offsetLast. With 5 items, positions 0–3 get size below them and position 4 gets
                // 0.
                if (position != getItemCount2(parent) - 1 || offsetLast) {
                    outRect.bottom = size;
                }
            } else {
                // Horizontal lists apply the same rules on the left and right sides instead of top
                // and bottom.
                if (position == 0 && drawFirst) {
                    outRect.left = size;
                }
                if (position != getItemCount2(parent) - 1 || offsetLast) {
                    outRect.right = size;
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (parent.getAdapter() == null) {
            return;
        }

        int totalItemCount = getItemCount2(parent);
        int orientation = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        }

        if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        int mPaddingStart, mOffsetStart;
        // Vertical lists span the divider across the width between the two insets. Horizontal
        // lists reuse leftPadding and rightPadding along the height, as top and bottom insets.
        // With width 1080, no parent padding and 30 px on each side, the divider covers x 30–1050
        // and the edge strips cover 0–30 and 1050–1080.
        if (orientation == LinearLayoutManager.VERTICAL) {
            mPaddingStart = parent.getPaddingLeft() + leftPadding;
            mOffsetStart = parent.getWidth() - parent.getPaddingRight() - rightPadding;
        } else {
            mPaddingStart = parent.getPaddingTop() + leftPadding;
            mOffsetStart = parent.getHeight() - parent.getPaddingBottom() - rightPadding;
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            int childAdapterPosition = parent.getChildAdapterPosition(child);

            int size = resolveSize(childAdapterPosition);

            // Items before the last always get a drawn divider; the last one only when drawLast is
            // set, which is the default.
            if ((childAdapterPosition >= 0 && childAdapterPosition < totalItemCount - 1)
                    || (childAdapterPosition == totalItemCount - 1 && drawLast)
                    || (childAdapterPosition < 0 && childAdapterPosition > totalItemCount - 1 && showEmptyDivider)) {
                RecyclerView.LayoutParams parames = (RecyclerView.LayoutParams) child.getLayoutParams();

                int left, top, right, bottom;

                // 分割线两端的留白区域用边缘颜色绘制
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // The divider starts right after the child's bottom margin, inside the space
                    // getItemOffsets reserved. It uses the child's current layout position, so it
                    // moves with scrolling.
                    top = child.getBottom() + parames.bottomMargin;
                    bottom = top + size;

                    if (mPaddingStart > 0) {
                        edgeDrawable.setBounds(0, top, mPaddingStart, bottom);
                        edgeDrawable.draw(c);
                    }

                    dividerDrawable.setBounds(mPaddingStart, top, mOffsetStart, bottom);
                    dividerDrawable.draw(c);

                    if (mOffsetStart > 0) {
                        edgeDrawable.setBounds(mOffsetStart, top, parent.getWidth(), bottom);
                        edgeDrawable.draw(c);
                    }
                } else {
                    left = child.getRight() + parames.rightMargin;
                    right = left + size;

                    if (mPaddingStart > 0) {
                        // In horizontal lists, the edge strips sit above and below the vertical
                        // divider and share its x range.
                        edgeDrawable.setBounds(left, 0, right, mPaddingStart);
                        edgeDrawable.draw(c);
                    }
                    dividerDrawable.setBounds(left, mPaddingStart, right, mOffsetStart);
                    dividerDrawable.draw(c);

                    if (mOffsetStart > 0) {
                        edgeDrawable.setBounds(left, mOffsetStart, right, parent.getHeight());
                        edgeDrawable.draw(c);
                    }
                }

            }
        }
    }

    /**
     * A filter says whether a position gets a zero-size divider. resolveSize unboxes the Boolean
     * result, so a filter must not return null.
     */
    interface ItemFilter {
        Boolean isExcluded(int position);
    }

}
