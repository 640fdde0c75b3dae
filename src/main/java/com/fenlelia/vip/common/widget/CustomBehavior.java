package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/** The scroll behaviour of the match detail's app bar (the standard AppBarLayout one). */
public class CustomBehavior extends AppBarLayout.Behavior {
    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
