/*
 * Text view that paints a filled, anti-aliased circle centred in its bounds, then draws its text
 * on top, giving a round background. Colour and radius are plain fields read at draw time.
 */
package com.fenlelia.vip.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class CircleTextView extends TextView {

    private Paint paint;
    /**
     * Radius in pixels, 100 by default; overwritten on each draw while widthRadius is true.
     */
    private float centerX,centerY,radius = 100f;
    /**
     * Parsed on every draw; a string that fails to parse, or null, falls back to black.
     */
    private String circleBackGroundColor = "#000000";

    private boolean widthRadius = false;

    public CircleTextView(Context context) {
        super(context);
        initPaint();
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try{
            paint.setColor(Color.parseColor(circleBackGroundColor));
        }catch (Exception ex){
            paint.setColor(Color.parseColor("#000000"));
        }
        // Integer halves of the size: a width of 101 gives a centre of 50.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Writes into radius itself, so turning widthRadius off later keeps the last half-width
        // until setRadius is called.
        if (widthRadius){
            //优先使用宽度radius
            radius = centerX;
        }
        canvas.drawCircle(centerX, centerY, radius, paint);//通过画布绘制圆形背景
        super.onDraw(canvas);//该方法要放在画圆之后，使文字绘制在圆形背景之上
    }

    public void setCircleBackGroundColor(String circleBackGroundColor){
        // The setters do not invalidate the view; new values show on the next redraw.
        this.circleBackGroundColor = circleBackGroundColor;
    }

    public void setRadius(float r){
        radius = r;
    }

    public void setWidthRadius(boolean flag){
        widthRadius = flag;
    }

}
