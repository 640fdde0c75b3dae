/*
 * Draws a horizontal split bar for two numeric strings: a background strip, then a gradient
 * segment for each side whose length is that side's share of the sum. onLayout caches the width
 * and paddings, which the draw methods read through drawBars. drawBars decides which sides to draw
 * from the onlyShowLeft and showAll flags. The value, flag and colour setters only store fields,
 * so a redraw must be requested after them for a change to appear.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.NumberUtils;

/**
 * 历史交锋百分比布局
 */
public class HistoryPercentLayout extends View {
    private String leftValue;
    private String rightValue;
    private int viewWidth;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;

    /**
     * These default ARGB gradient colours are used until setBarColors replaces them.
     */
    private int leftStartColor = 0xff6cabff;
    private int leftEndColor = 0xff387fd2;
    private int rightStartColor = 0xfff64d4d;
    private int rightEndColor = 0xfffb8484;

    private Paint backgroundPaint;
    private Paint leftPaint;
    private Paint rightPaint;
    private Path rightPath;
    private Path leftPath;

    private int dotSize;
    private int barHeight;
    private Context context;


    public HistoryPercentLayout(Context context) {
        super(context);
        initPaints();
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    /**
     * When true, only the left segment is drawn; this flag is checked before showAll.
     */
    private boolean onlyShowLeft;


    /**
     * When true and onlyShowLeft is false, both segments are drawn.
     */
    private boolean showAll;

    /**
     * Rounds to the nearest pixel: at density 2.75, 4dp gives 11 + 0.5, which truncates to 11. It
     * returns 0 when context is null, which is why initPaints assigns context before calling this.
     */
    private int dpToPx(float dp) {
        if (context == null) {
            return 0;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 绘制左边
     */
    private void drawLeftBar(Canvas canvas, float percent) {
        if (percent == 0) {
            return;
        }
        // With a width of 200 and 10px side paddings, bgWidth is 180 and a 0.75 share gives leftX
        // 135. A zero share returns early, so an empty side draws neither a segment nor a dot.
        int bgWidth = viewWidth - paddingLeft - paddingRight;
        float leftX = bgWidth * percent;
        leftPath.reset();
        leftPath.moveTo(paddingLeft, paddingTop);
        leftPath.lineTo(leftX, paddingTop);
        leftPath.lineTo(leftX, paddingTop + barHeight);
        leftPath.lineTo(paddingLeft, paddingTop + barHeight);
        leftPath.close();
        leftPaint.setShader(createGradient(paddingLeft, paddingTop, (int) leftX, paddingTop + barHeight, leftStartColor, leftEndColor));
        canvas.drawPath(leftPath, leftPaint);
        // The dot's y is half the view height, minus the top padding and half the dot size; the
        // same value is passed as both centre y and radius.
        float y = getHeight() / 2.0f - paddingTop - dotSize / 2.0f;
        canvas.drawCircle(leftX, y, y, leftPaint);
    }

    /**
     * 绘制右侧
     */
    private void drawRightBar(Canvas canvas, float percent) {
        if (percent == 0) {
            return;
        }
        int bgWidth = viewWidth - paddingLeft - paddingRight;
        // In the same 200-wide view, a 0.25 share gives rightX = 200 - 45 = 155, and the segment
        // runs from there to viewWidth - paddingRight.
        float rightX = viewWidth - (bgWidth * percent);
        rightPath.reset();
        rightPath.moveTo(rightX, paddingTop + barHeight);
        rightPath.lineTo(rightX, paddingTop);
        rightPath.lineTo(viewWidth - paddingRight, paddingTop);
        rightPath.lineTo(viewWidth - paddingRight, paddingTop + barHeight);
        rightPath.close();
        rightPaint.setShader(createGradient((int) rightX, paddingTop, viewWidth - paddingRight, paddingTop + barHeight, rightStartColor, rightEndColor));
        canvas.drawPath(rightPath, rightPaint);
        float y = getHeight() / 2.0f - paddingTop - dotSize / 2.0f;
        canvas.drawCircle(rightX, y, y, rightPaint);
    }

    /**
     * 绘制左右
     */
    private void drawBars(Canvas canvas) {
        // The background strip is repainted on every draw. When both values parse to zero, nothing
        // else is drawn, which also avoids dividing by a zero sum.
        float y = getPaddingTop();
        Rect rect = new Rect(getPaddingStart(), (int) y, viewWidth - paddingRight, barHeight);
        backgroundPaint.setColor(0xffe7f0fc);
        canvas.drawRect(rect, backgroundPaint);
        float leftV = NumberUtils.parseFloat(leftValue);
        float rightV = NumberUtils.parseFloat(rightValue);
        if (leftV == 0 && rightV == 0) {
            return;
        }
        // Each share is that value over the total: left "3" and right "1" give 0.75 and 0.25.
        float sum = leftV + rightV;
        float leftPercent = leftV / sum;
        float rightPercent = rightV / sum;
        if (onlyShowLeft) {
            drawLeftBar(canvas, leftPercent);
        } else if (showAll) {
            drawLeftBar(canvas, leftPercent);
            drawRightBar(canvas, rightPercent);
        } else {
            // With neither flag set, only the larger side is drawn; on equal values, where rightV
            // is not above leftV, both sides are drawn.
            if (leftV > rightV) {
                drawLeftBar(canvas, leftPercent);
            } else {
                // equal values draw both sides
                if (!(rightV > leftV)) {
                    drawLeftBar(canvas, leftPercent);
                    if (onlyShowLeft) {
                        return;
                    }
                }
                drawRightBar(canvas, rightPercent);
            }
        }
    }

    /**
     * The gradient runs along the segment from the start colour to the end colour, and CLAMP
     * repeats the edge colours beyond it.
     */
    private LinearGradient createGradient(int sx, int sy, int ex, int ey, int start, int end) {
        return new LinearGradient(sx, sy, ex, ey, start, end, Shader.TileMode.CLAMP);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        context = getContext();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xffe7f0fc);
        backgroundPaint.setAntiAlias(true);

        leftPaint = new Paint();
        leftPaint.setStyle(Paint.Style.FILL);
        leftPaint.setAntiAlias(true);

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);

        leftPath = new Path();
        rightPath = new Path();
        // dotSize is 1dp and barHeight is 4dp, both in pixels and fixed at construction.
        dotSize = dpToPx(1);
        barHeight = dpToPx(4);
    }

    /**
     * Stores the four gradient colours, which apply the next time the segments are drawn.
     */
    public void setBarColors(int leftStart, int leftEnd, int rightStart, int rightEnd) {
        this.leftStartColor = leftStart;
        this.leftEndColor = leftEnd;
        this.rightStartColor = rightStart;
        this.rightEndColor = rightEnd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        drawBars(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        paddingLeft = getPaddingStart();
        paddingTop = getPaddingTop();
        paddingRight=getPaddingEnd();
    }

    public void setLeftValue(String left) {
        this.leftValue = left;
    }

    public void setOnlyShowLeft(boolean onlyLeft) {
        this.onlyShowLeft = onlyLeft;
    }

    public void setRightValue(String right) {
        this.rightValue = right;
    }

    public void setShowAll(boolean all) {
        this.showAll = all;
    }
}
