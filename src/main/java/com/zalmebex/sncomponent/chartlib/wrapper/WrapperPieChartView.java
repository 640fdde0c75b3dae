/*
 * Builds its content from a layout resource and caches four child views: the pie chart, a title, a
 * label container and an empty-state text. All three constructors call initViews, so every
 * instance has these references before use. The slice and extra lists start empty.
 */
package com.zalmebex.sncomponent.chartlib.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chartmodel.PieSlice;

import lecho.lib.hellocharts.view.PieChartView;

import app.resources3.ChartLayouts;
import app.resources3.IdRes2;

public class WrapperPieChartView extends RelativeLayout {
    private PieChartView pieChart;
    private TextView titleView;
    private LinearLayout labelLayout;
    private TextView emptyView;
    private List<PieSlice> sliceList = new ArrayList<>();
    private List<Object> extraList = new ArrayList<>();

    public WrapperPieChartView(Context context) {
        super(context);
        initViews();
    }

    public WrapperPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WrapperPieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Removing existing children first keeps the layout from being inflated twice into this
        // view.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Because this view is passed as the parent, the inflated children are attached to it and
        // the returned root is this view itself.
        View root = inflater.inflate(ChartLayouts.wrapper_pie_chart_view, this);
        // Each cast assumes that the view with this id in the layout has the matching type; a
        // different type throws ClassCastException.
        pieChart = (PieChartView) root.findViewById(IdRes2.pieChartView);
        labelLayout = (LinearLayout) root.findViewById(IdRes2.ll_lable_layout);
        titleView = (TextView) root.findViewById(IdRes2.tvTitle);
        emptyView = (TextView) root.findViewById(IdRes2.tvEmpty);
    }
}
