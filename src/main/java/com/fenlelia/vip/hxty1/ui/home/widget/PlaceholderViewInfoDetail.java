/*
 * Placeholder view for the info detail screen. Every constructor paints a light grey background
 * and replaces any children the base PlaceholderView added with the detail placeholder layout.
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
 * 详情占位图
 */
public class PlaceholderViewInfoDetail extends PlaceholderView {

    public PlaceholderViewInfoDetail(Context context) {
        super(context);
        setBackgroundColor(DisplayHelper.INSTANCE.getColor(ColorIds.grey_f8));
        // Clearing before inflating leaves only this layout showing; inflating with a root
        // attaches the layout's contents directly to this view.
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes2.mq9, this);

    }

    public PlaceholderViewInfoDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(DisplayHelper.INSTANCE.getColor(ColorIds.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes2.mq9, this);
    }

    public PlaceholderViewInfoDetail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(DisplayHelper.INSTANCE.getColor(ColorIds.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes2.mq9, this);
    }
}
