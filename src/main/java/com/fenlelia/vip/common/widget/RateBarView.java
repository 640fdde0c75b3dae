/*
 * Draws one drawable as a bar segment whose length setRate sets as a fraction of the measured
 * width. View mode 0 anchors the segment to the left edge and mode 1 to the right. The drawable
 * and mode come from XML attributes. The background is handed to a skin helper, which reapplies it
 * when applySkin is called. In the layout editor a default drawable and a 40-pixel length are
 * filled in for preview.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import lifecycle.BannerLifecycle;

import skinhelper.BackgroundSkinHelper;

import app.resources2.DrawableIds;
import app.resources2.Styleable;

public class RateBarView extends View implements BannerLifecycle {
    private BackgroundSkinHelper helper;
    /**
     * A length in pixels, not a fraction. It stays 0 until setRate runs, so the segment has no
     * width before then.
     */
    private int rateLength = 0;
    private Drawable highDrawable;
    private int viewMode = 0;

    public RateBarView(Context context) {
        this(context, null);
    }

    public RateBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.RateBarView);
        highDrawable = typedArray.getDrawable(Styleable.RateBarView_highDrawable);
        viewMode = typedArray.getInt(Styleable.RateBarView_view_mode, 0);

        typedArray.recycle();

        if (isInEditMode()) {
            if (highDrawable == null) {
                highDrawable = ResourcesCompat.getDrawable(getResources(), DrawableIds.rate_bar_high, null);
            }
            rateLength = 40;
        }

        // The helper reads background attributes from the same XML so that applySkin can reapply
        // them later.
        helper = new BackgroundSkinHelper(this);
        helper.loadAttributes(attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highDrawable == null) return;

        int height = getMeasuredHeight();
        // Any mode other than 0 or 1 keeps whatever bounds the drawable already had.
        switch (viewMode) {
            case 0:
                highDrawable.setBounds(0, 0, rateLength, height);
                break;
            case 1:
                int width = getMeasuredWidth();
                highDrawable.setBounds(width - rateLength, 0, width, height);
                break;
        }

        highDrawable.draw(canvas);
    }

    @Override
    public void applySkin() {
        if (helper != null) {
            helper.applySkin();
        }
    }

    public void setHigh(@DrawableRes int high) {
        highDrawable = ResourcesCompat.getDrawable(getResources(), high, null);
        invalidate();
    }

    public void setRate(float v) {
        // Uses the measured width at call time: 0.25 on a 200-pixel view gives 50. Called before
        // measurement, the width is 0, so the length stays 0 until setRate runs again.
        rateLength = (int) (v * getMeasuredWidth());
        invalidate();
    }
}
