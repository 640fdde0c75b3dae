// Stand-in for haibin CalendarView's WeekView (library not served): draws the week of the selected
// (or current) day through the app's hooks. Hooks (minified names): p() size hook, r() before
// drawing, w() scheme background, x() selected background, y() the day's text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.List;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void p() {
    }

    protected void r() {
    }

    protected abstract void w(Canvas canvas, b_2 calendar, int x);

    protected abstract boolean x(Canvas canvas, b_2 calendar, int x, boolean hasScheme);

    protected abstract void y(Canvas canvas, b_2 calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureItems(w / 7, h);
        p();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (delegate == null || q == 0) return;
        r();
        List<b_2> days = delegate.weekDays();
        for (int n = 0; n < days.size(); n++) {
            b_2 day = days.get(n);
            boolean selected = day.sameDay(delegate.getSelected());
            if (selected) x(canvas, day, n * q, false);
            y(canvas, day, n * q, false, selected);
        }
    }
}
