/*
 * Horizontal bar that compares two values, built from a left PercentView and a right PercentView
 * of equal width with a fixed-width blank view between them. initAttrs reads sizes and colours
 * from XML attributes, builds the three children and configures each PercentView with its side,
 * slant offset, background and gradient colours. setPercents turns the two inputs into shares of
 * their sum and hands each share to its view, while the colour setters reconfigure one side.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.NumberUtils;

import app.res2.StyleableIds;

import app.config3.SkinManager;

public class PercentLayout extends LinearLayout {
    PercentView leftView;
    PercentView rightView;
    /**
     * Passed to both PercentViews as their slant width in pixels; 3 px when the XML attribute is
     * absent, 0 when the view is built without attributes.
     */
    private int offset;
    /**
     * Width in pixels of the blank view between the halves; 1 px when the XML attribute is absent,
     * 0 without attributes.
     */
    private int separator;
    private int bgColor;
    private int leftStartColor;
    private int leftEndColor;
    private int rightStartColor;
    private int rightEndColor;
    /**
     * Shares set by setPercents; they add up to 1 unless both inputs were 0.
     */
    private float leftPercent;
    private float rightPercent;

    public PercentLayout(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        // With no attribute set, every size and colour field keeps its Java default of 0, so both
        // halves start with no slant and colour 0 until the colour setters are called.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.PercentLayout);
            offset = typedArray.getDimensionPixelSize(StyleableIds.PercentLayout_offset, 3);
            separator = typedArray.getDimensionPixelSize(StyleableIds.PercentLayout_separator, 1);
            bgColor = typedArray.getColor(StyleableIds.PercentLayout_bgColor, 0XFFE7F0FC);
            leftStartColor = typedArray.getColor(StyleableIds.PercentLayout_leftStartColor, Color.BLUE);
            leftEndColor = typedArray.getColor(StyleableIds.PercentLayout_leftEndColor, Color.BLUE);
            rightStartColor = typedArray.getColor(StyleableIds.PercentLayout_rightStartColor, Color.RED);
            rightEndColor = typedArray.getColor(StyleableIds.PercentLayout_rightEndColor, Color.RED);
            // The TypedArray is recycled once its values have been copied into fields.
            typedArray.recycle();
        }
        // Night mode overrides any background colour read from XML.
        if (SkinManager.getInstance().isNightMode()){
            bgColor = 0xFF0D0E12;
        }
        // Clears existing children so the layout holds only the three views added below, in left,
        // blank, right order.
        removeAllViews();

        leftView = new PercentView(getContext());
        rightView = new PercentView(getContext());

        LayoutParams leftLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLayoutParams.weight = 1;
        // Width 0 with weight 1 on both halves splits the space left after the separator equally:
        // a 201 px layout with a 1 px separator gives each half 100 px.
        leftLayoutParams.width = 0;

        LayoutParams rightLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLayoutParams.weight = 1;
        rightLayoutParams.width = 0;

        View blankView = new View(getContext());
        LayoutParams blankLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        blankLayoutParams.width = separator;

        addView(leftView, leftLayoutParams);
        addView(blankView, blankLayoutParams);
        addView(rightView, rightLayoutParams);

        //设置方向，偏移量，背景色，渐变起止颜色
        leftView.configure(PercentView.left, offset, bgColor, leftStartColor, leftEndColor);
        // Both sides get the same offset as slant width and the same background colour, so the two
        // slanted inner ends match.
        rightView.configure(PercentView.right, offset, bgColor, rightStartColor, rightEndColor);
        setBackgroundColor(bgColor);
    }

    /**
     * Stores the colours and reapplies them with the current offset and background; configure
     * triggers the redraw.
     */
    public void setLeftColors(int start, int end) {
        leftStartColor = start;
        leftEndColor = end;
        if (leftView != null) {
            leftView.configure(PercentView.left, offset, bgColor, start, end);
        }
    }

    /**
     * Example: p0 = 30 and p1 = 10 give sum 40, left 0.75 and right 0.25. A zero sum would divide
     * by zero, so both shares are set to 0 instead.
     */
    public void setPercents(float p0, float p1) {
        float sum = p0 + p1;
        if (sum == 0) {
            leftPercent = 0;
            rightPercent = 0;
        } else {
            leftPercent = p0 / sum;
            rightPercent = p1 / sum;
        }
        if (leftView != null) {
            leftView.setPercent(leftPercent);
        }
        if (rightView != null) {
            rightView.setPercent(rightPercent);
        }
    }

    /**
     * Parses both strings with NumberUtils.parseFloat and passes the numbers unchanged to
     * setPercents.
     */
    public void setPercentStrings(String p0, String p1) {
        float p0Value = NumberUtils.parseFloat(p0);
        float p1Value = NumberUtils.parseFloat(p1);
        setPercents(p0Value, p1Value);
    }

    /**
     * Mirror of setLeftColors for the right half.
     */
    public void setRightColors(int start, int end) {
        rightStartColor = start;
        rightEndColor = end;
        if (rightView != null) {
            rightView.configure(PercentView.right, offset, bgColor, start, end);
        }
    }
}
