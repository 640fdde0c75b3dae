/*
 * Fills a circle in one colour, taken from an XML attribute or setColor. The circle is centred in
 * the view with a radius of half the view's width.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources2.Styleable;

public class RoundShapeView extends View {
    private int color = 0xDDFFFFFF;
    private Paint paint = new Paint();

    public RoundShapeView(Context context) {
        this(context, null);
    }

    public RoundShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.RoundShapeView);
        color = typedArray.getColor(Styleable.RoundShapeView_color, color);
        typedArray.recycle();
        paint.setColor(color);
        // Has no effect on the circle, because the paint keeps its default fill style.
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the width whatever the height, so in a view wider than it is tall the
        // top and bottom of the circle are cut off.
        super.onDraw(canvas);
        // Drawing a fully transparent colour in the default blend mode leaves the canvas
        // unchanged.
        canvas.drawColor(0x00000000); //先绘制透明背景
        // 绘制圆
        canvas.drawCircle((getWidth()) / 2, (getHeight()) / 2, (getWidth()) / 2, paint);
    }

    /**
     * Updates the paint but requests no redraw; the new colour shows at the next draw.
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }
}
