/*
 * Variant of FootballEventBaseView that supplies its own layout and its own table from event type
 * number to icon drawable, overriding the base class's icon choice.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.resources4.DrawableIds;
import app.resources4.LayoutRes2;

public class FootballEventLineupRightView2 extends FootballEventBaseView {
    public FootballEventLineupRightView2(Context context) {
        // Chains with null attributes and style 0.
        this(context, null);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int iconResId(int eventType) {
        // Each type from 1 through 11 maps to the drawable with the same number, so adding a type
        // needs both a case here and a matching drawable.
        switch (eventType) {
            case 1:
                return DrawableIds.ic_football_event_type1;
            case 2:
                return DrawableIds.ic_football_event_type2;
            case 3:
                return DrawableIds.ic_football_event_type3;
            case 4:
                return DrawableIds.ic_football_event_type4;
            case 5:
                return DrawableIds.ic_football_event_type5;
            case 6:
                return DrawableIds.ic_football_event_type6;
            case 7:
                return DrawableIds.ic_football_event_type7;
            case 8:
                return DrawableIds.ic_football_event_type8;
            case 9:
                return DrawableIds.ic_football_event_type9;
            case 10:
                return DrawableIds.ic_football_event_type10;
            case 11:
                return DrawableIds.ic_football_event_type11;
            default:
                // Any other type, including 0 and negatives, gets 0, which is never a valid
                // Android resource id.
                return 0;
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.view_football_event_lineup_right2;
    }

}
