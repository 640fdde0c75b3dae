/*
 * Header for a hot item that only inflates its fixed layout into itself, with no data binding or
 * listeners. The shorter constructors delegate to the three-argument one, which calls initView.
 */
package com.fenlelia.vip.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import res.LayoutIds;

public class AnchorFindHotItemHeader extends RelativeLayout {
    public AnchorFindHotItemHeader(Context context) {
        this(context, null);
    }

    public AnchorFindHotItemHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorFindHotItemHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Passing this as root attaches the layout's children directly to this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_anchor_find_hot_item_header, this);
    }
}
