// Stand-in for jsc wheel's WheelItemView (jsc.kit.wheel.base, not served): a vertical wheel of the
// items' texts with the selected one between two mask lines; a drag scrolls it and it settles on
// the nearest item.
package jsc.kit.wheel.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import bo.PayTypeOption;

public class WheelItemView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PayTypeOption[] items = new PayTypeOption[0];
    private int itemVerticalSpace;
    private int totalOffsetX;
    private float offsetY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator settle;

    public WheelItemView(Context context) {
        this(context, null);
    }

    public WheelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.DKGRAY);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
        itemVerticalSpace = (int) (16 * density);
    }

    /**
     * Takes the app's PayTypeOption array, where the library's WheelItemView takes IWheelItem
     * items; each entry is still shown through getShowText.
     */
    public void setItems(PayTypeOption[] items) {
        this.items = items == null ? new PayTypeOption[0] : items;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        requestLayout();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setItemVerticalSpace(int space) {
        itemVerticalSpace = space;
        requestLayout();
    }

    public void setMaskLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTotalOffsetX(int offsetX) {
        totalOffsetX = offsetX;
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent + itemVerticalSpace;
    }

    public int getSelectedIndex() {
        if (items.length == 0) return 0;
        int index = Math.round(offsetY / itemHeight());
        return Math.max(0, Math.min(items.length - 1, index));
    }

    /** True while the wheel is dragged or still settling. */
    public boolean isScrolling() {
        return dragging || (settle != null && settle.isRunning());
    }

    /** Selects the item at index, scrolling to it when smoothly. */
    public void setSelectedIndex(int index, boolean smoothly) {
        if (items.length == 0) return;
        float target = Math.max(0, Math.min(items.length - 1, index)) * itemHeight();
        if (settle != null) settle.cancel();
        if (!smoothly) {
            offsetY = target;
            invalidate();
            return;
        }
        settle = ValueAnimator.ofFloat(offsetY, target);
        settle.setDuration(200);
        settle.addUpdateListener(a -> {
            offsetY = (float) a.getAnimatedValue();
            invalidate();
        });
        settle.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f + totalOffsetX;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < items.length; i++) {
            float y = centerY + i * h - offsetY;
            if (y < -h || y > getHeight() + h) continue;
            String text = items[i] == null ? "" : items[i].getShowText();
            canvas.drawText(text == null ? "" : text, cx, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.length == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) settle.cancel();
                dragging = true;
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY += lastY - event.getY();
                offsetY = Math.max(0, Math.min((items.length - 1) * itemHeight(), offsetY));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Settling only moves the wheel to the nearest item and tells no one, whereas the
                // library's view can report the new selection to an OnSelectedListener.
                setSelectedIndex(getSelectedIndex(), true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
