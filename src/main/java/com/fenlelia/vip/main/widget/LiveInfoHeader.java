/*
 * LinearLayout whose constructors all chain to the three-argument one, which inflates the live
 * info header layout as its children.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import res.LayoutIds;

public class LiveInfoHeader extends LinearLayout {
    public LiveInfoHeader(Context context) {
        this(context,null);
    }

    public LiveInfoHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LiveInfoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated views directly to this layout.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_live_info_header,this);
    }
}
