/*
 * A RecyclerView that calls stopNestedScroll on every touch event before its normal touch handling
 * runs, so any nested scroll in progress is ended first.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CoordinatorRecyclerView extends RecyclerView {

    public CoordinatorRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CoordinatorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Runs for each event, not just the first one, so RecyclerView handles every event with no
        // nested scroll still open.
        this.stopNestedScroll();
        return super.onTouchEvent(e);
    }
}
