/*
 * Scrolls horizontally and copies every scroll position to one linked view, keeping two areas
 * aligned. Touch dispatch settles which view takes the gesture: the parent is blocked from
 * intercepting on down, and on each move it gets the gesture back for mostly vertical drags or for
 * drags past the left or right edge. onScrollChanged mirrors each change to the linked view.
 */
package com.fenlelia.vip.hxty.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

/**
 * A {@link HorizontalScrollView} which can be linked to another view: when this view is scrolled,
 * the linked view is scrolled to match.
 * 重写dispatchTouchEvent方法, 在ACTION_DOWN的时候就得到down的x,y坐标, 后续在ACTION_MOVE的时候进行比较.
 * 横向滑动时, 滚动条已经到达边缘并且继续向外滑动, 则把自身的滑动事件交给父容器处理.
 * 如果向上和向下滑动的话我们就把事件交给父容器处理.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View linkedView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float downX;
    private float downY;
    private int lastScrollX;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //----------------1.父容器不拦截点击事件--------------------
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //-----------------2.如果此时是上下滑动拦截, 交给父容器处理--------------------
                float curX = event.getX();
                float curY = event.getY();
                event.getRawX();
                float distanceX = curX - downX;
                float distanceY = curY - downY;
                // Horizontal movement must be larger than vertical for this view to keep the
                // gesture.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    //-----------------3.获取ScrollView滚动条的位置信息--------------------
                    float scareX = getScrollX();
                    View childAt = getChildAt(0);
                    // A HorizontalScrollView hosts one child, so the scroll range is its width
                    // minus this view's: a 1000px child in a 400px view gives 600.
                    int maxScrollX = childAt.getMeasuredWidth() - getMeasuredWidth();
                    Log.w("HorizontalScrollView", "dispatchTouchEvent: scareX = " + scareX + ",maxScrollX = " + maxScrollX + ",distanceX = " + distanceX);
                    // At the left edge only a leftward drag (distanceX < 0) can still scroll, so a
                    // rightward drag goes to the parent.
                    if (scareX == 0) {    // 已经滚动到最左边
                        getParent().requestDisallowInterceptTouchEvent(distanceX < 0);
                    } else if (scareX != maxScrollX) { //滚动还没有到达两端
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // At the right edge the reverse applies: only a rightward drag stays with
                        // this view.
                        getParent().requestDisallowInterceptTouchEvent(distanceX > 0);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Records the scroll offset when the finger lifts.
                lastScrollX = getScrollX();
                break;
        }

        return super.dispatchTouchEvent(event);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (linkedView != null) {
            // Passes x and y unchanged, so the linked view must share this view's content
            // coordinates to stay aligned.
            linkedView.scrollTo(l, t);
        }
    }

    /**
     * Sets the view which this will be linked to
     */
    public void setScrollView(View linkedView) {
        this.linkedView = linkedView;
    }
}
