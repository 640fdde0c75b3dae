package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * First row of a basketball item in the hot list: the same league, time and status row as the
 * other basketball items.
 */
public class ScoreBasketTopHotView extends ScoreBasketTopView {
    public ScoreBasketTopHotView(Context context) {
        super(context);
    }

    public ScoreBasketTopHotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketTopHotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
