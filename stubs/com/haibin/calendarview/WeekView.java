// Stand-in for haibin CalendarView's WeekView (library not served): draws the week of the selected
// (or current) day through the app's hooks. Hooks: p() size hook (minified name), onPreviewHook()
// before drawing, onDrawScheme() scheme background, onDrawSelected() selected background, onDrawText()
// the day's text.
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

    protected void onPreviewHook() {
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureItems(w / 7, h);
        p();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (delegate == null || mItemWidth == 0) return;
        onPreviewHook();
        List<Calendar> days = delegate.weekDays();
        for (int n = 0; n < days.size(); n++) {
            Calendar day = days.get(n);
            boolean selected = day.sameDay(delegate.getSelected());
            if (selected) onDrawSelected(canvas, day, n * mItemWidth, false);
            onDrawText(canvas, day, n * mItemWidth, false, selected);
        }
    }
}
