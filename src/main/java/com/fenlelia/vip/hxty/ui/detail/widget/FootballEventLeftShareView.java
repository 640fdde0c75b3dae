/*
 * Left-side event view that inherits all icon and count binding from FootballEventBaseView and
 * supplies only the layout to inflate.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.resources4.LayoutRes2;

public class FootballEventLeftShareView extends FootballEventBaseView {

    public FootballEventLeftShareView(Context context) {
        this(context, null);
    }

    public FootballEventLeftShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLeftShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        // This value is read during base construction, so it must stay a constant resource id.
        return LayoutRes2.layout_football_event_left_share;
    }
}
