/*
 * Adds a rubber-band effect to a horizontal scroll view. When the scroll position sits at either
 * end, touch moves shift the first child's layout by a quarter of the finger movement. Lifting or
 * cancelling slides the child back with a short animation. originalBounds carries the state: it is
 * recorded on the first move at an edge, marks a pending shift while non-empty, and is cleared by
 * restorePosition. The child is captured after inflation, and touches are handled only when it
 * exists.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    private float lastTouchX; // 上一次触摸的x坐标

    private Rect originalBounds= new Rect();  // 原始布局
    private View contentView;  // 第一个子View
    public MyHorizontalScrollView(Context context) {
        this(context,null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turns off the platform edge glow, so this shift is the only feedback at the ends.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private void handleTouch(MotionEvent me){
        switch (me.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastTouchX = me.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float actionX = me.getX();
                // The delta is truncated to int before dividing. A 7.9 px move gives 7 / 4 = 1,
                // and moves under 4 px give 0. A finger moving right gives a negative offset, so
                // the child moves with the finger.
                int offset =  (int)(lastTouchX - actionX) / 4;
                lastTouchX = actionX;
                if(isAtEdge()){
                    // The first move at an edge only records the bounds; shifting starts on the
                    // next move.
                    if(originalBounds.isEmpty()){
                        originalBounds.set(contentView.getLeft(),
                                contentView.getTop(),
                                contentView.getRight(),
                                contentView.getBottom());
                    }else{
                        contentView.layout(contentView.getLeft() - offset,
                                contentView.getTop(),
                                contentView.getRight() - offset,
                                contentView.getBottom());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_UP or ACTION_CANCEL restores the child; a non-empty originalBounds marks a pending
                // offset.
                if(hasOffset()){
                    restorePosition();
                }
                break;
        }
    }
    /**
     * 检查是否到达边界
     */
    private boolean isAtEdge() {
        // The largest scrollX: a 1200 px child in a 400 px view gives 800.
        final  int offset = contentView.getMeasuredWidth() - getWidth();
        int scrollX = getScrollX();
        Log.d("zbv","offset="+offset+";scrollX="+scrollX);
        return  scrollX == 0 || scrollX == offset;
    }



    // 恢复位置
    public void restorePosition() {
        // The layout snaps back at once, while the animation starts drawing the child at its
        // displaced offset and slides it to 0 over 200 ms. It needs contentView and recorded
        // bounds, which is why the touch handler calls it only when hasOffset is true.
        TranslateAnimation ta = new TranslateAnimation(contentView.getLeft() - originalBounds.left, 0, 0, 0);
        ta.setDuration(200);
        contentView.startAnimation(ta);
        contentView.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        originalBounds.setEmpty();
    }

    // 检查是否有偏移
    public boolean hasOffset() {
        return !originalBounds.isEmpty();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 取第一个子View
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        if (this.contentView != null) {
            handleTouch(me);
        }
        // The event always reaches the superclass, so normal scrolling continues alongside the
        // shift.
        return super.onTouchEvent(me);
    }
}
