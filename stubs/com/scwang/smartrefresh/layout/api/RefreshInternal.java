// Stand-in for SmartRefreshLayout 1.x api.RefreshInternal: what the layout tells a header or footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    default View getView() {
        return (View) this;
    }

    /** The refresh (or load-more) has started. */
    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** The refresh (or load-more) has ended; returns how long the finished state stays, in ms. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    /** The header/footer has been pulled by offset pixels (percent of its height). */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }
}
