/*
 * An abstract ViewGroup that, on each layout, records its width and derives the width of one of
 * three equal columns separated by spacing. On its first layout only, it calls scheduleUpdate.
 * setSpacing takes effect at the next onLayout.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public abstract class NineGridLayout extends ViewGroup {

    private int viewWidth;

    private List<Object> items = new ArrayList<>();

    private int cellWidth;

    /**
     * Gap between columns in pixels; two gaps are subtracted from the width.
     */
    private float spacing = 3;

    private boolean showAll = false;

    private boolean firstLayout = true;

    public NineGridLayout(Context context) {
        super(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scheduleUpdate() {
        post(new TimerTask() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        viewWidth = r - l;
        // Example: a width of 300 with spacing 3 gives (300 - 6) / 3 = 98 per cell.
        cellWidth = (int) ((viewWidth - 2 * spacing) / 3);
        // Clearing the flag makes scheduleUpdate run once per instance, not on every layout pass.
        if (firstLayout) {
            scheduleUpdate();
            firstLayout = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }
}
