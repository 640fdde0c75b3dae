/*
 * Keeps the RecyclerView from taking over a touch gesture while horizontal movement dominates, so
 * its children keep receiving the gesture. Movement is summed per gesture, starting from
 * ACTION_DOWN.
 */
package com.fenlelia.vip.micro_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecycleView extends RecyclerView {
    private float totalDx;
    private float totalDy;
    private float lastX;
    private float lastY;

    public MyRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals reset on each new gesture, so earlier swipes do not count.
                totalDx = totalDy = 0;
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - lastX;
                float dy = e.getY() - lastY;
                // Absolute values add up the distance travelled on each axis. Moves of (5, 2) then
                // (3, 8) give totals of 5 and 2, then 8 and 10, so the first move returns false
                // and the second falls through to the default check.
                totalDx += Math.abs(dx);
                totalDy += Math.abs(dy);
                lastX = e.getX();
                lastY = e.getY();
                if (totalDx > totalDy) {
                    //横向滑动距离更大时不拦截
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
