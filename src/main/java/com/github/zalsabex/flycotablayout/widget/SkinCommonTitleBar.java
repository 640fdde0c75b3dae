/*
 * Builds a title bar whose background, centre and right text colours and left and right icons come
 * from resource ids read from layout attributes, so that the ids can be looked up again later. The
 * three-argument constructor reads the CommonTitleBar attributes into int fields and passes each
 * id through ThemeResourceResolver. It applies them at once, and only then creates the
 * BackgroundSkinHelper, which tracks the background on its own. applySkin repeats the colour and
 * icon lookup from the stored ids and then lets the helper reapply. setBackgroundResource reports
 * each new background id to the helper so that its reapplication uses the latest one.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.fenlelia.vip.common.widget.CommonTitleBar;

import app.resources2.Styleable;

import skin.ColorUtils;

import theme.ThemeResourceResolver;

import theme.ThemeResources;

import skinhelper.BackgroundSkinHelper;

public class SkinCommonTitleBar extends CommonTitleBar {

    /**
     * Each of these fields holds a resource id, not a colour or drawable. A value of 0 means the
     * attribute was absent, and applyColors then leaves that part as the superclass set it.
     */
    private int titleBarColor = 0;
    private int statusBarColor = 0;
    private int centerTextColor = 0;
    private int rightTextColor = 0;
    private int leftImageResource = 0;
    private int rightImageResource = 0;

    /**
     * Stays null until the constructor's last steps, because it is created only after super() and
     * attribute loading return; the null checks in applySkin and setBackgroundResource rely on
     * this.
     */
    private BackgroundSkinHelper skinHelper;

    public SkinCommonTitleBar(Context context) {
        this(context, null);
    }

    public SkinCommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadStyledAttributes(context, attrs);

        skinHelper = new BackgroundSkinHelper(this);
        skinHelper.loadAttributes(attrs, defStyleAttr);
    }

    private void loadStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            // This overload passes no default style, so defStyleAttr reaches only the skin helper
            // and not these lookups.
            ta = context.obtainStyledAttributes(attrs, Styleable.CommonTitleBar);
            titleBarColor = ta.getResourceId(Styleable.CommonTitleBar_titleBarColor, 0);
            titleBarColor = ThemeResourceResolver.resolve(titleBarColor);
            statusBarColor = ta.getResourceId(Styleable.CommonTitleBar_statusBarColor, 0);
            statusBarColor = ThemeResourceResolver.resolve(statusBarColor);
            centerTextColor = ta.getResourceId(Styleable.CommonTitleBar_centerTextColor, 0);
            centerTextColor = ThemeResourceResolver.resolve(centerTextColor);
            rightTextColor = ta.getResourceId(Styleable.CommonTitleBar_rightTextColor, 0);
            rightTextColor = ThemeResourceResolver.resolve(rightTextColor);
            leftImageResource = ta.getResourceId(Styleable.CommonTitleBar_leftImageResource, 0);
            leftImageResource = ThemeResourceResolver.resolve(leftImageResource);
            rightImageResource = ta.getResourceId(Styleable.CommonTitleBar_rightImageResource, 0);
            rightImageResource = ThemeResourceResolver.resolve(rightImageResource);
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        applyColors();
    }

    private void applyColors() {
        if (titleBarColor != 0) {
            setBackgroundColor(ColorUtils.getColor(getContext(), titleBarColor));
        }
        if (statusBarColor != 0) {
            setBackgroundColor(ColorUtils.getColor(getContext(), statusBarColor));
        }
        if (centerTextColor != 0) {
            setCenterTextColor(ColorUtils.getColor(getContext(), centerTextColor));
        }
        if (rightTextColor != 0) {
            setRightTextColor(ColorUtils.getColor(getContext(), rightTextColor));
        }
        if (leftImageResource != 0) {
            setLeftImageResource(ThemeResources.getDrawable(getContext(), leftImageResource));
        }
        if (rightImageResource != 0) {
            setRightImageResource(ThemeResources.getDrawable(getContext(), rightImageResource));
        }
    }

    @Override
    public void applySkin() {
        // Each call resolves the stored ids again through ColorUtils and ThemeResources instead of
        // reusing colours fetched at construction.
        applyColors();
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // Guards calls that arrive while the superclass constructor is still running, before
        // skinHelper has been assigned.
        if (skinHelper != null) {
            skinHelper.setBackgroundRes(resId);
        }
    }

}
