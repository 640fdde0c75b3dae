/*
 * A RecyclerView that reports it cannot scroll in either direction and never intercepts touch
 * events, so gestures reach its rows or the enclosing layout.
 */
package com.fenlelia.vip.hxty1.ui.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewExt extends RecyclerView {

    public RecyclerViewExt(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    /**
     * Returning false leaves taps and drags to the rows instead of the list claiming them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
