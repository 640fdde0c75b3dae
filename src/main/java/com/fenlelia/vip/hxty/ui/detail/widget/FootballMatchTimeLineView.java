/*
 * Draws a fixed sample timeline with no data input. It uses the same six-band, seven-tick layout
 * as the progress strip, but with 18dp bands, 20dp markers and 9sp labels. Two copies of one event
 * icon and two filled shapes, blue above the axis and red below, are placed at hard-coded dp
 * positions. initPaints builds the paints and bitmaps once in the constructor, and onDraw reuses
 * them.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources4.DrawableIds;

public class FootballMatchTimeLineView extends View {

    private Paint bandPaint;
    private Paint labelPaint;
    private Paint iconPaint;
    private Paint fillPaint;
    private Bitmap centerIcon;
    private Bitmap markerLeft;
    private Bitmap markerRight;
    RectF rect = new RectF();
    Path path = new Path();

    public FootballMatchTimeLineView(Context context) {
        this(context, null);
    }

    public FootballMatchTimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchTimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Multiplies by the screen density and adds 0.5 without truncating, so at density 3.0 an 18dp
     * value gives 54.5px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }

    private void initPaints() {
        bandPaint = new Paint();
        bandPaint.setAntiAlias(true);
        bandPaint.setStrokeWidth(dpToPx(2));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextSize(spToPx(9));

        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        centerIcon = BitmapFactory.decodeResource(getResources(), DrawableIds.eventType23Icon);
        Bitmap mCenterIcon = BitmapFactory.decodeResource(getResources(), DrawableIds.teamMarkerIcon);

        // Both markers come from one decoded bitmap scaled to 20x20dp. One is drawn above the axis
        // and one below.
        markerLeft = scaleBitmap(mCenterIcon, dpToPx(20), dpToPx(20));
        markerRight = scaleBitmap(mCenterIcon, dpToPx(20), dpToPx(20));

    }

    /**
     * The scale factors are target size over current size, so a 60px source scaled to 20dp at
     * density 2 (40.5px) uses about 0.675 on each axis.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(width / w, height / h);
        // 得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return bitmap;
    }


    private float spToPx(float sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the left edge at the vertical centre, so y=0 is the axis between the
        // blue and red bands.
        canvas.translate(0, getHeight() / 2);

        // Both markers sit 10dp in from the left. The top one spans from -30dp to -10dp and the
        // bottom one from 10dp to 30dp.
        canvas.drawBitmap(markerLeft, (markerLeft.getWidth() / 2), -markerLeft.getHeight() * 3 / 2, iconPaint);
        canvas.drawBitmap(markerRight, (markerRight.getWidth() / 2), markerRight.getHeight() / 2, iconPaint);

        bandPaint.setColor(Color.parseColor("#dae6f8"));
        // Six 48dp bands run from 40 to 328dp. The upper ones span 18dp above the axis, and the
        // lower ones span 18dp below it.
        float start = dpToPx(40);
        float top = -dpToPx(18);
        float end = start + dpToPx(48);
        rect.left = start;
        rect.top = top;
        rect.right = end;
        rect.bottom = 0;
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(rect, bandPaint);
            start += dpToPx(48);
            end = start + dpToPx(48);
            rect.left = start;
            rect.right = end;
        }

        bandPaint.setColor(Color.parseColor("#f4dfdf"));
        start = dpToPx(40);
        end = start + dpToPx(48);
        float bottom = dpToPx(18);
        rect.left = start;
        rect.top = 0;
        rect.right = end;
        rect.bottom = bottom;
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(rect, bandPaint);
            start += dpToPx(48);
            end = start + dpToPx(48);
            rect.left = start;
            rect.right = end;
        }

        String[] labels = {"0'", "15'", "30'", "HT'", "60'", "75'", "90'"};
        for (int i = 0; i < 7; i++) {
            labelPaint.setColor(Color.parseColor((i == 3) ? "#f5a623" : "#999999"));
            // Label baselines sit 12dp + 36dp = 48dp above the axis, centred on each tick, and
            // index 3 (HT') is coloured differently.
            canvas.drawText(labels[i], dpToPx(40) + dpToPx(48) * i, -(dpToPx(12) + bottom * 2), labelPaint);
        }

        // Ticks reach 42dp (twice the band height plus 6dp) on each side. Only the last tick, 90',
        // is drawn blue at 1dp; the rest are grey at 0.5dp.
        for (int i = 0; i < 7; i++) {
            if (i == 6) {
                labelPaint.setColor(Color.parseColor("#0080ff"));
                labelPaint.setStrokeWidth(dpToPx(1));
            } else {
                labelPaint.setColor(Color.parseColor("#999999"));
                labelPaint.setStrokeWidth(dpToPx(0.5f));
            }
            canvas.drawLine(dpToPx(40) + dpToPx(48) * i, -(bottom * 2 + dpToPx(6)), dpToPx(40) + (dpToPx(48) * i), bottom * 2 + dpToPx(6), labelPaint);
        }

        // The centre of the second band is 40 + 48 + 24 = 112dp. This icon hangs below the lower
        // band, with its top edge half its height past 18dp.
        float marginLeft = dpToPx(40) + dpToPx(48) + (dpToPx(48) / 2);
        canvas.drawBitmap(centerIcon, marginLeft - (centerIcon.getWidth() / 2), (dpToPx(18) + centerIcon.getHeight() / 2), iconPaint);

        // The centre of the third band is 160dp. This icon sits above the upper band, with its
        // bottom edge half its height above -18dp.
        marginLeft = dpToPx(40) + dpToPx(48) * 2 + (dpToPx(48) / 2);
        canvas.drawBitmap(centerIcon, marginLeft - (centerIcon.getWidth() / 2), -(dpToPx(18) + centerIcon.getHeight() + centerIcon.getHeight() / 2), iconPaint);

        marginLeft = dpToPx(40);
        // The blue shape leaves the axis at 40dp, rises to 12dp above it at 70dp, and returns to
        // the axis at 100dp.
        path.moveTo(marginLeft, 0);
        path.lineTo(marginLeft + dpToPx(20), 0 - dpToPx(8));
        path.lineTo(marginLeft + dpToPx(30), 0 - dpToPx(12));
        path.lineTo(marginLeft + dpToPx(40), 0 - dpToPx(10));
        path.lineTo(marginLeft + dpToPx(60), 0 - dpToPx(0));
        path.close();
        fillPaint.setColor(Color.parseColor("#5697fd"));
        canvas.drawPath(path, fillPaint);


        // A fresh Path keeps the red fill from also drawing the blue contour. The red shape spans
        // 100 to 130dp, dipping 12dp below the axis at 110dp.
        path = new Path();
        path.moveTo(marginLeft + dpToPx(60), 0);
        path.lineTo(marginLeft + dpToPx(70), dpToPx(12));
        path.lineTo(marginLeft + dpToPx(80), dpToPx(10));
        path.lineTo(marginLeft + dpToPx(90), 0);
        path.close();
        fillPaint.setColor(Color.parseColor("#e47271"));
        canvas.drawPath(path, fillPaint);
    }
}
