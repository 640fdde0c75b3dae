/*
 * A frame layout that watches touches passing through it and reports, once per gesture, when the
 * finger has moved vertically by more than 10 pixels. Events are always forwarded unchanged to the
 * normal dispatch, so children still receive them.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScrollFramelayout extends FrameLayout {

    /**
     * True once onScrollStart has fired for the current gesture; it is reset on each ACTION_DOWN.
     */
    private boolean scrolled;
    private ScrollListener scrollListener;
    float touchStartY;

    public ScrollFramelayout(@NonNull Context context) {
        super(context);

    }

    public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 初始化值
                scrolled = false;
                touchStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                ev.getX();
                float distance = Math.abs(y - touchStartY);
                // Only the vertical offset from the down point counts. Starting at y=100, a move
                // to 108 is ignored, while a move to 111 gives 11 and fires the listener. Later
                // moves in the same gesture do not fire again.
                if (distance > 10) {
                    // 认为已经滑动了
                    if (scrollListener != null && !scrolled) {
                        scrolled = true;
                        scrollListener.onScrollStart();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setScollerListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {

        public void onScrollStart();
    }

}
