// Stand-in for EasyFloat's DefaultCloseView (library not served): the area a float is dragged onto to close it, a plain
// FrameLayout here.
package com.lzf.easyfloat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DefaultCloseView extends FrameLayout {

    public DefaultCloseView(Context context) {
        this(context, null);
    }

    public DefaultCloseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
