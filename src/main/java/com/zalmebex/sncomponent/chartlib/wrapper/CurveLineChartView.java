/*
 * Extends the line chart view with state for two series. Each series has points, labels and tags.
 * The state also holds a smoothing flag, a label-count cap, a value range and a number format. The
 * constructors only pass their arguments to the parent view.
 */
package com.zalmebex.sncomponent.chartlib.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import chartmodel.LineLabel;
import chartmodel.LinePoint;

import lecho.lib.hellocharts.view.LineChartView;

public class CurveLineChartView extends LineChartView {
    private List<LinePoint> primaryPoints = new ArrayList<>();
    private List<LinePoint> secondaryPoints = new ArrayList<>();
    private List<LineLabel> primaryLabels = new ArrayList<>();
    private List<LineLabel> secondaryLabels = new ArrayList<>();
    private List<Object> primaryTags = new ArrayList<>();
    private List<Object> secondaryTags = new ArrayList<>();
    private boolean smoothing = false;
    /**
     * The default cap is seven labels.
     */
    private int maxLabelCount = 7;
    /**
     * The default range runs from 0 to 100.
     */
    private float minValue = 0.0f;
    private float maxValue = 100.0f;
    /**
     * Formats with at most one decimal place and no trailing zero: 12.34 becomes "12.3" and 5.0
     * becomes "5".
     */
    private DecimalFormat valueFormat = new DecimalFormat("##0.#");

    public CurveLineChartView(Context context) {
        super(context);
    }

    public CurveLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurveLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
