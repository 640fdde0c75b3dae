/*
 * Limits a RecyclerView's height to the maxHeight attribute. The attribute is read once at
 * construction. When maxHeight is above zero, onMeasure replaces the parent's height spec with an
 * AT_MOST spec of that size; otherwise the parent's spec passes through unchanged.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.Styleables;

/**
 * 当设置MaxHeight大于0时，设置该View的高度
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private  int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        // This constructor reads no attributes, so maxHeight stays 0 and the height is never
        // capped.
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.MaxHeightRecyclerView);
        // getLayoutDimension returns -1 for match_parent and -2 for wrap_content. Neither is above
        // zero, so both leave the height uncapped.
        maxHeight=typedArray.getLayoutDimension(Styleables.MaxHeightRecyclerView_maxHeight,maxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The AT_MOST spec replaces even an exact parent spec. For example, with maxHeight 300 px
        // and a parent asking for exactly 800 px, the list measures at no more than 300 px.
        super.onMeasure(widthSpec, maxHeight>0?View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST):heightSpec);
    }
}
