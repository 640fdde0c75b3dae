// Stand-in for haibin CalendarView's MonthView (library not served): draws the shown month as six
// rows of seven days through the app's hooks, and picks a day on a tap. Hooks: onPreviewHook() before
// drawing, onLoopStart(x, y) before each day, onDrawScheme() scheme background, onDrawSelected()
// selected background (true to draw the scheme too), onDrawText() the day's text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.List;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onLoopStart(int x, int y) {
    }

    protected void onPreviewHook() {
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureItems(w / 7, h / 6);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width == 0) width = (int) (320 * getResources().getDisplayMetrics().density);
        int itemHeight = (int) (44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(itemHeight * 6, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (delegate == null || mItemWidth == 0) return;
        onPreviewHook();
        List<Calendar> days = delegate.monthDays();
        for (int n = 0; n < days.size(); n++) {
            Calendar day = days.get(n);
            int x = (n % 7) * mItemWidth;
            int y = (n / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean selected = day.sameDay(delegate.getSelected());
            if (selected) onDrawSelected(canvas, day, x, y, false);
            onDrawText(canvas, day, x, y, false, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (delegate == null || mItemWidth == 0 || mItemHeight == 0) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            List<Calendar> days = delegate.monthDays();
            if (index >= 0 && index < days.size()) delegate.onDayClicked(days.get(index));
            performClick();
        }
        return true;
    }
}
