/*
 * Draws a ring-shaped ratio gauge: the circle is split at its top into a left arc and a right arc
 * whose sweeps are proportional to two integer values, with a title in the middle and the two
 * values at the sides. Sizes, colors and defaults come from styled attributes read in the
 * constructor, before the paints and the centred arc rectangle are built from them. setValues or
 * setValuesWithType store the values and, unless both are zero, run a one-second animator whose
 * progress scales both sweeps on each redraw. refresh re-resolves the theme color ids, rebuilds
 * the paints and redraws.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import android.animation.FloatEvaluator;

import app.resources4.ColorRes2;
import app.resources4.Styleable;

import skin.ColorUtils;

import skinsupport.BannerLifecycle;
import theme.ThemeResourceResolver;

/**
 * class: FootballMatchArcView
 * desc: 赛况cell半圆指标控件
 */
public class FootballMatchArcView extends View implements BannerLifecycle {

    private float arcWidth;//弧宽
    /**
     * Ring radius in pixels; it sizes arcRect and also places the side values at radius plus
     * dp(10) from the centre.
     */
    private float arcRadio;
    /**
     * arc 圆形矩形
     */
    private RectF arcRect;
    /**
     * 标题文字大小
     */
    private float titleSize;
    /**
     * These hold color resource ids, not colors, and 0 means unset, which falls back to
     * color_301313 when drawing. titleColorId is replaced by its theme-resolved id on every title
     * draw and on refresh, while valueColorId is resolved only on refresh.
     */
    private int titleColorId = 0;
    private int valueColorId = 0;
    /**
     * 环形画笔
     */
    private Paint arcPaint = new Paint();
    /**
     * 文字画笔
     */
    private Paint textPaint = new Paint();
    /**
     * 动画属性值
     */
    private float animProgress = 1f;
    /**
     * 动画
     */
    private ValueAnimator animator;
    /**
     * 标题
     */
    private String title = "title";
    /**
     * Default to color_theme_color and color_3888FF; when sportType is 2 the arcs use them the
     * other way round.
     */
    private int leftColor, rightColor;
    /**
     * 主队
     */
    private int leftValue = 0;
    /**
     * 客队
     */
    private int rightValue = 0;
    /**
     * Scratch rectangle filled by getTextBounds when measuring the title in each draw.
     */
    private Rect textBounds;
    /**
     * 运动类型
     */
    private int sportType;
    /**
     * 是否显示数值
     */
    private boolean showValue;
    /**
     * 中心点高度偏移量
     */
    private float heightOffset;
    /**
     * The default -1 is never reset by setValues, so once setValuesWithType stores any other value
     * onDraw keeps taking the branch that colours the right arc.
     */
    private int highlightType = -1;//0 左色 1 右色 2 color_66e58d
    /**
     * in color_66e58d
     */
    private int disabledColor;

    public FootballMatchArcView(Context context) {
        this(context, null);
    }

    public FootballMatchArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before initPaints, because the paints and arcRect are built from
     * arcWidth, titleSize and arcRadio read there.
     */
    public FootballMatchArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray tyedarray = context.getTheme().obtainStyledAttributes(attrs, Styleable.FootballMatchArcView, defStyleAttr, 0);
        readAttributes(tyedarray);
        tyedarray.recycle();
        createAnimator();
        initPaints();
    }

    /**
     * Returns value times density plus 0.5 as a float, not rounded; at density 3, dp(13) gives
     * 39.5 px.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density + 0.5F;
    }

    /**
     * Scales by the user font scale, with no half-pixel offset.
     */
    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Uses the configured value color id, or color_301313 when it is 0.
     */
    private int getLeftRightTextColor() {
        return ColorUtils.getColor(getContext(), valueColorId == 0 ? ColorRes2.color_301313 : valueColorId);
    }

    /**
     * Stores ThemeResourceResolver's result back in titleColorId before using it, so later draws
     * start from the resolved id; a result of 0 selects color_301313.
     */
    private int getTitleTextColor() {
        return ColorUtils.getColor(getContext(), (titleColorId = ThemeResourceResolver.resolve(titleColorId)) == 0 ? ColorRes2.color_301313 : titleColorId);
    }

    /**
     * Builds an animator from 0 to 1 with no listener or duration; startAnimation adds both before
     * starting it.
     */
    private ValueAnimator createAnimator() {
        animator = ValueAnimator.ofObject(new FloatEvaluator(), 0f, 1f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /**
     * Runs on each animation frame: copies the progress into animProgress, then redraws so both
     * sweeps grow.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        updateProgress(animation);
        invalidate();
    }

    protected void updateProgress(ValueAnimator animation) {
        animProgress = (float) animation.getAnimatedValue();
    }

    /**
     * Title and color ids are replaced only when their attributes are present, so the field
     * defaults survive otherwise. disabledColor is always read from resources, not from the
     * layout.
     */
    protected void readAttributes(TypedArray tyedarray) {
        String arcTitle = tyedarray.getString(Styleable.FootballMatchArcView_arc_title);
        if (arcTitle != null) title = arcTitle;
        if (tyedarray.hasValue(Styleable.FootballMatchArcView_arc_title_color))
            this.titleColorId = tyedarray.getResourceId(Styleable.FootballMatchArcView_arc_title_color, 0);
        if (tyedarray.hasValue(Styleable.FootballMatchArcView_arc_value_color))
            this.valueColorId = tyedarray.getResourceId(Styleable.FootballMatchArcView_arc_value_color, 0);
        titleSize = tyedarray.getDimension(Styleable.FootballMatchArcView_arc_title_size, sp(11f));
        arcRadio = tyedarray.getDimension(Styleable.FootballMatchArcView_arc_radio, dp(13f));
        arcWidth = tyedarray.getDimension(Styleable.FootballMatchArcView_arc_width, dp(4f));
        leftColor = tyedarray.getColor(Styleable.FootballMatchArcView_arc_left_color, getResources().getColor(ColorRes2.color_theme_color));
        rightColor = tyedarray.getColor(Styleable.FootballMatchArcView_arc_right_color, getResources().getColor(ColorRes2.color_3888FF));
        leftValue = tyedarray.getInteger(Styleable.FootballMatchArcView_arc_left_value, 0);
        rightValue = tyedarray.getInteger(Styleable.FootballMatchArcView_arc_right_value, 0);
        sportType = tyedarray.getInt(Styleable.FootballMatchArcView_arc_sport_type, 1);
        showValue = tyedarray.getBoolean(Styleable.FootballMatchArcView_arc_show_value, true);
        heightOffset = tyedarray.getDimension(Styleable.FootballMatchArcView_arc_height_offset, dp(5f));
        disabledColor = getResources().getColor(ColorRes2.color_66e58d);

    }

    /**
     * Also called by refresh, which rebuilds arcRect and textBounds and resets the text color and
     * size from the current fields.
     */
    protected void initPaints() {
        arcPaint.setColor(Color.BLUE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setAntiAlias(true);

        textPaint.setColor(ColorUtils.getColor(getContext(), titleColorId == 0 ? ColorRes2.color_956A6A : titleColorId));
        textPaint.setStrokeWidth(dp(4f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(titleSize);
        textPaint.setAntiAlias(true);
        // Centred on the origin because onDraw translates the canvas to the view centre; with
        // arcRadio 39.5 the rectangle spans -39.5 to 39.5 on both axes.
        arcRect = new RectF(-arcRadio, -arcRadio, arcRadio, arcRadio);
        textBounds = new Rect();
    }

    /**
     * 设置左右两边比例
     *
     * @param leftValue  主
     * @param rightValue 客
     */
    public void setValues(int leftValue, int rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        // Both zero skips the animation and draws the plain grey ring with "0" labels; any other
        // pair restarts the sweep from 0.
        if (leftValue == 0 && rightValue == 0) invalidate();
        else startAnimation();
    }

    /**
     * 设置左右两边比例
     *
     * @param leftValue  主
     * @param rightValue 客
     */
    public void setValuesWithType(int leftValue, int rightValue, int type) {
        // The type is kept for later draws until another call to this method changes it.
        this.highlightType = type;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        if (leftValue == 0 && rightValue == 0) invalidate();
        else startAnimation();
    }

    /**
     * Cancelling first stops an older animator from writing animProgress while the new one runs. A
     * fresh animator is built each time so only one update listener is ever attached.
     */
    protected void startAnimation() {
        if (animator != null) animator.cancel();
        animator = createAnimator();
        if (animator == null) {
            invalidate();
        } else {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> FootballMatchArcView.this.onAnimationUpdate(animation));
            animator.setDuration(1000L);
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the view centre, raised by heightOffset (dp(5) by default), so
        // arcRect and all text positions are relative to that point.
        canvas.translate(getWidth() / 2, getHeight() / 2 - heightOffset);
        arcPaint.setColor(2 == sportType ? rightColor : leftColor);
        if (leftValue > 0 || rightValue > 0) {
            // The float factor 1f forces real division; for 3 and 1, leftAngle is 0.75 × 360 =
            // 270, so the left arc sweeps 270° and the right arc 90°, both scaled by animProgress.
            float leftAngle = (1f * leftValue / (leftValue + rightValue)) * 360f;
            float leftAngleAnim = leftAngle * animProgress;
            float rightAngleAnim = (360 - leftAngle) * animProgress;
            // Starting at the top (-90°), the left arc sweeps counter-clockwise with a negative
            // sweep and the right arc sweeps clockwise. Here the left side is the larger one and
            // takes the colour while the right arc stays grey.
            if (highlightType == -1 && leftValue >= rightValue) {
                //灰色
                arcPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ecf7ff_2a303b));
                // The grey arc is drawn first with square ends, and the coloured arc is drawn
                // after it with round caps, so its rounded ends lie over the grey.
                arcPaint.setStrokeCap(Paint.Cap.BUTT);
                canvas.drawArc(arcRect, -90f, rightAngleAnim, false, arcPaint);
                //左色
                arcPaint.setColor(2 == sportType ? this.rightColor : leftColor);
                arcPaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawArc(arcRect, -90f, -leftAngleAnim, false, arcPaint);
            } else {
                //灰色
                arcPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ecf7ff_2a303b));
                arcPaint.setStrokeCap(Paint.Cap.BUTT);
                // Left arc grey, right arc coloured; this branch is reached when the right value
                // is larger or when highlightType was set.
                canvas.drawArc(arcRect, -90f, -leftAngleAnim, false, arcPaint);
                //右色
                arcPaint.setColor(2 == sportType ? leftColor : rightColor);
                // A highlightType of 0, 1 or 2 overrides the sport-based colour with leftColor,
                // rightColor or disabledColor.
                if (highlightType == 0) arcPaint.setColor(leftColor);
                else if (highlightType == 1) arcPaint.setColor(rightColor);
                else if (highlightType == 2) arcPaint.setColor(disabledColor);
                arcPaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawArc(arcRect, -90f, rightAngleAnim, false, arcPaint);
            }

            //title
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getTitleTextColor());
            textPaint.setFakeBoldText(false);
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            int tHeight = textBounds.height();
            // Putting the baseline at half the text height centres the title roughly on the ring
            // centre.
            canvas.drawText(title, 0, tHeight / 2, textPaint);
            textPaint.setFakeBoldText(true);
            //左数
            textPaint.setColor(getLeftRightTextColor());
            if (showValue) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                // Right-aligned on the left and left-aligned on the right, so each number grows
                // away from the ring, dp(10) outside it, with its baseline dp(6) below the centre.
                canvas.drawText(String.valueOf(leftValue), -(arcRadio + dp(10f)), dp(6f), textPaint);
                //右数
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(String.valueOf(rightValue), (arcRadio + dp(10f)), dp(6f), textPaint);
            }
        } else {
            //title
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getTitleTextColor());
            textPaint.setFakeBoldText(false);
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            int tHeight = textBounds.height();
            canvas.drawText(title, 0, tHeight / 2, textPaint);
            textPaint.setFakeBoldText(true);
            //左数
            textPaint.setColor(getLeftRightTextColor());
            if (showValue) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText("0", -(arcRadio + dp(10f)), dp(6f), textPaint);

                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("0", (arcRadio + dp(10f)), dp(6f), textPaint);
            }
            // With no data the ring is drawn as two grey 180° halves from the top, one in each
            // direction, without animation.
            arcPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ecf7ff_2a303b));
            canvas.drawArc(arcRect, -90f, 180f, false, arcPaint);
            canvas.drawArc(arcRect, -90f, -180f, false, arcPaint);
        }
    }

    @Override
    public void refresh() {
        // Resolves both color ids for the current theme before initPaints rebuilds the paints;
        // postInvalidate lets the redraw be requested from any thread.
        titleColorId = ThemeResourceResolver.resolve(titleColorId);
        valueColorId = ThemeResourceResolver.resolve(valueColorId);
        initPaints();
        postInvalidate();
    }

    /**
     * Does not invalidate; the new colour appears on the next draw.
     */
    public void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }

    /**
     * Resets animProgress to 1 so the arcs are drawn at full sweep when the title changes.
     */
    public void setTitle(String title) {
        this.title = title;
        animProgress = 1f;
        invalidate();
    }
}
