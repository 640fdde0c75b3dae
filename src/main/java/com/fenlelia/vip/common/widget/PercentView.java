/*
 * Fills the view with fillColor using one of three paths chosen by shapeType: 1 gives a shape
 * whose right edge slants, 2 a shape whose left edge slants, and any other value a full rectangle.
 * Each path is rebuilt from the current size on every draw.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources2.DimenRes;

public class PercentView extends View {


    private Paint fillPaint;

    private int fillColor=Color.RED;

    /**
     * Its field default of 0 selects the rectangle.
     */
    private int shapeType;

    public PercentView(Context context) {
        super(context);
        initPaint();
    }

    public PercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private Path getCenerPath(){
        Path path=new Path();
        int width=getWidth();
        int height=getHeight();
        //左上角
        path.moveTo(0,0);
        //右上角
        path.lineTo(width,0);
        //右下角
        path.lineTo(width,height);
        //左下角
        path.lineTo(0,height);
        path.close();
        return  path;
    }

    private Path getLeftPath(){
        Path path=new Path();
        int width=getWidth();
        int height=getHeight();
        // The slant and the inset come from dimension resources, and each is truncated to int
        // where the path uses it.
        float triaLength=getResources().getDimension(DimenRes.dp_3);
        float degree=getResources().getDimension(DimenRes.dp_0_5);
        //左上角
        path.moveTo(0,0);
        //右上角
        path.lineTo(width-(int)triaLength-(int)degree,0);
        //右下角2
        path.lineTo(width-(int)degree,height);
        //左下角
        path.lineTo(0,height);
        path.close();
        return  path;
    }

    private Path getRightPath(){
        Path path=new Path();
        int width=getWidth();
        int height=getHeight();
        int triaLength=(int)getResources().getDimension(DimenRes.dp_3);
        int degree=(int)getResources().getDimension(DimenRes.dp_0_5);
        // 左上角2
        path.moveTo(degree,0);
        // 右上角
        path.lineTo(width,0);
        // 右下角
        path.lineTo(width,height);
        // 左下角2
        path.lineTo(triaLength+degree,height);
        path.close();
        return  path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is applied on every draw, so a new fillColor shows on the next redraw.
        fillPaint.setColor(fillColor);
        Path path = null;
        if(shapeType == 1)
            path = getLeftPath();
        else if(shapeType == 2)
            path = getRightPath();
        else
            path = getCenerPath();
        if(path != null && canvas != null){
            canvas.drawPath(path, fillPaint);
        }
    }

}
