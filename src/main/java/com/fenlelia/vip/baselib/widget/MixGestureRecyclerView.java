/*
 * A RecyclerView that intercepts a move only when it runs mostly along an axis its layout manager
 * can scroll and goes beyond the touch slop. onInterceptTouchEvent keeps one tracked pointer id
 * and its down point through DOWN, POINTER_DOWN and POINTER_UP. On MOVE it measures travel from
 * that point against touchSlop. initTouchSlop fills touchSlop at construction, and
 * setScrollingTouchSlop keeps it in step with the value passed to the base class.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 同时纵向滚动与横向滚动重写了重写一些方法
 */
public class MixGestureRecyclerView extends RecyclerView {
    public MixGestureRecyclerView(@NonNull Context context) {
        super(context);
        initTouchSlop();
    }

    public MixGestureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public MixGestureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    /**
     * 用来存最后按下的点的 id 与 x Y
     **/
    private int activePointerId;
    private int lastDownX;
    private int lastDownY;
    /**
     * Pixel distance a finger must travel before a move counts as a scroll, scaled by
     * ViewConfiguration for the screen density.
     */
    private int touchSlop;


    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A layout manager must be set before touches arrive, because both axis checks call into
        // it.
        final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        final boolean canScrollVertically = getLayoutManager().canScrollVertically();
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, so 10.6 becomes 11.
                lastDownX = (int) (e.getX() + 0.5f);
                lastDownY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The newest finger becomes the tracked pointer, so later travel is measured from
                // where that finger landed.
                activePointerId = e.getPointerId(actionIndex);
                lastDownX = (int) (e.getX(actionIndex) + 0.5f);
                lastDownY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            }
            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(activePointerId);
                // A negative index means the tracked pointer is not in this event, so the move is
                // not intercepted.
                if (index < 0) {
                    return false;
                }
                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // Once the list is already dragging, the base class decides interception for the
                // rest of the gesture.
                if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    return super.onInterceptTouchEvent(e);
                } else {
                    final int dx = x - lastDownX;
                    final int dy = y - lastDownY;
                    boolean startScroll = false;
                    // Example: with touchSlop 8, dx 12 and dy 5, a horizontal layout starts a
                    // scroll. A vertical-only layout sees dy 5, which is within the slop, so it
                    // does not.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }
                    // The && short-circuits, so the base class sees this move only when one of the
                    // axis checks passed.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // When the tracked finger lifts, a remaining finger becomes the tracked pointer.
                if (e.getPointerId(actionIndex) == activePointerId) {
                    // The replacement pointer is index 1 when the lifted finger was at index 0,
                    // and index 0 otherwise. Its current position becomes the new origin.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    activePointerId = e.getPointerId(newIndex);
                    lastDownX = (int) (e.getX(newIndex) + 0.5f);
                    lastDownY = (int) (e.getY(newIndex) + 0.5f);
                }
                return super.onInterceptTouchEvent(e);
            }
            default: {
                return super.onInterceptTouchEvent(e);
            }
        }
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Only the two known constants update touchSlop. Any other value leaves it as it was but
        // is still passed on to super.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                touchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
        super.setScrollingTouchSlop(slopConstant);
    }
}
