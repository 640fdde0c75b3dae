// Stand-in for the sncomponent PieChart (vendor component, not served): a pie or ring (when a ring
// width is set) of the entries' values from the start angle, each part in the next colour of the
// rgb rows; an all-zero set shows one grey ring when showZeroPart is on. The entries are the app's
// pie entry type, read through its getValue().
package com.zalmebex.sncomponent.chartlib.view.piechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zalmebex.sncomponent.chartlib.view.BaseChart;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends BaseChart {

    private final List<Float> values = new ArrayList<>();
    private final RectF oval = new RectF();
    private int[][] colors = new int[0][];
    private int backColor = Color.TRANSPARENT;
    private boolean loading;
    private boolean debug;
    private boolean showZeroPart;
    private int ringWidth;
    private float startAngle = -90f;
    private float progress = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colours as {r, g, b} rows, one per part, used in turn. */
    public void setArrColorRgb(int[][] rgb) {
        colors = rgb == null ? new int[0][] : rgb;
        invalidate();
    }

    public void setBackColor(int color) {
        backColor = color;
        invalidate();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setShowZeroPart(boolean showZeroPart) {
        this.showZeroPart = showZeroPart;
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setData(List<?> entries, Object extra) {
        values.clear();
        if (entries != null) {
            for (Object e : entries) values.add(valueOf(e));
        }
        loading = false;
        startDraw();
    }

    public void setPieData(List<?> entries, Object extra) {
        setData(entries, extra);
    }

    public void t(List<?> entries, Object extra) {
        setData(entries, extra);
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    private static float valueOf(Object entry) {
        if (entry instanceof Number) return ((Number) entry).floatValue();
        try {
            Object v = entry.getClass().getMethod("getValue").invoke(entry);
            return v instanceof Number ? Math.max(((Number) v).floatValue(), 0f) : 0f;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0f;
        }
    }

    private int colorAt(int i) {
        if (colors.length == 0) return Color.GRAY;
        int[] rgb = colors[i % colors.length];
        return rgb == null || rgb.length < 3 ? Color.GRAY : Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    @Override
    protected ValueAnimator createAnimator() {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(600);
        return a;
    }

    @Override
    protected void onAnimatorUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
    }

    @Override
    public void drawBackgroundLayer(Canvas canvas) {
        canvas.drawColor(backColor);
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (loading) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float half = ringWidth > 0 ? ringWidth / 2f : 0f;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        shapePaint.setStyle(ringWidth > 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        shapePaint.setStrokeWidth(ringWidth);
        float total = 0f;
        for (float v : values) total += v;
        if (total <= 0f) {
            if (showZeroPart) {
                shapePaint.setColor(Color.LTGRAY);
                canvas.drawArc(oval, startAngle, 360f * progress, ringWidth <= 0, shapePaint);
            }
            return;
        }
        float angle = startAngle;
        for (int i = 0; i < values.size(); i++) {
            float sweep = values.get(i) / total * 360f * progress;
            shapePaint.setColor(colorAt(i));
            canvas.drawArc(oval, angle, sweep, ringWidth <= 0, shapePaint);
            angle += sweep;
        }
    }
}
