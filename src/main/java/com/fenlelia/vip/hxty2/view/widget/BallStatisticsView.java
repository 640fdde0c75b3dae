/*
 * Compound view that inflates a fixed layout holding a square container and title, value, unit and
 * count texts, sets them from XML attributes with fallback sizes, then lets setters change them at
 * runtime. Attribute sizes are read as pixel dimensions and turned back with pxToDp before the
 * one-argument setTextSize, which reads its value as sp, whereas the size setters pass their value
 * straight through. The layout params of the container and the title are cached in applyAttributes
 * and reused by setCircleRadius and setTitleMargin.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.DisplayUtils;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;
import app.resources.Styleables;

public class BallStatisticsView extends LinearLayout {
    private TextView titleView;
    private TextView valueView;
    private TextView unitView;
    private TextView countView;
    /**
     * Cached so setTitleMargin can edit the same params object instead of fetching it again.
     */
    private LayoutParams titleParams;

    private RelativeLayout circleView;
    private ViewGroup.LayoutParams circleParams;

    public BallStatisticsView(Context context) {
        this(context, null);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are resolved through the theme with defStyleAttr; the TypedArray is recycled
        // only after applyAttributes has read every value, and the child views exist only once
        // that call returns.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.BallStatisticsView, defStyleAttr, 0);
        applyAttributes(typedArray);
        typedArray.recycle();
    }

    private void applyAttributes(TypedArray attributes) {
        String title = attributes.getString(Styleables.BallStatisticsView_bsv_title);
        // Fallbacks: grey title, 14sp title, 24sp value, 14sp unit and 12sp count.
        int titleColor = attributes.getColor(Styleables.BallStatisticsView_bsv_title_color, ContextCompat.getColor(getContext(), ColorRes.color_999999));
        float titleSize = attributes.getDimension(Styleables.BallStatisticsView_bsv_title_size, DisplayUtils.spToPx(14));
        String value = attributes.getString(Styleables.BallStatisticsView_bsv_value);
        float valueSize = attributes.getDimension(Styleables.BallStatisticsView_bsv_value_size, DisplayUtils.spToPx(24));

        String unit = attributes.getString(Styleables.BallStatisticsView_bsv_unit);
        float unitSize = attributes.getDimension(Styleables.BallStatisticsView_bsv_unit_size, DisplayUtils.spToPx(14));

        String count = attributes.getString(Styleables.BallStatisticsView_bsv_count);
        float countSize = attributes.getDimension(Styleables.BallStatisticsView_bsv_count_size, DisplayUtils.spToPx(12));

        // The "radius" is applied directly as both width and height, so the 80dp default gives an
        // 80dp by 80dp container; the title margin defaults to a negative 5dp.
        float radius = attributes.getDimension(Styleables.BallStatisticsView_bsv_circle_radius, DisplayUtils.dpToPx(80));
        float titleMargin = attributes.getDimension(Styleables.BallStatisticsView_bsv_title_margin, -DisplayUtils.dpToPx(5));

        // Inflation attaches the layout to this view, so the findViewById calls below can find its
        // children.
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_ball_statistics, this);

        circleView = findViewById(IdRes.rl_ball);
        countView = findViewById(IdRes.tv_count);
        valueView = findViewById(IdRes.tv_value);
        unitView = findViewById(IdRes.tv_unit);

        titleView = findViewById(IdRes.tv_title);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // getDimension returned pixels; pxToDp converts them back before setTextSize reads the
        // number as sp.
        titleView.setTextSize(DisplayUtils.pxToDp(titleSize));

        valueView.setText(value);
        valueView.setTextSize(DisplayUtils.pxToDp(valueSize));

        unitView.setText(unit);
        unitView.setTextSize(DisplayUtils.pxToDp(unitSize));

        countView.setText(count);
        countView.setTextSize(DisplayUtils.pxToDp(countSize));

        circleParams = circleView.getLayoutParams();
        // The float is truncated by the int cast, so 239.7px becomes 239px.
        circleParams.width = circleParams.height = (int) radius;
        circleView.setLayoutParams(circleParams);

        // The cast to LinearLayout.LayoutParams requires tv_title's parent in the inflated layout
        // to be a LinearLayout.
        titleParams = (LayoutParams) titleView.getLayoutParams();
        titleParams.topMargin = (int) titleMargin;
        titleView.setLayoutParams(titleParams);
    }

    /**
     * Takes pixels and, like the attribute, sets both width and height of the container.
     */
    public void setCircleRadius(float radius) {
        circleParams.width = circleParams.height = (int) radius;
        circleView.setLayoutParams(circleParams);
    }

    /**
     * Unlike the attribute, this size goes to setTextSize unconverted and is read as sp; the other
     * size setters work the same way.
     */
    public void setCountSize(float size) {
        countView.setTextSize(size);
    }

    public void setData(BallStatisticsData statisticsData) {
        throw new NullPointerException();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Pixels, truncated to int, applied as the title's top margin.
     */
    public void setTitleMargin(float margin) {
        titleParams.topMargin = (int) margin;
        titleView.setLayoutParams(titleParams);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setTittleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setUnit(String unit) {
        unitView.setText(unit);
    }

    public void setUnitSize(float size) {
        unitView.setTextSize(size);
    }

    public void setValue(String values) {
        valueView.setText(values);
    }

    public void setValueSize(float size) {
        valueView.setTextSize(size);
    }

    public static class BallStatisticsData {
    }
}
