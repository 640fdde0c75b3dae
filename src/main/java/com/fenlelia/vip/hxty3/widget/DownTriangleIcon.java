/*
 * Draws a filled downward triangle that spans the view's full width and height. Its colour comes
 * from the DownTriangleIcon styled attribute, or black when the attribute is unset. setColor
 * changes the colour and asks for a redraw only when the new colour differs.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.res2.StyleableIds;

public class DownTriangleIcon extends View {
    private int color;
    private Paint paint;
    private Path path;

    public DownTriangleIcon(Context context) {
        this(context,null);
    }

    public DownTriangleIcon(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DownTriangleIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * The three-argument constructor calls this, and the other two constructors forward to it, so
     * the paint and path exist before the first onDraw.
     */
    private void init(Context context,AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.DownTriangleIcon);
        color = typedArray.getColor(StyleableIds.DownTriangleIcon_color, Color.BLACK);
        typedArray.recycle();

        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    public int getColor() {
        return color;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The vertices are the top-left corner, the top-right corner and the bottom centre, and
        // padding is not applied. A 20x10 view gives (0,0), (20,0) and (10,10). The path is reset
        // and reused on each draw.
        int height = getHeight();
        int width = getWidth();
        path.reset();
        path.moveTo(0,0);
        path.lineTo(width,0);
        path.lineTo(width/2.0f,height);
        path.close();

        canvas.drawPath(path,paint);
    }

    public void setColor(int color) {
        if (this.color == color){
            return;
        }
        this.color = color;
        paint.setColor(this.color);
        invalidate();
    }
}
