/*
 * Extends ScoreInfoTabLayout so that its indicator, underline, divider and selected and unselected
 * text colours come from resource ids that can be applied again when applySkin is called. The
 * constructor reads the XTabLayout attributes, resolves each id through ThemeResourceResolver,
 * applies the colours, and then creates a BackgroundSkinHelper for the view background. applySkin
 * looks the stored ids up again before letting the helper reapply the background.
 * setBackgroundResource keeps the helper's background id current.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.fenlelia.vip.common.widget.ScoreInfoTabLayout;

import app.resources2.Styleable;

import skin.ColorUtils;

import lifecycle.BannerLifecycle;

import theme.ThemeResourceResolver;

import skinhelper.BackgroundSkinHelper;

public class SkinSlidingTabLayout2 extends ScoreInfoTabLayout implements BannerLifecycle {

    /**
     * These fields hold resource ids, with 0 meaning the attribute was not set.
     */
    private int indicatorColor = 0;
    private int underlineColor = 0;
    private int dividerColor = 0;
    private int textSelectColor = 0;
    private int textUnselectColor = 0;

    private BackgroundSkinHelper skinHelper;

    public SkinSlidingTabLayout2(Context context) {
        this(context, null, 0);
    }

    public SkinSlidingTabLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSlidingTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadStyledAttributes(context, attrs);

        // The helper is created last, so it is still null during the superclass constructor; that
        // is why applySkin and setBackgroundResource test it.
        skinHelper = new BackgroundSkinHelper(this);
        skinHelper.loadAttributes(attrs, defStyleAttr);
    }

    private void loadStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            // Uses the XTabLayout styleable with its tl_ indices, not the stl_ ones of
            // SlidingTabLayout, and applies no default style here.
            ta = context.obtainStyledAttributes(attrs, Styleable.XTabLayout);
            indicatorColor = ta.getResourceId(Styleable.XTabLayout_tl_indicator_color, 0);
            indicatorColor = ThemeResourceResolver.resolve(indicatorColor);
            textSelectColor = ta.getResourceId(Styleable.XTabLayout_tl_textSelectColor, 0);
            textSelectColor = ThemeResourceResolver.resolve(textSelectColor);
            textUnselectColor = ta.getResourceId(Styleable.XTabLayout_tl_textUnselectColor, 0);
            textUnselectColor = ThemeResourceResolver.resolve(textUnselectColor);
            underlineColor = ta.getResourceId(Styleable.XTabLayout_tl_underline_color, 0);
            underlineColor = ThemeResourceResolver.resolve(underlineColor);
            dividerColor = ta.getResourceId(Styleable.XTabLayout_tl_divider_color, 0);
            dividerColor = ThemeResourceResolver.resolve(dividerColor);
        } finally {
            // Recycling in finally releases the array even if a lookup throws; the exception then
            // propagates past applyColors.
            if (ta != null) {
                ta.recycle();
            }
        }
        applyColors();
    }

    /**
     * Only these five colour setters are driven by skinning. Any other styling of the base layout
     * keeps what the superclass applied, and a zero id skips its setter.
     */
    private void applyColors() {
        if (indicatorColor != 0) {
            setIndicatorColor(ColorUtils.getColor(getContext(), indicatorColor));
        }
        if (underlineColor != 0) {
            setUnderlineColor(ColorUtils.getColor(getContext(), underlineColor));
        }
        if (dividerColor != 0) {
            setDividerColor(ColorUtils.getColor(getContext(), dividerColor));
        }
        if (textSelectColor != 0) {
            setTextSelectColor(ColorUtils.getColor(getContext(), textSelectColor));
        }
        if (textUnselectColor != 0) {
            setTextUnselectColor(ColorUtils.getColor(getContext(), textUnselectColor));
        }
    }

    @Override
    public void applySkin() {
        // Repeats the colour lookups from the stored ids on every call, then hands background
        // reapplication to the helper.
        applyColors();
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        if (skinHelper != null) {
            skinHelper.setBackgroundRes(resId);
        }
    }

}
