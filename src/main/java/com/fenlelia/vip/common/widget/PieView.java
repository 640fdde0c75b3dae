/*
 * Draws a pie chart from a list of AnimParams entries given to setData. setData stores the list,
 * works out each entry's share, sweep angle and optional palette colour, then requests a redraw.
 * onDraw only reads those precomputed angles and colours, so entries appear only after passing
 * through setData. onSizeChanged supplies the size that centres and scales the pie. The start
 * angle and palette colouring come from XML attributes and can be changed later.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.resources2.Styleable;

import app.widget.AnimParams;

public class PieView extends View {
    private int viewWidth;
    private int viewHeight;
    /**
     * Palette cycled by slice index while palette colouring is on: with nine entries, slice 9
     * reuses the first colour.
     */
    private int[] colors = new int[]{0xFFCCFF00, 0xFF6495ED, 0xFFE32636, 0xFF800000,
            0xFF808000, 0xFFFF8C69, 0xFF808080, 0xFFE6B800, 0xFF7CFC00};
    private float startAngle = 0;
    private Paint paint = new Paint();
    /**
     * The caller's list, held by reference. prepareSlices writes into its entries, and onDraw
     * draws nothing while it is null.
     */
    private ArrayList<AnimParams> slices;
    private boolean randomColor = true;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * Two passes are needed because the second depends on the total from the first. The first sums
     * all values and assigns palette colours; the second turns each value into a fraction and a
     * sweep in degrees. For values 1, 1, 2 the total is 4, giving fractions 0.25, 0.25, 0.5 and
     * sweeps 90, 90, 180. Null or empty input leaves everything untouched.
     */
    private void prepareSlices(ArrayList<AnimParams> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        float count = 0F;
        for (int i = 0; i < data.size(); i++) {
            AnimParams animParams = data.get(i);
            count += animParams.getValue();
            if (randomColor) {
                animParams.setColor(colors[i % colors.length]);
            }
        }
        for (int i = 0; i < data.size(); i++) {
            AnimParams animParams = data.get(i);
            float angle = animParams.getValue() / count;
            animParams.setPercentage(angle);
            animParams.setAngle(360 * angle);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, Styleable.PieView,
                    defStyleAttr, 0);
            // Stored as an int attribute and defaults to 0. Canvas.drawArc measures from the 3
            // o'clock direction with angles growing clockwise.
            startAngle = typedArray.getInt(Styleable.PieView_startAngle, 0);
            randomColor = typedArray.getBoolean(Styleable.PieView_isRandomColor, true);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (slices == null) {
            return;
        }
        // Each slice starts where the previous one ended, so sweeps totalling 360 close the
        // circle.
        float nowAngle = startAngle;
        canvas.translate(viewWidth / 2, viewHeight / 2);// 将画布原点移到中心
        // Integer halving happens before scaling: a 301 by 400 view gives 150, then a radius of
        // 120.
        float r = (float) (Math.min(viewWidth, viewHeight) / 2 * 0.8);// 饼状图半径
        RectF rect = new RectF(-r, -r, r, r); // 饼状图绘制区域
        for (int i = 0; i < slices.size(); i++) {
            AnimParams mData = slices.get(i);
            paint.setColor(mData.getColor());
            canvas.drawArc(rect, nowAngle, mData.getAngle(), true, paint);
            nowAngle += mData.getAngle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Keeps the caller's list and changes its entries in place before redrawing.
     */
    public void setData(ArrayList<AnimParams> data) {
        slices = data;
        prepareSlices(data);
        invalidate();
    }

    /**
     * Affects only the next setData call; slices already prepared keep their colours, and no
     * redraw is requested.
     */
    public void setRandomColor(boolean isRandom) {
        randomColor = isRandom;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }
}
