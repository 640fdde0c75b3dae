/*
 * Draws a two-colour ring that splits its circumference by the ratio of two values, with a title
 * above the ring and each value printed beside it. The constructor reads styled attributes into
 * the fields first and then initPaints copies the stroke width, title size and radius into the
 * paints and arc bounds, so those two steps must stay in that order. onDraw centres the canvas on
 * the ring and picks either the proportional split or a neutral grey ring when neither value is
 * positive. setTitle is the only runtime setter and triggers a redraw.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.resources4.ColorRes2;
import app.resources4.Styleable;

public class BasketballMatchArcView extends View {

    //标题
    private String title = "title";
    //标题颜色
    private int titleColor;
    //标题字体
    private float titleSize;
    //半径
    private float radius;
    //圆环宽度
    private float strokeWidth;
    //第一段颜色
    private int leftColor;
    //第二段颜色
    private int rightColor;
    //第一数字
    private float leftValue = 0;
    //第二数字
    private float rightValue = 0;
    //数字颜色
    private int valueColor;

    //圆环
    private RectF arcRect;
    //圆环画笔
    private Paint arcPaint;
    //文字画笔
    private Paint textPaint;

    public BasketballMatchArcView(Context context) {
        this(context, null);
    }

    public BasketballMatchArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketballMatchArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        arcPaint = new Paint();
        textPaint = new Paint();

        Resources.Theme theme = context.getTheme();
        // Reads the attribute set declared for FootballMatchArcView. The array is recycled right
        // after readAttributes has copied every value out of it.
        TypedArray a = theme.obtainStyledAttributes(attrs, Styleable.FootballMatchArcView, defStyleAttr, 0);
        readAttributes(a);
        a.recycle();

        initPaints();
    }
    //dp转px
    private float dipToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return dp * scale + .5f;
    }
    //sp转px
    private float spToPx(float sp) {
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        return sp * scaledDensity;
    }
    /**
     * 自定义View的各个属性
     */
    protected void readAttributes(TypedArray a) {
        String arcTitle = a.getString(Styleable.FootballMatchArcView_arc_title);
        // A missing title attribute keeps the field's default text instead of a null title.
        if (arcTitle != null) {
            title = arcTitle;
        }
        titleColor = a.getColor(Styleable.FootballMatchArcView_arc_title_color, ContextCompat.getColor(getContext(), ColorRes2.color_1e1e1e));
        titleSize = a.getDimension(Styleable.FootballMatchArcView_arc_title_size, spToPx(11));
        radius = a.getDimension(Styleable.FootballMatchArcView_arc_radio, dipToPx(13));
        strokeWidth = a.getDimension(Styleable.FootballMatchArcView_arc_width, dipToPx(4));
        leftColor = a.getColor(Styleable.FootballMatchArcView_arc_left_color, ContextCompat.getColor(getContext(), ColorRes2.color_e9eaeb));
        rightColor = a.getColor(Styleable.FootballMatchArcView_arc_right_color, ContextCompat.getColor(getContext(), ColorRes2.color_ff6b00));
        // The values are read as integers but stored as floats, so the split ratio in onDraw is
        // computed in floating point.
        leftValue = a.getInteger(Styleable.FootballMatchArcView_arc_left_value, 0);
        rightValue = a.getInteger(Styleable.FootballMatchArcView_arc_right_value, 0);
        valueColor = a.getColor(Styleable.FootballMatchArcView_arc_value_color, ContextCompat.getColor(getContext(), ColorRes2.color_1e1e1e));
    }

    /**
     * 初始化各个画笔
     */
    protected void initPaints() {

        arcPaint.setColor(Color.BLUE);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);

        textPaint.setColor(titleColor);
        textPaint.setStrokeWidth(dipToPx(4));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(titleSize);
        textPaint.setAntiAlias(true);

        // The bounds are centred on the origin because onDraw translates the canvas to the ring's
        // centre. Strokes are centred on this outline, so the ring extends strokeWidth/2 on either
        // side of radius.
        arcRect = new RectF(-radius, -radius, radius, radius);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        //移动画布至 圆为画布中心点
        canvas.translate(getWidth() / 2, getHeight() / 2 + dipToPx(5));

        arcPaint.setColor(leftColor);
        // Only when a value is positive is the ring split by share. When both are 0, the else
        // branch draws '0' labels and a neutral ring, and the 0/0 ratio below is never computed.
        if (leftValue > 0 || rightValue > 0) {
            // For example, left 30 and right 10 give 30/40 = 0.75, which becomes 270°.
            float splitAngle = (leftValue * 1.0f) / (leftValue + rightValue);
            splitAngle = splitAngle * 360;
            // -90 is twelve o'clock and a negative sweep runs anticlockwise. In the 270° example
            // the left arc ends at three o'clock.
            canvas.drawArc(arcRect, -90, -splitAngle, false, arcPaint);
            //画另一段圆弧
            arcPaint.setColor(rightColor);
            // The right share sweeps clockwise from twelve o'clock. The extra 1° overlaps the end
            // of the left arc, so in the 270° example it sweeps 91° to just past three o'clock.
            canvas.drawArc(arcRect, -90, 360 - splitAngle + 1, false, arcPaint);
            //绘制 title
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(titleColor);
            canvas.drawText(title, 0, -(radius + dipToPx(9)), textPaint);
            //绘制值
            textPaint.setColor(valueColor);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // Values are cast to int for display. The left number is right-aligned and the right
            // number left-aligned, each 10dp outside the radius, so both stay clear of the ring.
            canvas.drawText(String.valueOf((int) leftValue), -(radius + dipToPx(10)), dipToPx(4), textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.valueOf((int) rightValue), radius + dipToPx(10), dipToPx(4), textPaint);
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(titleColor);
            canvas.drawText(title, 0, -(radius + dipToPx(9)), textPaint);
            textPaint.setColor(valueColor);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("0", -(radius + dipToPx(10)), dipToPx(4), textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("0", radius + dipToPx(10), dipToPx(4), textPaint);

            // In the neutral ring, the left half is drawn anticlockwise from the top in one grey
            // and the right half clockwise in another.
            arcPaint.setColor(Color.parseColor("#E9EAEB"));
            canvas.drawArc(arcRect, -90, -180, false, arcPaint);
            arcPaint.setColor(Color.parseColor("#DCDCDC"));
            canvas.drawArc(arcRect, -90, 180, false, arcPaint);
        }
    }
    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }
}
