/*
 * Draws a thin horizontal bar split into three coloured segments whose lengths follow the shares
 * of three numeric strings. onLayout caches the view width and paddings, setValues stores the
 * strings, and onDraw runs drawBar, which paints the background, turns the values into shares of
 * their sum and paints the three segments in order. The bar height is 4 dp, converted to pixels
 * once in init, and the paints and paths are created once and reset on each draw rather than
 * allocated per frame.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.NumberUtils;

public class PercentThreeColorLayout extends View {
    private int barHeight;
    private int separatorWidth;
    private int paddingStartPx;
    private int paddingTopPx;
    private int paddingEndPx;
    /**
     * Cached in onLayout along with the paddings; all are 0 until the first layout pass, so
     * drawing depends on layout having run.
     */
    private int layoutWidth;
    private Context context;
    private Paint backgroundPaint;
    private Paint firstPaint;
    private Paint secondPaint;
    private Path firstPath;
    private Path secondPath;

    /**
     * Raw strings from setValues; they are parsed on every draw, not when set.
     */
    private String firstValue;
    private String secondValue;
    private String thirdValue;

    // 颜色分离
    private int firstColor = 0xFFF6B32D;
    private int secondColor = 0xFF477ED8;
    private int thirdColor = 0xFF38B7AD;

    public PercentThreeColorLayout(Context context) {
        super(context);
        init();
    }

    public PercentThreeColorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PercentThreeColorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 4 dp at density 2.625 gives
     * 10.5 + 0.5 = 11 px. Returns 0 when context is not set.
     */
    private int dpToPx(float dp) {
        if (context == null) return 0;
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fills from the start padding to a width equal to the first share of the inner width (layout
     * width minus both paddings); skipped when the share is 0.
     */
    private void drawFirstSegment(Canvas canvas, float firstPercent) {
        if (firstPercent == 0) {
            return;
        }
        float firstWidth = (float) (layoutWidth - paddingStartPx - paddingEndPx) * firstPercent;

        // Draw first shape (复用Path对象)
        firstPath.reset();
        firstPath.moveTo(paddingStartPx, paddingTopPx); // Start (top-left)
        firstPath.lineTo(firstWidth, paddingTopPx); // Top edge
        firstPath.lineTo(firstWidth, paddingTopPx + barHeight); // Right edge
        firstPath.lineTo(paddingStartPx, paddingTopPx + barHeight); // Bottom edge
        firstPath.close(); // Close (left edge)

        // Fill first shape
        firstPaint.setShader(createGradient(paddingStartPx, paddingTopPx, (int) firstWidth, paddingTopPx + barHeight, firstColor, firstColor));
        // Start and end gradient colours are equal, so the shader gives a solid fill.
        canvas.drawPath(firstPath, firstPaint);
    }

    /**
     * Paints from the end of the first segment to the end padding, the whole rest of the bar; the
     * third segment is drawn afterwards over its right part, so the visible second segment is the
     * part left between them.
     */
    private void drawSecondSegment(Canvas canvas, float firstPercent, float secondPercent) {
        if (secondPercent == 0) {
            return;
        }
        float firstWidth = (float) (layoutWidth - paddingStartPx - paddingEndPx) * firstPercent;
        // Draw second shape (复用Path对象)
        secondPath.reset();
        secondPath.moveTo(firstWidth, paddingTopPx + barHeight); // Start (bottom-left)
        secondPath.lineTo(firstWidth, paddingTopPx); // Left edge
        secondPath.lineTo(layoutWidth - paddingEndPx, paddingTopPx); // Top edge
        secondPath.lineTo(layoutWidth - paddingEndPx, paddingTopPx + barHeight); // Right edge
        secondPath.close(); // Close (bottom edge)
        // Fill second shape
        secondPaint.setShader(createGradient((int) firstWidth, paddingTopPx, layoutWidth - paddingEndPx, paddingTopPx + barHeight, secondColor, secondColor));
        canvas.drawPath(secondPath, secondPaint);
    }

    /**
     * Measures the third share back from the right end and reuses secondPath and secondPaint,
     * which works because the second segment has already been drawn. Example with width 100, no
     * padding and values 2, 1, 1: shares 0.5, 0.25, 0.25; first covers 0 to 50, second 50 to 100
     * and third 75 to 100, so 50 to 75 keeps the second colour.
     */
    private void drawThirdSegment(Canvas canvas, float thirdPercent) {
        if (thirdPercent == 0) {
            return;
        }
        float firstWidth = layoutWidth - (layoutWidth - paddingStartPx - paddingEndPx) * thirdPercent;
        // Draw third shape
        secondPath.reset();
        secondPath.moveTo(firstWidth, paddingTopPx + barHeight); // Start (bottom-left)
        secondPath.lineTo(firstWidth, paddingTopPx); // Left edge
        secondPath.lineTo(layoutWidth - paddingEndPx, paddingTopPx); // Top edge
        secondPath.lineTo(layoutWidth - paddingEndPx, paddingTopPx + barHeight); // Right edge
        secondPath.close(); // Close (bottom edge)
        // Fill third shape
        secondPaint.setShader(createGradient((int) firstWidth, paddingTopPx, layoutWidth - paddingEndPx, paddingTopPx + barHeight, thirdColor, thirdColor));
        canvas.drawPath(secondPath, secondPaint);
    }

    private void drawBar(Canvas canvas) {
        float top = getPaddingTop();
        // Draw background
        Rect bgRect = new Rect(getPaddingStart(), (int) top, layoutWidth - paddingEndPx, barHeight);
        // The background colour is set on every draw, replacing the one given in init.
        backgroundPaint.setColor(0XFFF6F7F9);
        canvas.drawRect(bgRect, backgroundPaint);
        float firstPercent;
        float secondPercent;
        float thirdPercent;
        float firstValueF = NumberUtils.parseFloat(firstValue);
        float secondValueF = NumberUtils.parseFloat(secondValue);
        float thirdValueF = NumberUtils.parseFloat(thirdValue);
        // When all three values are zero, only the background is drawn, and the division by a zero
        // sum below is avoided.
        if (firstValueF == 0 && secondValueF == 0 && thirdValueF == 0) {
            return;
        }
        float sum = firstValueF + secondValueF + thirdValueF;
        firstPercent = firstValueF / sum;
        secondPercent = secondValueF / sum;
        thirdPercent = thirdValueF / sum;
        // Order matters: the third segment must follow the second because it paints over the
        // second's right end.
        drawFirstSegment(canvas, firstPercent);
        drawSecondSegment(canvas, firstPercent, secondPercent);
        drawThirdSegment(canvas, thirdPercent);
    }

    private LinearGradient createGradient(int x1, int y1, int x2, int y2, int startColor, int endColor) {
        return new LinearGradient(x1, y1, x2, y2, startColor, endColor, Shader.TileMode.CLAMP);
    }

    /**
     * Called from every constructor; the paints and paths created here are reused by every draw.
     */
    private void init() {
        context = getContext();

        // Initialize objects only once
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0XFFE7F0FC);
        backgroundPaint.setAntiAlias(true);

        firstPaint = new Paint();
        firstPaint.setStyle(Paint.Style.FILL);
        firstPaint.setAntiAlias(true);

        secondPaint = new Paint();
        secondPaint.setAntiAlias(true);

        firstPath = new Path();
        secondPath = new Path();

        separatorWidth = dpToPx(1f);

        barHeight = dpToPx(4);


    }

    /**
     * Only stores the strings; nothing here requests a redraw, so the bar shows them at the view's
     * next draw.
     */
    public void setValues(String primary, String secondary, String tertiary) {
        this.firstValue = primary;
        this.secondValue = secondary;
        this.thirdValue = tertiary;
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        // The parameter is marked @Nullable, so a null canvas returns without drawing.
        if (canvas == null) return;
        drawBar(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Caches the size and paddings that the draw methods read.
        layoutWidth=getWidth();
        paddingStartPx=getPaddingStart();
        paddingTopPx=getPaddingTop();
        paddingEndPx=getPaddingEnd();
    }
}
