/*
 * Draws a horizontal track with a highlighted bar for each range in a list, a thumb at both ends
 * of each bar, and evenly spaced mark labels below. The constructor reads colours, sizes, labels
 * and the min/max bounds from styled attributes. setProgress(List) turns each range into fractions
 * of the min–max span. onDraw maps those fractions to pixel positions. Label positions are
 * computed lazily on the first draw after a size is known, and onSizeChanged clears them so the
 * next draw recomputes them.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.LogUtil;

import app.resources2.Styleable;

public class RangeSeekBar extends View {

    /**
     * Bounds of one highlighted segment. After setProgress these fields hold fractions from 0 to 1
     * rather than values in the min–max scale.
     */
    public static class Range {
        public float min;
        private float max;

        public Range(float min, float max) {
            this.min = min;
            this.max = max;
        }
    }

    private Drawable thumbDrawable;
    private GradientDrawable progressDrawable;
    private GradientDrawable defaultProgressDrawable;
    /**
     * Smallest allowed span of a range. Narrower ranges are widened toward whichever side has more
     * room.
     */
    private float minGap = 0;
    private float max, min;
    /**
     * X offset of each mark label. The value is null until a draw happens with a nonzero width.
     */
    private int[] tickPositions;
    private Paint paint;
    private Rect textBounds = new Rect();
    private int markTextColor, markTextMargin, markTextSize, markCount;
    private int progressHeight, thumbHeight, thumbWidth;
    /**
     * Taken from the first label only. It serves as the width of every label and reserves edge
     * space so end labels are not clipped.
     */
    private float textWidth, halfTextWidth;
    private CharSequence[] markTexts;
    /**
     * Ranges already normalized to fractions, read by onDraw.
     */
    private List<Range> progressList = new ArrayList<>();

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleable.RangeSeekBar);
        ColorStateList progressColor = ta.getColorStateList(Styleable.RangeSeekBar_progress_color);
        ColorStateList progressDefaultColor = ta.getColorStateList(Styleable.RangeSeekBar_progress_default_color);
        progressHeight = ta.getDimensionPixelSize(Styleable.RangeSeekBar_progress_height, 12);
        thumbDrawable = ta.getDrawable(Styleable.RangeSeekBar_thumb_drawable);
        thumbHeight = ta.getDimensionPixelSize(Styleable.RangeSeekBar_thumb_height, 12);
        thumbWidth = ta.getDimensionPixelSize(Styleable.RangeSeekBar_thumb_width, 12);
        markTextColor = ta.getColor(Styleable.RangeSeekBar_mark_text_color, Color.GRAY);
        markTextMargin = ta.getDimensionPixelSize(Styleable.RangeSeekBar_mark_text_margin, 19);
        markTextSize = ta.getDimensionPixelSize(Styleable.RangeSeekBar_mark_text_size, 12);
        markTexts = ta.getTextArray(Styleable.RangeSeekBar_mark_text_array);
        // Both bounds are read as integers, so fractional bounds cannot come from XML.
        min = ta.getInt(Styleable.RangeSeekBar_progress_min, 0);
        max = ta.getInt(Styleable.RangeSeekBar_progress_max, 100);
        ta.recycle();

        paint = new Paint();

        // A missing text array becomes empty, so markCount is 0 and all label sizing and drawing
        // is skipped.
        if (markTexts == null) markTexts = new CharSequence[0];
        markCount = markTexts.length;
        paint = new Paint();
        paint.setTextSize(markTextSize);
        if (markCount != 0) {
            paint.getTextBounds(markTexts[0].toString(), 0, markTexts[0].length(), textBounds);
            textWidth = textBounds.width();
            halfTextWidth = textWidth / 2;
        }

        progressDrawable = new GradientDrawable();
        // A corner radius of half the bar height gives rounded ends. If no colour attribute is
        // set, the drawable keeps no fill colour.
        if (progressColor != null) {
            progressDrawable.setColor(progressColor);
            progressDrawable.setCornerRadius(progressHeight / 2f);
        }
        defaultProgressDrawable = new GradientDrawable();
        if (progressDefaultColor != null) {
            defaultProgressDrawable.setColor(progressDefaultColor);
            defaultProgressDrawable.setCornerRadius(progressHeight / 2f);
        }
        // sample data for the layout preview
        if (isInEditMode()) {
            List<Range> list = new ArrayList<>();
            list.add(new Range(0, 15));
            list.add(new Range(60, 75));
            setProgress(list);
        }
    }

    private void computeTickPositions() {
        float width = getMeasuredWidth() - textWidth;
        if (width <= 0) {
            LogUtil.log("未获取到宽度数据");
            return;
        }
        if (markCount == 0) return;
        if (textBounds.width() == 0) return;
        // positions already computed for the current mark count
        if (tickPositions != null && tickPositions.length == markCount) return;
        // Example: a measured width of 500, textWidth 20 and 5 marks give step 120 and positions
        // 0, 120, 240, 360, 480. With one mark the step is infinite, and 0 times infinity is NaN,
        // which casts to 0.
        tickPositions = new int[markCount];
        float step = width / (markCount - 1f);
        for (int i = 0; i < markCount; i++) {
            tickPositions[i] = (int) (i * step);
        }
    }

    private void setProgress(Range range) {
        // Swaps the ends when they are given in reverse, so Range(75, 60) becomes 60..75.
        float start = range.min;
        range.min = Math.min(start, range.max);
        range.max = Math.max(start, range.max);
        if (range.max - range.min < minGap) {
            // Compares the room below range.min with the room above range.max and grows the range
            // toward the larger side.
            if (range.min - min > max - range.max) {
                range.min = range.max - minGap;
            } else {
                range.max = range.min + minGap;
            }
        }
        // Values outside the preset bounds are rejected instead of clamped.
        if (range.min < min) {
            throw new IllegalArgumentException("setProgress() min < (preset min - offsetValue) . #min:" +
                    range.min + " #preset min:" + range.max);
        }
        if (range.max > max) {
            throw new IllegalArgumentException("setProgress() max > (preset max - offsetValue) . #max:" +
                    range.max + " #preset max:" + range.max);
        }
        // normalize to a fraction of the total range
        float offset = max - min;
        // Example: with min 0 and max 100, the range 60..75 becomes 0.6..0.75.
        range.min = (Math.abs(range.min - min)) / offset;
        range.max = (Math.abs(range.max - min)) / offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeTickPositions();
        float progressRadius = progressHeight / 2f;
        float thumbRadiusHeight = thumbHeight / 2f;
        float thumbRadiusWidth = thumbWidth / 2f;
        // Track length in pixels. Example: width 500, halfTextWidth 10 and thumb half-width 6 give
        // 480.
        float maxSize = halfTextWidth > thumbRadiusWidth ? getWidth() - textWidth : getWidth() - thumbRadiusWidth;
        // Vertical centre of the bar, set at half the taller of the thumb and the bar so neither
        // is cut off at the top.
        float sizeYPoint = thumbHeight > progressHeight ? thumbRadiusHeight : progressRadius;
        //进度默认颜色条
        defaultProgressDrawable.setBounds((int) Math.max(halfTextWidth, thumbRadiusWidth), (int) (sizeYPoint - progressRadius), (int) (maxSize + halfTextWidth), (int) (sizeYPoint + progressRadius));
        defaultProgressDrawable.draw(canvas);
        if (progressList != null) {
            for (Range range : progressList) {
                // Example: with maxSize 480 and halfTextWidth 10, a fraction of 0.6 lands at x =
                // 298.
                float width1 = range.min * maxSize + halfTextWidth;
                float width2 = range.max * maxSize + halfTextWidth;
                //分段颜色条
                progressDrawable.setBounds((int) width1, (int) (sizeYPoint - progressRadius), (int) width2, (int) (sizeYPoint + progressRadius));
                progressDrawable.draw(canvas);
                // The same drawable is moved and drawn twice, once at each end of the segment.
                if (thumbDrawable != null) {
                    thumbDrawable.setBounds((int) (width1 - thumbRadiusWidth), (int) (sizeYPoint - thumbRadiusHeight), (int) (width1 + thumbRadiusWidth), (int) (sizeYPoint + thumbRadiusHeight));
                    thumbDrawable.draw(canvas);
                    thumbDrawable.setBounds((int) (width2 - thumbRadiusWidth), (int) (sizeYPoint - thumbRadiusHeight), (int) (width2 + thumbRadiusWidth), (int) (sizeYPoint + thumbRadiusHeight));
                    thumbDrawable.draw(canvas);
                }
            }
        }
        paint.setColor(markTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = Math.max(progressHeight, thumbHeight) + markTextMargin;
        // Ascent is negative, so subtracting it moves the baseline down to place the text top near
        // the given top.
        float baseY = top - fontMetrics.ascent - fontMetrics.descent;
        markCount = markTexts.length;
        for (int i = 0; tickPositions != null && i < markCount; i++) {
            canvas.drawText(markTexts[i].toString(), tickPositions[i] + halfTextWidth, baseY, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cache in computeTickPositions checks only the mark count, so clearing it here is
        // what makes a new width take effect.
        tickPositions = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the taller of the bar and thumb, plus the margin and the label height. Width
        // is taken straight from the spec.
        int height = Math.max(progressHeight, thumbHeight) + markTextMargin + textBounds.height();
        setMeasuredDimension(width, height);
    }

    /**
     * 在可用区间内设置进度范围
     *
     * @param list 进度集合
     */
    public void setProgress(List<Range> list) {
        // A null or empty list clears every segment.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
        } else {
            // Each Range is changed in place, so a list must hold raw values and be passed only
            // once.
            for (Range range : list) {
                setProgress(range);
            }
        }
        progressList = list;
        invalidate();
    }
}
