/*
 * Placeholder view for the info list. Every constructor paints a light grey background and
 * replaces any children the base PlaceholderView added with its own placeholder layout.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.fenlelia.vip.baselib.utils.DisplayHelper;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;

import app.resources.ColorIds;
import app.resources.LayoutRes2;

/**
 * 占位图
 */
public class PlaceholderViewInfo extends PlaceholderView {

    public PlaceholderViewInfo(Context context) {
        super(context);
        setBackgroundColor(DisplayHelper.INSTANCE.getColor(ColorIds.grey_f8));
        // Clearing before inflating leaves only this layout showing; inflating with a root
        // attaches the layout's contents directly to this view.
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes2.mq1, this);

    }

    public PlaceholderViewInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(DisplayHelper.INSTANCE.getColor(ColorIds.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes2.mq1, this);
    }

    public PlaceholderViewInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(DisplayHelper.INSTANCE.getColor(ColorIds.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes2.mq1, this);
    }
}
