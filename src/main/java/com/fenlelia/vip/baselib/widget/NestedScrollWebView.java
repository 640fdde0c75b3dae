/*
 * A WebView that takes part in vertical nested scrolling. It starts a nested scroll on DOWN and
 * offers each MOVE distance to the parent both before and after scrolling itself. It stops the
 * nested scroll on UP, CANCEL or a second finger. onTouchEvent carries lastY and totalNestedOffset
 * between events, so that the parent moving this view is not mistaken for finger movement. Every
 * NestedScrollingChild method forwards to a single NestedScrollingChildHelper created in the
 * constructors.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    public final static String TAG = NestedScrollWebView.class.getSimpleName();

    //用于记录手指按下的位置
    private int lastY;
    //用于记录在一次Touch事件序列中的偏移量
    private int totalNestedOffset;
    //控制嵌套滑动的辅助类
    private NestedScrollingChildHelper childHelper;
    //父级已消耗的滚动距离
    private final int[] scrollConsumed = new int[2];
    //父级滚动造成的自身位置偏移
    private final int[] scrollOffset = new int[2];

    public NestedScrollWebView(Context context) {
        super(context);
        initChildHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChildHelper();

    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildHelper();
    }

    private void initChildHelper() {
        childHelper = new NestedScrollingChildHelper(this);
        // The helper has to exist before this call, because setNestedScrollingEnabled is
        // overridden to delegate to it.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //克隆一个事件，后续针对这个克隆事件处理
        // 主要处理由嵌套内部滑动和嵌套外部滑动造成的坐标偏移问题
        MotionEvent trackedEvent = MotionEvent.obtain(event);

        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture resets the offset accumulated from the parent's movement during the
            // previous one.
            totalNestedOffset = 0;
        }
        // eventY is read before the offset is applied and is used for the finger deltas. The event
        // handed to the WebView is then shifted by the total offset.
        int eventY = (int) event.getY();
        event.offsetLocation(0, totalNestedOffset);

        boolean handler = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //记录按下位置
                lastY = eventY;
                //开始纵向嵌套滚动
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                //交给webview处理
                handler = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta: lastY 500 and eventY 470 give 30.
                int deltaY = lastY - eventY;
                //嵌套滚动相关处理，询问父级是否需要在自己内部滚动之前处理一些滚动
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    //父级处理了处理偏移后更新
                    deltaY -= scrollConsumed[1];
                    // Shifts the copy by how far the parent moved this view, so the WebView sees
                    // coordinates consistent with earlier events.
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    //更新总偏移量
                    totalNestedOffset += scrollOffset[1];
                }
                //记录滚动偏移后的坐标
                lastY = eventY - scrollOffset[1];
                // The clamp stops the scroll at the top. With scrollY 10 and deltaY -30,
                // newScrollY is 0, dyConsumed is -10, and the remaining -20 goes to the parent as
                // unconsumed.
                int oldY = getScrollY();
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                //剩余未处理的偏移
                int dyUnconsumed = deltaY - dyConsumed;
                //再看在自身看消耗后将剩余的偏移量给到父级处理
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    // The parent moved this view again, so lastY is shifted to match.
                    lastY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    totalNestedOffset += scrollOffset[1];
                }
                // The WebView receives the offset copy rather than the original event.
                handler = super.onTouchEvent(trackedEvent);
                trackedEvent.recycle();
                break;
            case MotionEvent.ACTION_UP:
            // A second finger ends the nested scroll just as UP and CANCEL do.
            case MotionEventCompat.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                //结束滚动
                stopNestedScroll();
                handler = super.onTouchEvent(event);
                break;
        }

        // Actions not listed above, such as POINTER_UP, return false without reaching the WebView.
        return handler;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The helper holds the enabled flag, and its startNestedScroll does nothing while the flag
        // is false.
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }


    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        // offsetInWindow receives how far this view moved in its window; the MOVE handling reads
        // index 1.
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }


    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }


    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }


}
