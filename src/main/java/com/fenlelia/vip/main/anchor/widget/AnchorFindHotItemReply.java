/*
 * Reply block for a hot item that inflates its fixed layout into this LinearLayout when
 * constructed. The shorter constructors delegate with null attributes and default style 0.
 */
package com.fenlelia.vip.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import res.LayoutIds;

public class AnchorFindHotItemReply extends LinearLayout {
    public AnchorFindHotItemReply(Context context) {
        this(context, null);
    }

    public AnchorFindHotItemReply(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorFindHotItemReply(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Passing this as root attaches the inflated children directly to this view.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_anchor_find_hot_item_reply, this);
    }
}
