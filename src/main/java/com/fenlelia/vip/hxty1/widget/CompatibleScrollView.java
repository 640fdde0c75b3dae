/*
 * Reports vertical scroll changes of a NestedScrollView to one optional listener, stored by
 * setOnScrollistener and notified from onScrollChanged.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CompatibleScrollView extends NestedScrollView {
    private OnScrollListener scrollListener;
    public interface OnScrollListener{
        /**
         * Receives the previous offset first and the new one second, the reverse of
         * onScrollChanged's argument order.
         */
        void onScrolled(int oldY, int y);
    }

    public CompatibleScrollView(Context context) {
        super(context);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnScrollListener getOnScrollistener() {
        return scrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The listener runs before the superclass handles the change, and horizontal offsets are
        // not passed on.
        if (scrollListener != null) {
            scrollListener.onScrolled(oldY, y);
        }
        super.onScrollChanged(x, y, oldX, oldY);
    }

    public void setOnScrollistener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
