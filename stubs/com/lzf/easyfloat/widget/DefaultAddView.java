// Stand-in for EasyFloat's DefaultAddView (library not served): the area a float is dragged onto to add it, a plain
// FrameLayout here.
package com.lzf.easyfloat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DefaultAddView extends FrameLayout {

    public DefaultAddView(Context context) {
        this(context, null);
    }

    public DefaultAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
