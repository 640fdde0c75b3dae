// Stand-in for haibin CalendarView's CalendarView (library not served): shows one month at a time
// within an optional date range, moves between months, and reports the month shown and the day
// picked; an intercept listener may block days. Minified methods: m() go to today, o() next month,
// p() previous month, q(...) set the range, s(...) selected colours, t(...) scheme colours.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends FrameLayout {

    /** Day picked (a) or a day outside the range touched (b). */
    public interface j_2 {
        void a(b_2 calendar, boolean isClick);

        void b(b_2 calendar);
    }

    /** a(day) true blocks the day; b(day, isClick) hears a blocked day's tap. */
    public interface f_2 {
        boolean a(b_2 calendar);

        void b(b_2 calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private j_2 selectListener;
    private f_2 interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private int shownYear;
    private int shownMonth;
    private b_2 selected;
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;
    private int selectedBg = 0xFFF26161;
    private int selectedText = 0xFFFFFFFF;
    private int schemeBg = 0x20F26161;
    private int schemeText = 0xFF333333;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        shownYear = now.get(Calendar.YEAR);
        shownMonth = now.get(Calendar.MONTH) + 1;
        monthView = new DayGrid(context);
        monthView.delegate = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The month view used when the layout names none: the day number in the state's paint. */
    private static final class DayGrid extends MonthView {
        DayGrid(Context context) {
            super(context);
        }

        @Override
        protected void w(Canvas canvas, b_2 calendar, int x, int y) {
        }

        @Override
        protected boolean x(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + q / 2f, y + p / 2f, Math.min(p, q) / 2f - 2, i);
            return false;
        }

        @Override
        protected void y(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            android.graphics.Paint paint = isSelected ? k : f(calendar) || !calendar.q() ? c : calendar.p() ? l : b;
            canvas.drawText(String.valueOf(calendar.d()), x + q / 2f, y + r, paint);
        }
    }

    public void setOnCalendarSelectListener(j_2 listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(f_2 listener) {
        interceptListener = listener;
        monthView.invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return shownYear;
    }

    public int getCurMonth() {
        return shownMonth;
    }

    b_2 getSelected() {
        return selected;
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    boolean isBlocked(b_2 day) {
        return day.key() < minKey || day.key() > maxKey || (interceptListener != null && interceptListener.a(day));
    }

    private b_2 make(Calendar cal, int shownMonthValue) {
        Calendar today = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);
        boolean isToday = y == today.get(Calendar.YEAR) && m == today.get(Calendar.MONTH) + 1
                && d == today.get(Calendar.DAY_OF_MONTH);
        return new b_2(y, m, d, cal.get(Calendar.DAY_OF_WEEK) - 1, isToday, m == shownMonthValue);
    }

    /** The 42 days of the grid, Sunday first, from the shown month's first week. */
    List<b_2> monthDays() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(shownYear, shownMonth - 1, 1);
        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - 1));
        List<b_2> days = new ArrayList<>(42);
        for (int n = 0; n < 42; n++) {
            days.add(make(cal, shownMonth));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    List<b_2> weekDays() {
        Calendar cal = Calendar.getInstance();
        if (selected != null) {
            cal.clear();
            cal.set(selected.m(), selected.g() - 1, selected.d());
        }
        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - 1));
        int month = cal.get(Calendar.MONTH) + 1;
        List<b_2> days = new ArrayList<>(7);
        for (int n = 0; n < 7; n++) {
            days.add(make(cal, month));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    void onDayClicked(b_2 day) {
        if (day.key() < minKey || day.key() > maxKey) {
            if (selectListener != null) selectListener.b(day);
            return;
        }
        if (interceptListener != null && interceptListener.a(day)) {
            interceptListener.b(day, true);
            return;
        }
        select(day, true);
    }

    private void select(b_2 day, boolean isClick) {
        selected = day;
        if (day.g() != shownMonth || day.m() != shownYear) {
            showMonth(day.m(), day.g());
        }
        monthView.invalidate();
        if (selectListener != null) selectListener.a(day, isClick);
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        monthView.invalidate();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private boolean monthInRange(int year, int month) {
        int first = key(year, month, 1);
        int last = key(year, month, 31);
        return last >= minKey && first <= maxKey;
    }

    /** Shows the previous month, if it is within the range. */
    public void p(boolean smooth) {
        int y = shownMonth == 1 ? shownYear - 1 : shownYear;
        int m = shownMonth == 1 ? 12 : shownMonth - 1;
        if (monthInRange(y, m)) showMonth(y, m);
    }

    /** Shows the next month, if it is within the range. */
    public void o(boolean smooth) {
        int y = shownMonth == 12 ? shownYear + 1 : shownYear;
        int m = shownMonth == 12 ? 1 : shownMonth + 1;
        if (monthInRange(y, m)) showMonth(y, m);
    }

    /** Goes to today and selects it (not as a click). */
    public void m() {
        Calendar today = Calendar.getInstance();
        b_2 day = make(today, today.get(Calendar.MONTH) + 1);
        if (isBlocked(day)) {
            showMonth(day.m(), day.g());
            return;
        }
        select(day, false);
    }

    /** Sets the range of days that can be picked. */
    public void q(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
        if (minKey > maxKey) {
            int t = minKey;
            minKey = maxKey;
            maxKey = t;
        }
        monthView.invalidate();
    }

    /** Selected day colours: background, text, and the other text of a selected day. */
    public void s(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        selectedBg = selectedThemeColor;
        selectedText = selectedTextColor;
        monthView.applyColors(selectedBg, selectedText, schemeBg, schemeText);
    }

    /** Scheme (marked day) colours: background and text. */
    public void t(int schemeColor, int schemeTextColor) {
        schemeBg = schemeColor;
        schemeText = schemeTextColor;
        monthView.applyColors(selectedBg, selectedText, schemeBg, schemeText);
    }
}
