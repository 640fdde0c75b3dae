/*
 * Draws a bar chart with a polyline through one line value per bar, optional dashed reference
 * lines labelled on the right, and, in centered mode, a zero axis across the middle. setData
 * copies the entries and calls initPaints, which sets up the paints and derives totalBarWidth and
 * maxValue. onDraw then maps values to pixels through toPixelX and toPixelY, which read those two
 * values. maxValue depends on startCenter, so setStartCenter must be called before setData.
 * setLines and setStartCenter only store their values and do not request a redraw.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import density.DensityUtils;

public class HistogramView extends View {


    public HistogramView(Context context) {
        super(context);
        // In every constructor data is still an empty list, so initPaints returns at once; the
        // paints and scale values are first set up by setData.
        initPaints();
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs
        );
        initPaints();
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private Paint pointPaint = new Paint();
    private Paint gridPaint = new Paint();
    private Paint barPaint = new Paint();
    private Paint textPaint = new Paint();
    /**
     * Set by setTextSize so that initPaints keeps the caller's text size instead of resetting it
     * to 12dp.
     */
    private boolean customTextSize;

    private List<BarEntry> data = new ArrayList<>();


    /**
     * Sum of all bar widths plus the spacing after every bar except the last, in unscaled units;
     * three default bars give 100+50+100+50+100 = 400.
     */
    private int totalBarWidth = 0;//总长度
    // 数据的最大值
    private int maxValue = 0;

    private float xScale = 1;
    private float yScale = 1;

    /**
     * Pixel values: leftPadding is where the first bar starts, rightPadding is held back when
     * fitting bars to the width, rightInset is where grid lines stop and labels begin, and
     * labelOffset is the gap between the two.
     */
    private int leftPadding = DensityUtils.dpToPx(getContext(), 10f);
    private int rightPadding = DensityUtils.dpToPx(getContext(), 43f);
    private boolean startCenter;
    private int rightInset = DensityUtils.dpToPx(getContext(), 40f);
    ;
    private int labelOffset = DensityUtils.dpToPx(getContext(), 3f);
    ;


    private void initPaints() {
        if (data == null || data.isEmpty()) {
            return;
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        pointPaint.setColor(Color.GRAY);
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2f));
        pointPaint.setStyle(Paint.Style.FILL);

        gridPaint.setColor(Color.GRAY);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1f));
        gridPaint.setStyle(Paint.Style.FILL);

        barPaint.setAntiAlias(true);

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (!customTextSize) {
            textPaint.setTextSize(DensityUtils.dpToPx(getContext(), 12f));
        }

        // Both totals restart here, so a repeated setData does not add onto the previous data.
        totalBarWidth = 0;
        maxValue = 0;
        float plusValue = 0;
        for (int i = 0; i < data.size(); i++) {
            BarEntry bar = data.get(i);
            if (null == bar) {
                return;
            }
            totalBarWidth += i == data.size() - 1 ? bar.barWidth : bar.barWidth + bar.barSpacing;
            // plusValue ends as the largest absolute bar or line value, which leaves room for
            // negative values as well.
            plusValue = plusValue < Math.abs(bar.barValue) ? Math.abs(bar.barValue) : plusValue;
            plusValue = plusValue < Math.abs(bar.lineValue) ? Math.abs(bar.lineValue) : plusValue;
        }


        // The largest absolute bar or line value, plus 10% headroom (5% when centered), truncated
        // to int and at least 1; e.g. 80 becomes 88.
        maxValue = Math.max(1, (int) (plusValue + plusValue * (startCenter ? 0.05f : 0.1f)));
    }


    private List<ReferenceLine> lines;

    public List<ReferenceLine> getLines() {
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (data == null || data.isEmpty()) {
                return;
            }
            // Baseline for zero: the vertical middle in centered mode, otherwise the bottom edge;
            // positive values go up from it and negative values go down.
            float yValueGreatThanZeroHeight = startCenter ? getHeight() / 2 : getHeight();
            float x = leftPadding + 0;
            // Holds the previous bar's line point so the next iteration can draw a segment from
            // it.
            float[] position = new float[2];
            // Centered mode draws a solid zero axis with a "0" label just past rightInset, in the
            // axis color.
            if (startCenter) {
                // 绘制 x坐标把
                gridPaint.setColor(Color.parseColor("#e9eaeb"));
                gridPaint.setPathEffect(null);
                canvas.drawLine(leftPadding + 0, yValueGreatThanZeroHeight, getWidth() - rightInset, yValueGreatThanZeroHeight, gridPaint);
                textPaint.setColor(gridPaint.getColor());
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("0", getWidth() - rightInset + labelOffset, (yValueGreatThanZeroHeight - DensityUtils.dpToPx(getContext(), 2f)) + textPaint.getTextSize() / 2f, textPaint);
            }

            for (int i = 0; i < data.size(); i++) {
                BarEntry bar = data.get(i);
                barPaint.setColor(bar.getBarColor());
                textPaint.setColor(bar.getTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);

                barPaint.setStrokeWidth(0f);
                // Half the bar width in pixels; rectX is the bar's center, where its line point is
                // placed too.
                float width = toPixelX(bar.getBarWidth()) / 2;
                float rectX = x + width;
                float rectY = (yValueGreatThanZeroHeight - toPixelY(bar.barValue));

                int radius = DensityUtils.dpToPx(getContext(), 2f);

                RectF bgRect = new RectF(rectX - width, yValueGreatThanZeroHeight, rectX + width, rectY);
                canvas.drawRoundRect(bgRect, radius, radius, barPaint);

                // After the rounded bar is drawn, a square-cornered copy is drawn that stops one
                // radius short of the tip, so only the tip keeps rounded corners. With baseline
                // 200, tip 120 and radius 4, the square part spans 124 to 200. A bar no taller
                // than the radius is redrawn fully square.
                if (Math.abs(yValueGreatThanZeroHeight - rectY) > radius) {
                    if (rectY <= yValueGreatThanZeroHeight) {
                        bgRect.bottom += radius;
                    } else {
                        bgRect.bottom -= radius;
                    }
                }

                canvas.drawRoundRect(bgRect, 0, 0, barPaint);

                // From the second bar on, the segment from the previous point is drawn first, and
                // the previous point's marker (a 3dp blue disc with a 1.5dp white center) is drawn
                // over it.
                if (i != 0) {
                    pointPaint.setColor(Color.parseColor("#4a90e2"));
                    canvas.drawLine(position[0], position[1], rectX, yValueGreatThanZeroHeight - toPixelY(bar.getLineValue()), pointPaint);
                    canvas.drawCircle(position[0], position[1], DensityUtils.dpToPx(getContext(), 3f), pointPaint);
                    pointPaint.setColor(Color.WHITE);
                    canvas.drawCircle(position[0], position[1], DensityUtils.dpToPx(getContext(), 1.5f), pointPaint);
                }
                position[0] = rectX;
                position[1] = (yValueGreatThanZeroHeight - toPixelY(bar.getLineValue()));

                // The last point has no later iteration to draw its marker, so it is drawn here.
                if (i == data.size() - 1) {
                    pointPaint.setColor(Color.parseColor("#4a90e2"));
                    canvas.drawCircle(position[0], position[1], DensityUtils.dpToPx(getContext(), 3f), pointPaint);
                    pointPaint.setColor(Color.WHITE);
                    canvas.drawCircle(position[0], position[1], DensityUtils.dpToPx(getContext(), 1.5f), pointPaint);
                }

                // Moves x to the next bar's left edge, which is this bar's right edge plus the
                // scaled spacing.
                x = rectX + (toPixelX(bar.barSpacing) + width);
            }

            // Reference lines are dashed, 4dp on and 8dp off; the zero axis had cleared this
            // effect earlier.
            gridPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(getContext(), 4f), DensityUtils.dpToPx(getContext(), 8f)}, 0));

            if (null != lines && !lines.isEmpty()) {
                float next = 0;
                for (ReferenceLine line : lines) {
                    gridPaint.setColor(line.getColor());

                    float y = (yValueGreatThanZeroHeight - toPixelY(line.getValue()));

                    // Lines start at the view's left edge, not at leftPadding, and end at
                    // rightInset like the axis.
                    canvas.drawLine(0, y, getWidth() - rightInset, y, gridPaint);

                    textPaint.setColor(line.getColor());
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    // This value text is used only to measure the text height; the text actually
                    // drawn is the line's label.
                    String value = line.value + "";
                    Rect mBounds = new Rect();
                    textPaint.getTextBounds(value, 0, value.length(), mBounds);
                    // Centers the label vertically on the line; textY is the text baseline.
                    float textY = mBounds.height() / 2 + y;

                    float differPingPointY = yValueGreatThanZeroHeight - y;


                    // A label within one text height of the zero baseline is moved away from it.
                    // Above the baseline, the label is raised half a height or pinned half a
                    // height above the baseline. Below it, the label goes one height under the
                    // line or 1.5 heights under the baseline.
                    if (Math.abs(differPingPointY) <= mBounds.height()) {
                        if (differPingPointY > 0) {
                            if (differPingPointY > mBounds.height() / 2) {
                                textY -= mBounds.height() / 2;
                            } else {
                                textY = yValueGreatThanZeroHeight - mBounds.height() / 2;

                            }
                        } else {
                            if (Math.abs(differPingPointY) > mBounds.height() / 2) {
                                textY = mBounds.height() + y;
                            } else {
                                textY = yValueGreatThanZeroHeight + mBounds.height() * 1.5f;

                            }
                        }
                    }

                    // A line less than half a text height from the top gets its label baseline at
                    // one text height, so the label is not clipped.
                    if (y < mBounds.height() / 2) {
                        textY = mBounds.height();
                    }
                    // next takes the first nonzero line y and is never updated after that. Any
                    // later line less than one text height below it, or above it, has its label
                    // moved: to 1.5 heights below the first line if it is within half a height,
                    // otherwise to one height below its own line. With height 20 and a first line
                    // at 100, a line at 105 gets its label at 130.
                    if (next == 0) {
                        next = y;
                    } else {
                        float differV = y - next;
                        if (differV < mBounds.height()) {
                            if (differV < mBounds.height() / 2) {
                                textY = next + mBounds.height() * 1.5f;
                            } else {
                                textY = y + mBounds.height();
                            }
                        }
                    }
                    canvas.drawText(line.getLabel(), getWidth() - rightInset + labelOffset, textY, textPaint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * maxValue maps to the full drawing height, or to half of it in centered mode; with maxValue
     * 88 and height 440, yScale is 0.2 and a value of 80 becomes 400 px.
     */
    private float toPixelY(float pointY) {
        int height = startCenter ? getHeight() / 2 : getHeight();
        float yScale = (float) maxValue / height;
        return pointY / yScale;

    }


    /**
     * Bar units are used directly as pixels when they fit in the width minus both paddings;
     * otherwise they are shrunk, and they are never stretched. A width of 300 leaves 247 px, so a
     * total of 400 gives a scale of about 1.62 and a 100-wide bar becomes about 62 px.
     */
    private float toPixelX(float v) {
        int temp = getWidth() - leftPadding - rightPadding;

        float xScale = temp >= totalBarWidth ? 1.0f
                : (float) totalBarWidth / (getWidth() - leftPadding - rightPadding);

        return v / xScale;

    }

    /**
     * Replaces the entries with the contents of list, recomputes the paints and scale, then
     * redraws.
     */
    public void setData(List<BarEntry> list) {
        data.clear();
        data.addAll(list);
        initPaints();
        invalidate();
    }

    /**
     * Stores the list reference itself; it takes effect at the next draw, which this call does not
     * request.
     */
    public void setLines(List<ReferenceLine> lines) {
        this.lines = lines;
    }

    public void setStartCenter(boolean startCenter) {
        this.startCenter = startCenter;
    }

    /**
     * Applies at once and survives later setData calls because customTextSize is set.
     */
    public void setTextSize(float textSize) {
        customTextSize = true;
        textPaint.setTextSize(textSize);
    }

    /**
     * One bar and its line point. barValue sets the bar's height and lineValue sets the point's
     * height, both in the units of maxValue; barWidth and barSpacing are the unscaled units summed
     * into totalBarWidth.
     */
    public static class BarEntry {

        private float barValue = 0;


        private float lineValue;

        private int barColor;
        private int textColor;
        private int barWidth = 100;
        private int barSpacing = 50;
        private String label = "A";

        public float getLineValue() {
            return lineValue;
        }

        public int getBarColor() {
            return barColor;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getBarWidth() {
            return barWidth;
        }
    }

    /**
     * A horizontal line drawn at value in color, with its label on the right; getLabel returns an
     * empty string when no label is set.
     */
    public static class ReferenceLine {

        private String label;

        public int getColor() {
            return color;
        }

        public String getLabel() {
            return label == null ? "" : label;
        }

        private int color;

        public float getValue() {
            return value;
        }

        private float value;
    }

}
