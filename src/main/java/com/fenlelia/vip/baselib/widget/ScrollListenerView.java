/*
 * Scroll view that reports every scroll change to one ScrollListener. It also turns the vertical
 * scroll offset into a fade value for one TranslucentListener. Each slot holds a single listener,
 * and setting a new one replaces the previous one.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScrollListenerView extends ScrollView {
    private ScrollListener scrollListener;
    private TranslucentListener translucentListener;

    public ScrollListenerView(@NonNull Context context) {
        super(context);
    }

    public ScrollListenerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
            scrollListener.onScrolled(l, t, oldl, oldt);

        if (translucentListener != null) {
            int top = getScrollY();
            // range is a third of the screen height: on a 1920-pixel screen it is 640, so a
            // scrollY of 320 gives alpha 0.5.
            float range = getContext().getResources().getDisplayMetrics().heightPixels / 3F;
            float alpha = (1 - top / range);
            // Past the range no call is made, so the listener keeps the last value it received.
            if (top <= range) {
                translucentListener.onTranslucentChanged(alpha);
            }
        }
    }

    public void setTranslucentListener(TranslucentListener translucentListener) {
        this.translucentListener = translucentListener;
    }

    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    public interface TranslucentListener {
        void onTranslucentChanged(float alpha);
    }
}
