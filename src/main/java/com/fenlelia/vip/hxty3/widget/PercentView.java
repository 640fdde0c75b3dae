/*
 * Draws one half of a two-sided comparison bar: a solid background over the whole view, then a
 * gradient-filled shape whose length is a share of the width and whose inner end is slanted. side
 * picks the direction: left fills from the right edge inward and right fills from the left edge
 * inward, so two views placed side by side grow outward from the middle. configure sets side,
 * slant, background and gradient colours and setPercent sets the share; both trigger a redraw.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import res.DimenIds;

import codec.StringDecoder;

public class PercentView extends View {
    /**
     * Values for side, used by configure and onDraw.
     */
    public final static int left=1;
    public final static int right=2;
    private int slantWidth;
    private Paint bgPaint=new Paint();
    private Paint fillPaint=new Paint();
    private int side=left;//1左边2右边
    /**
     * Fraction of the width to fill; 0.8 until setPercent is called.
     */
    private float percent=0.8f;
    private int bgColor=Color.RED;
    private int colorStart;
    private int colorEnd;
    public PercentView(Context context) {
        super(context);
        init();
    }

    public PercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * The colours and slant set here are replaced when configure is called.
     */
    private void init(){
        bgColor = Color.parseColor(StringDecoder.decode("", ""));
        colorStart = Color.parseColor(StringDecoder.decode("", ""));
        colorEnd = Color.parseColor(StringDecoder.decode("", ""));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        slantWidth = (int) getResources().getDimension(DimenIds.dp_3);
    }

    /**
     * Rectangle over the whole view, rebuilt on each draw so it follows the current size.
     */
    private Path getBgPath(){
        Path bgPath=new Path();
        final int width = getWidth();
        final int height = getHeight();
        bgPath.moveTo(0,0);
        bgPath.lineTo(width,0);
        bgPath.lineTo(width,height);
        bgPath.lineTo(0,height);
        return bgPath;
    }

    /**
     * Runs from colorEnd at the top-left to colorStart at the bottom-right, so on the left side
     * colorStart lies at the inner edge next to the other view.
     */
    private LinearGradient getLeftLinearGradient(){
        int width = getWidth();
        int height = getHeight();
        return new LinearGradient(0,0,width,height, colorEnd, colorStart, Shader.TileMode.CLAMP);
    }

    /**
     * The top edge runs from x = (1 - percent) * width to the right edge, and the bottom-left
     * corner is shifted right by slantWidth to slant the inner end. Example: width 200, percent
     * 0.75 and slant 3 give x = 50 at the top and 53 at the bottom.
     */
    private Path getLeftPath(){
        Path leftPath=new Path();
        int width = getWidth();
        int height = getHeight();
        int x = (int) ((1 - percent) * width);
        leftPath.moveTo(x,0);
        leftPath.lineTo(width,0);
        leftPath.lineTo(width,height);
        leftPath.lineTo(x+slantWidth,height);
        leftPath.close();
        return leftPath;
    }

    /**
     * The gradient spans only the filled part, from 0 to the bottom end of the slanted edge.
     */
    private LinearGradient getRightLinearGradient(){
        int width = getWidth();
        int height = getHeight();
        int x = (int) (width *percent);
        return new LinearGradient(0,0,x-slantWidth,height, colorStart, colorEnd, Shader.TileMode.CLAMP);
    }
    /**
     * Mirror of getLeftPath: the fill runs from the left edge to x = width * percent at the top
     * and to x - slantWidth at the bottom, so width 200, percent 0.75 and slant 3 give 150 and
     * 147.
     */
    private Path getRightPath(){
        Path rightPath=new Path();
        int width = getWidth();
        int height = getHeight();
        int x = (int) (width *percent);
        rightPath.moveTo(0,0);
        rightPath.lineTo(x,0);
        rightPath.lineTo(x-slantWidth,height);
        rightPath.lineTo(0,height);
        rightPath.close();
        return rightPath;
    }

    /**
     * PercentLayout passes its offset here as slantWidth.
     */
    public void configure(int side,int slantWidth,int bgColor,int colorStart,int colorEnd){
        this.side=side;
        this.slantWidth=slantWidth;
        this.bgColor=bgColor;
        this.colorStart=colorStart;
        this.colorEnd=colorEnd;
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path pathPath;
        Path bgPath=getBgPath();
        bgPaint.setColor(bgColor);
        canvas.drawPath(bgPath,bgPaint);
        pathPath=bgPath;
        // A side other than left or right keeps the background path, so the fill paint then covers
        // the whole view.
        if(side==PercentView.left){
            pathPath = getLeftPath();
            fillPaint.setShader(getLeftLinearGradient());
        }else if(side==PercentView.right){
            pathPath = getRightPath();
            fillPaint.setShader(getRightLinearGradient());
        }
        if(pathPath!=null){
            canvas.drawPath(pathPath,fillPaint);
        }
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
