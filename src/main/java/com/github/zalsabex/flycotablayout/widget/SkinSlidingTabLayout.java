/*
 * Extends the sliding tab layout so that its indicator, underline, divider and tab text colours,
 * plus an indicator background drawable, are driven by resource ids that can be applied again on
 * demand. The constructor reads the SlidingTabLayout attributes, resolves each id through
 * ThemeResourceResolver, and applies them. It then creates a BackgroundSkinHelper for the view
 * background. applySkin re-runs applyColors and then the helper. The two
 * setGradientIndicatorDrawable overloads share the fields H and k, so that the id stored in H
 * decides what applyColors restores on the next skin pass.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.flyco.tablayout.SlidingTabLayout;

import app.resources2.Styleable;

import skin.ColorUtils;

import lifecycle.BannerLifecycle;

import theme.ThemeResourceResolver;

import theme.ThemeResources;

import skinhelper.BackgroundSkinHelper;

public class SkinSlidingTabLayout extends SlidingTabLayout implements BannerLifecycle {

    /**
     * A value of 0 in any of these ids makes applyColors skip the matching setter.
     */
    private int indicatorColor = 0;
    private int underlineColor = 0;
    private int dividerColor = 0;
    private int textSelectColor = 0;
    private int textUnselectColor = 0;

    private BackgroundSkinHelper skinHelper;

    /** Indicator background: its resource id and drawable (the served SlidingTabLayout has neither). */
    private int H;
    private Drawable k;

    public SkinSlidingTabLayout(Context context) {
        this(context, null, 0);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadStyledAttributes(context, attrs);

        // Created after super() and attribute loading, so it is null while the superclass
        // constructor runs; the overrides below check for that.
        skinHelper = new BackgroundSkinHelper(this);
        skinHelper.loadAttributes(attrs, defStyleAttr);
    }

    private void loadStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, Styleable.SlidingTabLayout);
            indicatorColor = ta.getResourceId(Styleable.SlidingTabLayout_stl_indicator_color, 0);
            indicatorColor = ThemeResourceResolver.resolve(indicatorColor);
            textSelectColor = ta.getResourceId(Styleable.SlidingTabLayout_stl_textSelectColor, 0);
            textSelectColor = ThemeResourceResolver.resolve(textSelectColor);
            textUnselectColor = ta.getResourceId(Styleable.SlidingTabLayout_stl_textUnselectColor, 0);
            textUnselectColor = ThemeResourceResolver.resolve(textUnselectColor);
            // Unlike the colour ids, this one is later fetched as a drawable through
            // ThemeResources rather than as a colour.
            H = ta.getResourceId(Styleable.SlidingTabLayout_stl_indicator_background, 0);
            H = ThemeResourceResolver.resolve(H);
            underlineColor = ta.getResourceId(Styleable.SlidingTabLayout_stl_underline_color, 0);
            underlineColor = ThemeResourceResolver.resolve(underlineColor);
            dividerColor = ta.getResourceId(Styleable.SlidingTabLayout_stl_divider_color, 0);
            dividerColor = ThemeResourceResolver.resolve(dividerColor);
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        applyColors();
    }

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
        // Passing a Drawable selects the Drawable overload below, not the int one.
        if (H != 0) {
            setGradientIndicatorDrawable(ThemeResources.getDrawable(getContext(), H));
        }
    }

    @Override
    public void applySkin() {
        // Because only ids are stored, every call repeats the lookups, and a non-zero H replaces
        // whatever drawable k held with a fresh one for that id.
        applyColors();
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // The null check covers background changes made by the superclass constructor before the
        // helper exists.
        if (skinHelper != null) {
            skinHelper.setBackgroundRes(resId);
        }
    }

    /**
     * Clears k before the lookup so that a failing lookup leaves it null rather than holding the
     * previous drawable. The id is stored as given, without ThemeResourceResolver, and passing 0
     * stops applyColors from touching the indicator afterwards. invalidate requests a redraw
     * whether or not the lookup succeeded.
     */
    public void setGradientIndicatorDrawable(int id) {
        H = id;
        k = null;
        try {
            k = ThemeResources.getDrawable(getContext(), H);
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    /**
     * Stores the given drawable, null included, but leaves H unchanged. For example, if H was set
     * from the layout, the next applySkin fetches that id's drawable again and overwrites this
     * one.
     */
    public void setGradientIndicatorDrawable(Drawable drawable) {
        try {
            this.k = drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

}
