/*
 * Linear layout whose drawing is clipped to a rectangle with diagonally cut corners; the cut size
 * comes from the corner_angle attribute. init reads that size once, and onLayout stores the
 * current width and height. onDraw uses them to build the clip path before the layout's own
 * drawing runs.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import res.DimenIds;
import app.res2.StyleableIds;

/**
 * 用来实现/\ / 型的切割
 *
 */
public class RectangleLayout extends LinearLayout {

  private float width, height;
  private float cornerAngle;
  private Path path;

  public RectangleLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public RectangleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);

  }

  private void init(@NonNull Context context, AttributeSet attrs) {
    path = new Path();
    // The default cut size is dp_6. The attribute read below replaces it and falls back to the
    // same dimension, rounded to whole pixels.
    cornerAngle = ResourceUtils.getDimension(DimenIds.dp_6);

    // 从自定义属性读取切角大小
    TypedArray typedArray = context
        .obtainStyledAttributes(attrs, StyleableIds.RectangleLayout);
    cornerAngle = typedArray
        .getDimensionPixelSize(StyleableIds.RectangleLayout_corner_angle,
            ((int) ResourceUtils.getDimension(DimenIds.dp_6)));
    typedArray.recycle();
    // A transparent background lets the cut corners show whatever lies behind the layout.
    setBackgroundColor(Color.TRANSPARENT);
  }


  @Override

  protected void onDraw(Canvas canvas) {
    // For example, with width 100 and cornerAngle 6, the top edge runs from x 6 to 94 before
    // stepping down to the right side.
    path.moveTo(cornerAngle, 0);
    path.lineTo(width - cornerAngle, 0);
    path.lineTo(width, cornerAngle);
    path.lineTo(width, height - cornerAngle);
    path.lineTo(width - cornerAngle, height);
    path.lineTo(cornerAngle, height);
    path.lineTo(0, height - cornerAngle);
    path.lineTo(0, height);
    path.lineTo(0, cornerAngle);
    //将画布裁剪，如果内容超出这个路径则隐藏
    canvas.clipPath(path);
    super.onDraw(canvas);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    width = getWidth();
    height = getHeight();
  }


}
