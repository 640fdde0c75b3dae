/*
 * Clips a LinearLayout's drawing to a shape rebuilt on every measure. When ovalType is 1, the
 * shape is a rounded rectangle with radius borderRadius; otherwise it is a centered circle.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import density.DensityUtil;

import app.resources2.Styleable;

public class OvalLinearLayout extends LinearLayout {


    private Path clipPath;

    private RectF rectF;
    /**
     * Any value other than 1, including the default 0, selects the circle.
     */
    private int ovalType = 0;

    private float borderRadius;
    public OvalLinearLayout(Context context) {
        this(context,null);
    }

    public OvalLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        clipPath = new Path();
        rectF = new RectF();

    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr){
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.OvalLinearLayout, defStyleAttr, 0);
            // The radius defaults to 4dp converted by DensityUtil. If reading throws, the error is
            // printed and the fields keep their defaults.
            borderRadius = typedArray.getDimensionPixelSize(Styleable.OvalLinearLayout_ollBorderRadius, DensityUtil.dp2px(4f));
            ovalType = typedArray.getInteger(Styleable.OvalLinearLayout_ollType, ovalType);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Clips before LinearLayout's own onDraw. The path stays empty until the first
            // measure.
            canvas.clipPath(this.clipPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        // 每次测量重新生成裁剪路径
        clipPath.reset();
        if(ovalType == 1){
            rectF.set(0, 0, width, height);
            //描述路径
            clipPath.addRoundRect(rectF, borderRadius,borderRadius, Path.Direction.CCW);
        }else{
            // The radius is half the shorter side. A 100×60 view gives center (50, 30) and radius
            // 30, so the areas left and right of the circle are cut away.
            clipPath.addCircle((width * 1.0f) / 2, (height * 1.0f) / 2, (Math.min(width, height) * 1.0f) / 2, Path.Direction.CCW);
        }
    }
}
