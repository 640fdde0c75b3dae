/*
 * Tab label that swaps its text colour and bottom indicator drawable with its selected state. When
 * selected it shows the theme colour with the selected indicator; otherwise it shows the muted
 * skin colour with the normal indicator.
 */
package com.fenlelia.vip.circle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.widget.PowerTextView;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import skin.ColorUtils;

/**
 * 圈子顶部点击效果
 */
public class CircleTabView extends PowerTextView {

    public CircleTabView(@NonNull Context context) {
        this(context, null);
    }

    public CircleTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so every instance starts in the
     * unselected look before any setSelected call.
     */
    public CircleTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(ColorUtils.getColor(getContext(), ColorIds.skin_9BA7BD_99FFFFFF));
        setDrawableBottom(ColorUtils.getDrawable(getContext(), DrawableRes2.circle_tab_indicator_normal));
    }

    @Override
    public void setSelected(boolean selected) {
        // The base state is updated first, so isSelected() already reports the new value while the
        // look is restyled.
        super.setSelected(selected);
        if (selected) {
            setTextColor(ColorUtils.getColor(getContext(), ColorIds.color_theme_color));
            setDrawableBottom(ColorUtils.getDrawable(getContext(), DrawableRes2.circle_tab_indicator_selected));
        } else {
            setTextColor(ColorUtils.getColor(getContext(), ColorIds.skin_9BA7BD_99FFFFFF));
            setDrawableBottom(ColorUtils.getDrawable(getContext(), DrawableRes2.circle_tab_indicator_normal));
        }
    }

}
