/*
 * Paints one drawable behind each tab, then lets the parent draw the tabs and text on top. Either
 * drawable may be null, and the tabs in that state then get nothing. Setting a drawable
 * invalidates, so the next draw uses it.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * A sliding tab bar whose tabs sit on drawables: the selected tab on the gradient drawable, the
 * others on the unselected one; both fill the tab's width at the bottom, at their own height.
 */
public class ScoreInfoTabLayout extends SlidingTabLayout {
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;

    public ScoreInfoTabLayout(Context context) {
        super(context);
    }

    public ScoreInfoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreInfoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGradientIndicatorDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        invalidate();
    }

    public void setUnSelectIndicatorDrawable(Drawable drawable) {
        unselectedDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first child is taken as the strip that holds the tab views. If there is no child, or
        // it is not a group, nothing extra is drawn.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup tabs = (ViewGroup) getChildAt(0);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // getCurrentTab decides which tab gets the selected drawable, so a redraw after a
                // tab change moves the gradient to the new tab.
                Drawable drawable = i == getCurrentTab() ? selectedDrawable : unselectedDrawable;
                if (drawable == null) {
                    continue;
                }
                View tab = tabs.getChildAt(i);
                // Example: an intrinsic height of 6 in a 44-pixel-high view gives bounds 38..44. A
                // drawable without an intrinsic height falls back to the full tab height.
                int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : tab.getHeight();
                // Tab edges are measured within the strip, so this view's left padding is added to
                // line the drawable up with where the strip sits.
                drawable.setBounds(tab.getLeft() + getPaddingLeft(), getHeight() - height,
                        tab.getRight() + getPaddingLeft(), getHeight());
                drawable.draw(canvas);
            }
        }
        // Drawing the drawables first keeps them under everything the parent draws.
        super.onDraw(canvas);
    }
}
