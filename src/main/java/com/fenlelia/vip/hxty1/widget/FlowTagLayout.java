/*
 * Places tag views in rows from left to right and starts a new row when the next tag would pass
 * the inner width. setAdapter attaches the TagAdapter and calls reload, and the adapter calls
 * reload again when its items change. reload rebuilds every child and wires its click. onMeasure
 * and onLayout walk the children with the same wrap rule, so the measured height matches the
 * layout.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tags laid out left to right, wrapping to a new line when a line is full. The tags come from a
 * TagAdapter; a tap on one reaches the OnTagClickListener. Check mode 0 checks no tag.
 */
public class FlowTagLayout extends ViewGroup {
    private static final int GAP_DP = 8;

    public interface OnTagClickListener {
        void onItemClick(FlowTagLayout parent, View view, int position);
    }

    private final int gap;
    private TagAdapter<?> adapter;
    private OnTagClickListener tagClickListener;
    private int checkedMode;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between tags and between rows is 8 dp in pixels, for example 16 px at density 2,
        // and it is fixed once at construction.
        gap = (int) (GAP_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setTagCheckedMode(int mode) {
        this.checkedMode = mode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // The adapter must not be null. Attaching it first lets the adapter's setItems trigger
        // reload on this layout.
        adapter.attach(this);
        reload();
    }

    void reload() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, this);
            // The listener field is read at tap time, so setOnTagClickListener works before or
            // after setAdapter; position is the adapter index captured for this tag.
            tag.setOnClickListener(v -> {
                if (tagClickListener != null) {
                    tagClickListener.onItemClick(this, v, position);
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test lets a tag wider than the line still take a row on its own. Example:
            // 300 px wide, gap 16, tags of 120, 120 and 100: x becomes 136, then 272, and 272 +
            // 100 > 300 wraps the third tag.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + lineHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This must keep the same wrap test as onMeasure, or tags land on rows that the
            // measured height did not count.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
