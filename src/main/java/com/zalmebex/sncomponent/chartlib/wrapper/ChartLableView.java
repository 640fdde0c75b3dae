/*
 * Lays out a legend-style row in code: a 9dp square dot, then a 12-unit grey text label 4dp to its
 * right, centred vertically. Both constructors run initViews, which keeps references to the two
 * children.
 */
package com.zalmebex.sncomponent.chartlib.wrapper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import density.DensityUtil;

public class ChartLableView extends LinearLayout {
    private View dotView;
    private TextView labelView;

    public ChartLableView(Context context) {
        super(context);
        initViews();
    }

    public ChartLableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        // Clears any existing children so that running the setup again still leaves exactly one
        // dot and one label.
        removeAllViews();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        dotView = new View(getContext());
        // dp2px turns density-independent units into pixels, so the dot keeps the same physical
        // size on different screens.
        LinearLayout.LayoutParams dotLp = new LayoutParams(DensityUtil.dp2px(getContext(), 9f), DensityUtil.dp2px(getContext(), 9f));
        dotView.setLayoutParams(dotLp);
        addView(dotView);

        labelView = new TextView(getContext());
        LinearLayout.LayoutParams labelLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelLp.leftMargin = DensityUtil.dp2px(getContext(), 4f);
        labelView.setLayoutParams(labelLp);
        labelView.setTextColor(Color.parseColor("#666666"));
        // Without a unit argument, TextView treats this size as scaled pixels, so it follows the
        // user's font scale.
        labelView.setTextSize(12f);
        addView(labelView);
    }
}
