/*
 * Draws a thin comparison bar: a background strip, then a gradient bar that grows leftward from
 * the centre and another that grows rightward from it, each with a slanted outer end. The two
 * values arrive as strings through setLeftValue and setRightValue and are turned into fractions of
 * half the bar only at draw time. onLayout stores the padding and bar width that every drawing
 * step uses, and init fixes the bar height and slant in pixels. The setters only store values
 * without redrawing, so new values appear on the next draw.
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

import app.config3.SkinManager;

public class RecentPercentLayout extends View {

  private int leftStartColor = 0xFF6CABFF;
  private int leftEndColor = 0xFF387FD2;

  private int rightStartColor = 0xFFF64D4D;
  private int rightEndColor = 0xFFFB8484;

  private boolean showValue;

  private Paint backgroundPaint, leftPaint, rightPaint;

  private Path leftPath, rightPath;

  /**
   * Horizontal shift in pixels between the top and bottom corners of each bar's outer end, which
   * produces the slant.
   */
  private int slantOffset;

  private int paddingLeft, paddingTop, paddingRight;

  private int barWidth;
  private int barHeight;
  private Context context;
  private String leftValue;
  private String rightValue;

  public void setLeftValue(String leftValue) {
    this.leftValue = leftValue;

  }

  public void setRightValue(String rightValue) {
    this.rightValue = rightValue;

  }

  public RecentPercentLayout(Context context) {
    super(context);
    init();
  }

  public RecentPercentLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    init();
  }

  public RecentPercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init();
  }

  /**
   * Converts dp to pixels, rounding to nearest: 4dp at density 2 gives 4*2+0.5=8.5, truncated to
   * 8. Returns 0 while no context is stored, so init sets context before calling this.
   */
  private int dp2px(float dpValue) {
    if (context == null) {
      return 0;
    }
    float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);

  }

  private void drawLeftBar(Canvas canvas, float progress) {
    if (progress <= 0.0f) {
      return;
    }
    int halfWidth = barWidth / 2;
    // The left bar runs from the centre leftward. With barWidth 200 and progress 0.75, halfWidth
    // is 100 and leftStart is 100-75=25. A progress of 1.5 would give -50, past the left edge.
    float leftStart = halfWidth - (progress * halfWidth);
    leftPath.reset();
    leftPath.moveTo(halfWidth, paddingTop);
    leftPath.lineTo(leftStart, paddingTop);

    // The bottom-left corner moves right by slantOffset, so the outer end leans.
    leftPath.lineTo(leftStart + slantOffset, paddingTop + barHeight);
    leftPath.lineTo(halfWidth, paddingTop + barHeight);

    leftPath.close();
    // The gradient spans only the filled part, so the start and end colours sit at the bar's own
    // ends whatever its length.
    leftPaint.setShader(createGradient((int) leftStart, paddingTop,
        halfWidth, paddingTop + barHeight,
        leftStartColor, leftEndColor));

    canvas.drawPath(leftPath, leftPaint);

  }

  private void drawRightBar(Canvas canvas, float progress) {
    if (progress <= 0.0f) {
      return;
    }
    int halfWidth = barWidth / 2;
    float rightEnd = halfWidth + (progress * halfWidth);
    rightPath.reset();
    rightPath.moveTo(halfWidth, paddingTop);
    rightPath.lineTo(rightEnd, paddingTop);

    // Mirror of the left bar: the bottom-right corner moves left by slantOffset.
    rightPath.lineTo(rightEnd - slantOffset, paddingTop + barHeight);
    rightPath.lineTo(halfWidth, paddingTop + barHeight);

    rightPath.close();
    rightPaint.setShader(createGradient(halfWidth, paddingTop,
        (int) rightEnd, paddingTop + barHeight,
        rightStartColor, rightEndColor));

    canvas.drawPath(rightPath, rightPaint);

  }

  private void drawBars(Canvas canvas) {
    int top = getPaddingTop();
    Rect rect = new Rect(paddingLeft, top, barWidth - paddingRight, top + barHeight);
    // The background colour is picked again on every draw, so a night-mode switch shows without
    // recreating the view.
    backgroundPaint.setColor(0xFFE7F0FC);
    if (SkinManager.getInstance().isNightMode()) {
      backgroundPaint.setColor(0xFF0D0E12);
    }
    canvas.drawRect(rect, backgroundPaint);

    float leftProgress = NumberUtils.parseFloat(leftValue);
    float rightProgress = NumberUtils.parseFloat(rightValue);
    // With showValue set, the values become shares of their sum, so 3 and 1 become 0.75 and 0.25.
    // Without it, they are used directly as fractions of each half.
    if (showValue) {
      float total = leftProgress + rightProgress;
      // A zero sum would divide by zero, so both bars are left empty instead.
      if (total == 0) {
        leftProgress = 0;
        rightProgress = 0;
      } else {
        leftProgress = leftProgress / total;
        rightProgress = rightProgress / total;
      }

    }
    drawLeftBar(canvas, leftProgress);
    drawRightBar(canvas, rightProgress);

  }

  private LinearGradient createGradient(int startX, int startY,
      int endX, int endY,
      int startColor, int endColor) {
    LinearGradient linearGradient = new LinearGradient(startX, startY, endX, endY, startColor,
        endColor, Shader.TileMode.CLAMP);
    return linearGradient;

  }

  private void init() {
    context = getContext();
    backgroundPaint = new Paint();
    backgroundPaint.setColor(0xFFE7F0FC);

    if (SkinManager.getInstance().isNightMode()) {
      backgroundPaint.setColor(0xFF0D0E12);
    }
    backgroundPaint.setAntiAlias(true);

    leftPaint = new Paint();
    leftPaint.setAntiAlias(true);

    rightPaint = new Paint();
    rightPaint.setAntiAlias(true);

    leftPath = new Path();

    rightPath = new Path();

    slantOffset = dp2px(3f);
    barHeight = dp2px(4f);

  }

  public void setColors(int leftStartColor, int leftEndColor,
      int rightStartColor, int rightEndColor) {
    this.leftStartColor = leftStartColor;
    this.leftEndColor = leftEndColor;
    this.rightStartColor = rightStartColor;
    this.rightEndColor = rightEndColor;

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
    // Padding and width are captured here rather than in init because they are only known after
    // layout.
    paddingLeft = getPaddingStart();
    paddingTop = getPaddingTop();
    paddingRight = getPaddingEnd();
    barWidth = getWidth() - paddingLeft - paddingRight;
  }

  public void setShowValue(boolean showValue) {
    this.showValue = showValue;
  }


}
