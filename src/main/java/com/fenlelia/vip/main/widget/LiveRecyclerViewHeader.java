/*
 * Header row for a list. It inflates its layout once from the three-argument constructor, which
 * the other constructors chain to, and exposes setters for the icon and the title text.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import res.LayoutIds;
import app.res.ViewIds;

public class LiveRecyclerViewHeader extends LinearLayout {
    private ImageView iconView;
    private TextView titleView;
    public LiveRecyclerViewHeader(Context context) {
        this(context,null);
    }

    public LiveRecyclerViewHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LiveRecyclerViewHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Both views are looked up right after inflating, so the setters work as soon as construction
     * returns.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_live_recycler_header,this);
        iconView = findViewById(ViewIds.iv_title_icon);
        titleView = findViewById(ViewIds.tv_title);
    }

    /**
     * Takes a drawable resource id and replaces whatever image the layout declared.
     */
    public void setTitleBarIcon(int iconResId) {
        iconView.setImageResource(iconResId);
    }

    public void setTitleBarText(String text) {
        titleView.setText(text);
    }
}
