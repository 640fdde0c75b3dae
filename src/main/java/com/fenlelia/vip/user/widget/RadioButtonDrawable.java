/*
 * RadioButton that shows optional left, top and right drawables at sizes taken from the
 * TextDrawable attributes instead of each drawable's own size. loadAttributes reads the drawables
 * and their sizes, and onMeasure applies the sizes as bounds. onDraw then passes the drawables to
 * setCompoundDrawables, which uses those bounds as they are. Each setter swaps one drawable and
 * calls invalidate.
 */
package com.fenlelia.vip.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import res.StyleIds;
import app.util.DisplayUtils;

public class RadioButtonDrawable extends RadioButton {

  private Drawable leftDrawable;
  private Drawable rightDrawable;
  private Drawable topDrawable;
  /**
   * Sizes in pixels; each pair is read only when its drawable is set in XML, with a default of
   * 20dp. Otherwise the pair stays 0, and that 0 size is what onMeasure gives a drawable passed in
   * later through a setter.
   */
  private int leftDrawableWidth, leftDrawableHeight;
  private int rightDrawableWidth, rightDrawableHeight;
  private int topDrawableWidth, topDrawableHeight;
  /**
   * Kept for the resource-id setters, which load drawables from its resources.
   */
  private Context context;

  public RadioButtonDrawable(Context context) {
    super(context);
    this.context = context;
  }

  public RadioButtonDrawable(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    loadAttributes(context, attrs);
  }

  public RadioButtonDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    loadAttributes(context, attrs);
  }

  private void loadAttributes(Context context, AttributeSet attrs) {
    // The TypedArray is recycled in finally, so it is released even if a lookup throws.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleIds.TextDrawable);
    try {
      leftDrawable = typedArray.getDrawable(StyleIds.TextDrawable_leftDrawable);
      rightDrawable = typedArray.getDrawable(StyleIds.TextDrawable_rightDrawable);
      topDrawable = typedArray.getDrawable(StyleIds.TextDrawable_topDrawable);
      if (leftDrawable != null) {
        leftDrawableWidth = typedArray.getDimensionPixelOffset(
            StyleIds.TextDrawable_leftDrawableWidth, DisplayUtils.dpToPx(20.0f));
        leftDrawableHeight = typedArray.getDimensionPixelOffset(
            StyleIds.TextDrawable_leftDrawableHeight, DisplayUtils.dpToPx(20.0f));
      }
      if (rightDrawable != null) {
        rightDrawableWidth = typedArray.getDimensionPixelOffset(
            StyleIds.TextDrawable_rightDrawableWidth, DisplayUtils.dpToPx(20.0f));
        rightDrawableHeight = typedArray.getDimensionPixelOffset(
            StyleIds.TextDrawable_rightDrawableHeight, DisplayUtils.dpToPx(20.0f));
      }
      if (topDrawable != null) {
        topDrawableWidth = typedArray.getDimensionPixelOffset(
            StyleIds.TextDrawable_topDrawableWidth, DisplayUtils.dpToPx(20.0f));
        topDrawableHeight = typedArray.getDimensionPixelOffset(
            StyleIds.TextDrawable_topDrawableHeight, DisplayUtils.dpToPx(20.0f));
      }
    } finally {
      typedArray.recycle();
    }
  }

  /**
   * The drawables are applied again on every draw, so a drawable swapped in by a setter shows
   * after invalidate, using the bounds from the last onMeasure.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, null);
  }

  /**
   * Bounds start at the origin with the configured size; setCompoundDrawables does not size
   * drawables itself, so without this they would keep whatever bounds they already had.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (leftDrawable != null) {
      leftDrawable.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight);
    }
    if (rightDrawable != null) {
      rightDrawable.setBounds(0, 0, rightDrawableWidth, rightDrawableHeight);
    }
    if (topDrawable != null) {
      topDrawable.setBounds(0, 0, topDrawableWidth, topDrawableHeight);
    }
  }

  /**
   * Replaces the top drawable, the same field that setDrawableTop sets.
   */
  public void setDrawable(Drawable drawable) {
    this.topDrawable = drawable;
    invalidate();
  }

  public void setDrawableLeft(int drawableLeft) {
    leftDrawable = context.getResources().getDrawable(drawableLeft);
    invalidate();
  }

  public void setDrawableLeft(Drawable drawableLeft) {
    leftDrawable = drawableLeft;
    invalidate();
  }

  public void setDrawableRight(int drawableRight) {
    rightDrawable = context.getResources().getDrawable(drawableRight);
    invalidate();
  }

  public void setDrawableRight(Drawable drawableRight) {
    rightDrawable = drawableRight;
    invalidate();
  }

  public void setDrawableTop(int drawableTop) {
    topDrawable = context.getResources().getDrawable(drawableTop);
    invalidate();
  }
}
