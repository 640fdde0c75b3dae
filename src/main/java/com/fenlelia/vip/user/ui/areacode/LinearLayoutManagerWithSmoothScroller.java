/*
 * A vertical layout manager whose smooth scrolls end with the target row aligned to the top edge
 * of the list. Each `smoothScrollToPosition` call builds a fresh inner scroller that fixes the
 * speed and the snap side.
 */
package com.fenlelia.vip.user.ui.areacode;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    @Override
    public void scrollToPosition(int position) {
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller per request, so a later letter choice starts its own scroll toward its
        // own target.
        LinearSmoothScroller snapToTopSmoothScroller = new StartSnapSmoothScroller(recyclerView.getContext());
        snapToTopSmoothScroller.setTargetPosition(position);
        startSmoothScroll(snapToTopSmoothScroller);
    }


    /**
     * Fixes vertical orientation with no reverse layout.
     */
    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }


    private class StartSnapSmoothScroller extends LinearSmoothScroller {

        public StartSnapSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // LinearSmoothScroller reads this as milliseconds per pixel. At 480 dpi it gives 2/480
            // ≈ 0.0042 ms per pixel, so a 1000-pixel scroll takes about 4 ms.
            return 2f / displayMetrics.densityDpi;
        }


        /**
         * 控制正负值 决定是否从底部出现
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetSnapPosition) {
            // Takes the direction vector from the outer layout manager, so the scroll direction
            // follows its orientation and layout direction.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetSnapPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START lines up the target's top with the list's top. Without it, the row is
            // only scrolled just into view.
            return SNAP_TO_START;
        }
    }


}
