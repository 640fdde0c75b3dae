/*
 * Draws a fixed basketball quarter-by-quarter progress graphic that takes no data: two marker
 * bitmaps at the left, four rows of four pale cells forming a grid, time labels under it, scale
 * labels to its right, and a blue and a red filled shape on the centre line. The constructor sets
 * up the paints and decodes and scales the bitmaps once. onDraw then moves the canvas origin to
 * the vertical centre and draws everything at hard-coded dp offsets from there, reusing one RectF
 * for every cell.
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

import app.resources4.DrawableIds2;

/**
 * 篮球逐节进度
 * */
public class BasketBallMatchProgressBarView  extends View {

    private Paint linePaint;
    private Paint textPaint;
    private Paint pathPaint;
    private Paint bitmapPaint;
    private Bitmap ballBitmap;
    /**
     * leftBitmap and rightBitmap are both scaled from the same marker resource to a 20dp square in
     * initPaints. onDraw places one above the centre line and one below it.
     */
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    RectF rect = new RectF();
    Path path = new Path();


    public BasketBallMatchProgressBarView(Context context) {
        this(context, null);
    }

    public BasketBallMatchProgressBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketBallMatchProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Multiplies by display density and adds half a pixel, but the result stays a float, so 70dp
     * at density 3 becomes 210.5px.
     */
    private float dipToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return dp * scale + .5f;
    }

    private void initPaints() {
        //线
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dipToPx(2));
        linePaint.setColor(Color.RED);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(spToPx(9));
        textPaint.setTextAlign(Paint.Align.CENTER);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        // Bitmaps are decoded once at construction, so onDraw only draws them and never decodes.
        ballBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_progress_ball);
        Bitmap source = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_progress_marker);
        leftBitmap = scaleBitmap(source, dipToPx(20), dipToPx(20));
        rightBitmap = scaleBitmap(source, dipToPx(20), dipToPx(20));

        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
    }
    /**
     * Builds a matrix from the ratio of target size to source size. A 60x40 source aimed at 20x20
     * gets factors 1/3 and 1/2, and createBitmap with filtering applies them to the whole source.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
    private float spToPx(float sp) {
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        return sp * scaledDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // From here on every y is an offset from the middle of the view: negative values are above
        // the centre line and positive values are below it.
        canvas.translate(0, getHeight() / 2);
        // Both markers sit at half their own width from the left. A y of -1.5 heights ends the
        // left marker half a height above centre, while the right marker starts half a height
        // below it.
        canvas.drawBitmap(leftBitmap, leftBitmap.getWidth()/2, -(3 * leftBitmap.getHeight())/2, bitmapPaint);
        canvas.drawBitmap(rightBitmap, rightBitmap.getWidth()/2, rightBitmap.getHeight()/2, bitmapPaint);

        // All four rows share one stride: each cell is 70dp wide and the next starts 71dp later,
        // leaving a 1dp gap. The cells therefore run 40–110, 111–181, 182–252 and 253–323dp, and
        // this first row spans from 16dp above the centre line down to it. The paint keeps its
        // default fill style, so the cells are filled.
        linePaint.setColor(Color.parseColor("#F1E8DE"));
        float left = dipToPx(40);
        float top = -dipToPx(16);
        float right = left + dipToPx(70);
        float bottom = 0;
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rect, linePaint);
            left = left + dipToPx(71);
            right = left + dipToPx(70);
            rect.left = left;
            rect.right = right;
        }

        // The second row sits directly above the first, from -32dp to -16dp.
        left = dipToPx(40);
        top = -dipToPx(16) * 2;
        right = left + dipToPx(70);
        bottom = top + dipToPx(16);
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        linePaint.setColor(Color.parseColor("#faf0e6"));
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rect, linePaint);
            left = left + dipToPx(71);
            right = left + dipToPx(70);
            rect.left = left;
            rect.right = right;
        }

        // The third row mirrors the first below the centre line, from 0 to 16dp.
        linePaint.setColor(Color.parseColor("#f0f0f0"));
        left = dipToPx(40);
        right = left + dipToPx(70);
        bottom = dipToPx(16);
        rect.left = left;
        rect.top = 0;
        rect.right = right;
        rect.bottom = bottom;
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rect, linePaint);
            left = left + dipToPx(71);
            right = left + dipToPx(70);
            rect.left = left;
            rect.right = right;
        }

        // The fourth row runs from 16 to 32dp. bottom keeps its 32dp value after this block and
        // positions the time labels below.
        left = dipToPx(40);
        top = dipToPx(16);
        right = left + dipToPx(70);
        bottom = top + dipToPx(16);
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        linePaint.setColor(Color.parseColor("#f9f9f9"));

        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rect, linePaint);
            left = left + dipToPx(71);
            right = left + dipToPx(70);
            rect.left = left;
            rect.right = right;
        }
        // The five labels sit on the cell boundaries at 40, 111, 182, 253 and 324dp. Their
        // baseline is 12dp below the bottom row's 32dp edge.
        String[] timeValue = new String[]{"0", "12'", "24'", "36'", "FT"};
        float x = dipToPx(40);
        float y = bottom + dipToPx(12);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < 5; i++) {
            canvas.drawText(timeValue[i], x + dipToPx(71) * i, y, textPaint);
        }

        textPaint.setTextAlign(Paint.Align.LEFT);
        //右侧文字
        canvas.drawText("20", x + dipToPx(288), -dipToPx(16), textPaint);
        canvas.drawText("0", x + dipToPx(288), 0, textPaint);
        canvas.drawText("20", x + dipToPx(288), dipToPx(16), textPaint);
        canvas.drawText("40'", x + dipToPx(280), -dipToPx(38), textPaint);

        //绘制蓝色区域
        path.moveTo(x, 0);
        // A closed polygon runs from x to x+60dp and peaks 12dp above the centre line. The default
        // fill style makes it a solid area.
        path.lineTo(x + dipToPx(20), 0 - dipToPx(8));
        path.lineTo(x + dipToPx(30), 0 - dipToPx(12));
        path.lineTo(x + dipToPx(40), 0 - dipToPx(10));
        path.lineTo(x + dipToPx(60), 0 - dipToPx(0));
        path.close();
        pathPaint.setColor(Color.parseColor("#5697fd"));
        canvas.drawPath(path, pathPaint);

        //绘制红色区域
        path = new Path();
        path.moveTo(x + dipToPx(60), 0);
        path.lineTo(x + dipToPx(70), dipToPx(12));
        path.lineTo(x + dipToPx(80), dipToPx(10));
        path.lineTo(x + dipToPx(90), 0);
        path.close();
        pathPaint.setColor(Color.parseColor("#e47271"));
        canvas.drawPath(path, pathPaint);
    }
}
