/*
 * Variant of FootballEventBaseView whose only difference is the layout resource it returns to the
 * base class.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.resources4.LayoutRes2;

public class FootballEventRightShareView extends FootballEventBaseView {

    public FootballEventRightShareView(Context context) {
        // The shorter constructors chain to the three-argument one with null attributes and style
        // 0.
        this(context, null);
    }

    public FootballEventRightShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventRightShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.view_football_event_right_share;
    }
}
