/*
 * Stops the app bar's fling the moment a new touch goes down, so a tap during inertial scrolling
 * halts the bar in place. On each intercepted ACTION_DOWN, it uses reflection to read a private
 * field named "scroller" from the class three levels above the runtime class. If that value is an
 * OverScroller, its animation is aborted before the event goes on to the normal behavior.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/***
 * 按下时停止AppBarLayout的惯性滑动
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    public AppBarLayoutBehavior() {
        super();
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 反射读取第三级父类中的私有字段
     */
    private Object getPrivateField(Object object, String fieldName) {
        Object result = null;
        try {
            // The lookup climbs exactly three superclasses from the runtime class. Any failure,
            // such as no such field at that level, is printed and yields null.
            Field filed = object.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            filed.setAccessible(true);
            result = filed.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void stopFling() {

        Object onjectOverScroller = getPrivateField(this, "scroller");
        if (onjectOverScroller != null && onjectOverScroller instanceof OverScroller) {
            ((OverScroller) onjectOverScroller).abortAnimation();
        }
    }


    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopFling();
        }
        // The parent's interception result is returned unchanged, so stopping the fling does not
        // by itself claim the gesture.
        return super.onInterceptTouchEvent(parent, child, ev);
    }


}
