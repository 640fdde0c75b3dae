/*
 * Makes a LinearSnapHelper align the snapped item's leading edge with the list's padded start
 * instead of its centre. findSnapView picks the target: it keeps the first visible item when its
 * decorated end is at least half its size, takes the next item otherwise, and snaps nowhere once
 * the last item is fully visible. calculateDistanceToFinalSnap returns the offset from that item's
 * decorated start to the padded start on each scrollable axis. The horizontal and vertical
 * OrientationHelpers are created on first use and cached.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter.anchor;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {
    private OrientationHelper mVerticalHelper;
    private OrientationHelper mHorizontalHelper;
    /**
     * 左（上）滑动，RecyclerView此时的位置
     */
    private int distanceToStart(View targetView, OrientationHelper helper) {
        // The result is negative when the item is partly scrolled past the start. For example, a
        // start at -40 with 16 px padding gives -56, the distance scrolled to bring the item to
        // the padded start.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }
    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        // Other layout managers fall back to the parent's centre-based choice.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        //第一个显示的item
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        //最后一个完整显示的item是否为列表最后一项
        boolean isEndAfterPrefetchException = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if (firstPosition != RecyclerView.NO_POSITION && !isEndAfterPrefetchException) {
            View firstChildView = layoutManager.findViewByPosition(firstPosition);
            //这里最好得到可见item的长度
            int visibleWidth = helper.getDecoratedEnd(firstChildView);
            int itemWidth = helper.getDecoratedMeasurement(firstChildView);
            //可见部分不少于一半时停在该item，否则切换到下一个item
            if (visibleWidth >= itemWidth >> 1 && visibleWidth > 0) {
                return firstChildView;
            }
            if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() ==
                    layoutManager.getItemCount() - 1) {
                return null;
            } else {
                // If the next item is not laid out, findViewByPosition returns null and no snap
                // happens.
                return layoutManager.findViewByPosition(firstPosition + 1);
            }
        } else {
            return null;
        }
    }
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper is built for the first layout manager passed in and reused for later calls.
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        // Only axes the manager can scroll get a distance; the other axis stays 0.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Horizontal lists measure along the horizontal helper. Every other LinearLayoutManager,
        // including one that scrolls in neither direction, uses the vertical helper.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findCenterView(layoutManager, getVerticalHelper(layoutManager));
            }
        }
        return super.findSnapView(layoutManager);
    }
}
