/*
 * Draws two comparison rows centred in the view. Each row has a title, a horizontal bar split into
 * a blue left share and a red right share, and a number beside each end of the bar. The first row
 * has three icons on each side, and the second row has grey "2" labels at the same horizontal
 * spots, so the icons and labels form columns. The four numbers are assigned inside onDraw, so
 * every draw shows 76/24 and 48/11. The paints and icon bitmaps are built once by the constructor
 * through initPaints and reused on each draw.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.resources4.DrawableIds2;
import app.resources4.StringRes2;

public class FootballMatchLineView extends View {

    private Paint textPaint;
    private Paint linePaint;
    private Paint bitmapPaint;
    private Bitmap farIcon;
    private Bitmap nearIcon;
    private Bitmap midIcon;
    /**
     * These four values are overwritten at the start of each row in onDraw, so any value held
     * before a draw is replaced.
     */
    private int firstLeftValue;
    private int firstRightValue;
    private int secondLeftValue;
    private int secondRightValue;

    public FootballMatchLineView(Context context) {
        this(context, null);
    }

    public FootballMatchLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Multiplies by the screen density and adds 0.5 without truncating, so at density 2.0 a 4dp
     * value gives 8.5px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        // The stroke width is the thickness of both coloured bar segments.
        linePaint.setStrokeWidth(dpToPx(4));

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#1e1e1e"));
        // spToPx uses scaledDensity, so the number text follows the user's font scale as well as
        // the screen density.
        textPaint.setTextSize(spToPx(11));
        textPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        // The three icons are decoded once here and drawn at their decoded size, centred on their
        // anchor points.
        farIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.eventType30Icon);
        midIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.eventType22Icon);
        nearIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.eventType18Icon);
    }

    private float spToPx(float sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the horizontal centre and 10dp above the vertical centre. Every
        // later x is measured from the centre, negative to the left, and y=0 is the first bar's
        // line.
        canvas.translate(getWidth() / 2, getHeight() / 2 - dpToPx(10));

        firstLeftValue = 76;
        firstRightValue = 24;

        String firstLeftTextVal = String.valueOf(firstLeftValue);
        String firstRightTextVal = String.valueOf(firstRightValue);

        // Heights are measured with textPaint, so they follow the 11sp text size used for the
        // numbers.
        Paint tempPaint = textPaint;
        Rect mBounds = new Rect();
        tempPaint.getTextBounds(firstLeftTextVal, 0, firstLeftTextVal.length(), mBounds);
        int firstLeftTextHeight = mBounds.height();
        tempPaint.getTextBounds(firstRightTextVal, 0, firstRightTextVal.length(), mBounds);
        int firstRightTextHeight = mBounds.height();

        // range is the bar length in dp and width is half of it, so the bar runs from -50dp to
        // +50dp.
        int range = 100;
        int width = 50;

        textPaint.setColor(Color.parseColor("#1e1e1e"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The title is centred 10dp above the first bar.
        canvas.drawText(ResourceUtils.getString(StringRes2.matchLineFirstTitle), 0, -dpToPx(10), textPaint);

        float lineLeftStartX = -dpToPx(range / 2);
        // The left share of the 100dp bar is left/(left+right). With 76 and 24 that is 76dp, so
        // split lands at -50 + 76 = 26dp right of centre.
        float split = lineLeftStartX + firstLeftValue * dpToPx(range) / (firstLeftValue + firstRightValue);
        linePaint.setColor(Color.parseColor("#3683ff"));
        // Blue covers the bar from its left end to split, and red covers split to the right end,
        // so the colours meet exactly at the share boundary.
        canvas.drawLine(lineLeftStartX, 0, split, 0, linePaint);
        linePaint.setColor(Color.parseColor("#e15756"));
        canvas.drawLine(split, 0, dpToPx(width), 0, linePaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Right alignment makes the number end 8dp left of the bar's left end, at -58dp. Pushing
        // the baseline down by half the text height plus 1dp puts the middle of the digits near
        // the line at y=0.
        canvas.drawText(firstLeftTextVal, -dpToPx(width + 8), dpToPx(1) + firstLeftTextHeight / 2, textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(firstRightTextVal, dpToPx(width + 8), dpToPx(1) + firstRightTextHeight / 2, textPaint);

        // Left icon centres sit at -95, -120 and -145dp, 25dp apart and starting 45dp beyond the
        // bar end. Subtracting half the bitmap width and height centres each icon on its point and
        // on y=0.
        canvas.drawBitmap(nearIcon, -dpToPx(75 + 20) - nearIcon.getWidth() / 2, -nearIcon.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(midIcon, -dpToPx(75 + 45) - midIcon.getWidth() / 2, -midIcon.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(farIcon, -dpToPx(75 + 70) - farIcon.getWidth() / 2, -farIcon.getHeight() / 2, bitmapPaint);

        // These mirror the left icons at +95, +120 and +145dp.
        canvas.drawBitmap(nearIcon, dpToPx(75 + 20) - nearIcon.getWidth() / 2, -nearIcon.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(midIcon, dpToPx(75 + 45) - midIcon.getWidth() / 2, -midIcon.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(farIcon, dpToPx(75 + 70) - farIcon.getWidth() / 2, -farIcon.getHeight() / 2, bitmapPaint);

        range = 100;
        width = 50;

        // secondTop moves the second row 40dp below the first, which puts its title baseline at
        // 30dp and its bar at 40dp.
        int secondTop = 40;
        secondLeftValue = 48;
        secondRightValue = 11;

        String curLeftTextVal = String.valueOf(secondLeftValue);
        String curRightTextVal = String.valueOf(secondRightValue);
        // The same Rect and the 11sp textPaint are reused, so the heights are measured like the
        // first row's.
        tempPaint.getTextBounds(curLeftTextVal, 0, curLeftTextVal.length(), mBounds);
        int curLeftTextHeight = mBounds.height();
        tempPaint.getTextBounds(curRightTextVal, 0, curRightTextVal.length(), mBounds);
        int curRightTextHeight = mBounds.height();

        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(ResourceUtils.getString(StringRes2.matchLineSecondTitle), 0, dpToPx(secondTop - 10), textPaint);

        lineLeftStartX = -dpToPx(range / 2);
        // 48 * 100dp / 59 is about 81.4dp, so split lands near 31.4dp and blue fills about 81% of
        // the bar.
        split = lineLeftStartX + secondLeftValue * dpToPx(range) / (secondLeftValue + secondRightValue);
        linePaint.setColor(Color.parseColor("#3683ff"));
        canvas.drawLine(lineLeftStartX, dpToPx(secondTop), split, dpToPx(secondTop), linePaint);
        linePaint.setColor(Color.parseColor("#e15756"));
        canvas.drawLine(split, dpToPx(secondTop), dpToPx(width), dpToPx(secondTop), linePaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(curLeftTextVal, -dpToPx(width + 8), dpToPx(secondTop) + dpToPx(1) + curLeftTextHeight / 2, textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(curRightTextVal, dpToPx(width + 8), dpToPx(secondTop) + dpToPx(1) + curRightTextHeight / 2, textPaint);

        // This colour stays on the shared textPaint after onDraw returns, and the next draw sets
        // it back to the darker colour before the first title. Alignment is set before each text
        // draw, so it does not carry over.
        textPaint.setColor(Color.parseColor("#7e7e7e"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The grey labels use the icon centres of ±95, ±120 and ±145dp, so each one sits under one
        // icon. Their baselines follow the second row's numbers.
        canvas.drawText("2", dpToPx(20 + 75), dpToPx(secondTop) + dpToPx(1) + curRightTextHeight / 2, textPaint);
        canvas.drawText("2", dpToPx(45 + 75), dpToPx(secondTop) + dpToPx(1) + curRightTextHeight / 2, textPaint);
        canvas.drawText("2", dpToPx(70 + 75), dpToPx(secondTop) + dpToPx(1) + curRightTextHeight / 2, textPaint);

        canvas.drawText("2", -dpToPx(75 + 20), dpToPx(secondTop) + dpToPx(1) + curLeftTextHeight / 2, textPaint);
        canvas.drawText("2", -dpToPx(75 + 45), dpToPx(secondTop) + dpToPx(1) + curLeftTextHeight / 2, textPaint);
        canvas.drawText("2", -dpToPx(75 + 70), dpToPx(secondTop) + dpToPx(1) + curLeftTextHeight / 2, textPaint);
    }
}
