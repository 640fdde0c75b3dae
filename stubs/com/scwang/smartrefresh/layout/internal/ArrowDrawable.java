// Stand-in for SmartRefreshLayout 1.x internal.ArrowDrawable, the arrow drawable of the classic
// header/footer: a plain arrow shape; setColor(color) sets its colour.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArrowDrawable() {
        paint.setColor(0xff666666);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height(), cx = b.left + w / 2f;
        path.reset();
        path.moveTo(cx - w * 0.1f, b.top);
        path.lineTo(cx + w * 0.1f, b.top);
        path.lineTo(cx + w * 0.1f, b.top + h * 0.6f);
        path.lineTo(b.right, b.top + h * 0.6f);
        path.lineTo(cx, b.bottom);
        path.lineTo(b.left, b.top + h * 0.6f);
        path.lineTo(cx - w * 0.1f, b.top + h * 0.6f);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
