// Stand-in for haibin CalendarView's CalendarView (library not served): shows one month at a time
// within an optional date range, moves between months, and reports the month shown and the day
// picked; an intercept listener may block days. Minified method: t(...) scheme colours.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's CalendarView, which pages months in a ViewPager beside a week bar, this
 * stub draws one month grid and swaps months in place without animation.
 */
public class CalendarView extends FrameLayout {

    /** Day picked, or a day outside the range touched. */
    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);

        void onCalendarOutOfRange(Calendar calendar);
    }

    /** onCalendarIntercept(day) true blocks the day; onCalendarInterceptClick(day, isClick) hears a blocked day's tap. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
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
        java.util.Calendar now = java.util.Calendar.getInstance();
        shownYear = now.get(java.util.Calendar.YEAR);
        shownMonth = now.get(java.util.Calendar.MONTH) + 1;
        // The month view is always this built-in DayGrid; unlike the library, layout attributes
        // that name a custom month or week view class are not read.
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
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemHeight, mItemWidth) / 2f - 2, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            android.graphics.Paint paint = isSelected ? mSelectTextPaint : onCalendarIntercept(calendar) || !calendar.isCurrentMonth() ? mOtherMonthTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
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

    Calendar getSelected() {
        return selected;
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    boolean isBlocked(Calendar day) {
        return day.key() < minKey || day.key() > maxKey || (interceptListener != null && interceptListener.onCalendarIntercept(day));
    }

    private Calendar make(java.util.Calendar cal, int shownMonthValue) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        int y = cal.get(java.util.Calendar.YEAR);
        int m = cal.get(java.util.Calendar.MONTH) + 1;
        int d = cal.get(java.util.Calendar.DAY_OF_MONTH);
        boolean isToday = y == today.get(java.util.Calendar.YEAR) && m == today.get(java.util.Calendar.MONTH) + 1
                && d == today.get(java.util.Calendar.DAY_OF_MONTH);
        return new Calendar(y, m, d, cal.get(java.util.Calendar.DAY_OF_WEEK) - 1, isToday, m == shownMonthValue);
    }

    /** The 42 days of the grid, Sunday first, from the shown month's first week. */
    List<Calendar> monthDays() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(shownYear, shownMonth - 1, 1);
        cal.add(java.util.Calendar.DAY_OF_MONTH, -(cal.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> days = new ArrayList<>(42);
        for (int n = 0; n < 42; n++) {
            days.add(make(cal, shownMonth));
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    List<Calendar> weekDays() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        if (selected != null) {
            cal.clear();
            cal.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        }
        cal.add(java.util.Calendar.DAY_OF_MONTH, -(cal.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        int month = cal.get(java.util.Calendar.MONTH) + 1;
        List<Calendar> days = new ArrayList<>(7);
        for (int n = 0; n < 7; n++) {
            days.add(make(cal, month));
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    void onDayClicked(Calendar day) {
        if (day.key() < minKey || day.key() > maxKey) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        select(day, true);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        if (day.getMonth() != shownMonth || day.getYear() != shownYear) {
            showMonth(day.getYear(), day.getMonth());
        }
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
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
    public void scrollToPre(boolean smooth) {
        // smooth is ignored, so the month switches at once, whereas the library animates the page
        // change when it is true.
        int y = shownMonth == 1 ? shownYear - 1 : shownYear;
        int m = shownMonth == 1 ? 12 : shownMonth - 1;
        if (monthInRange(y, m)) showMonth(y, m);
    }

    /** Shows the next month, if it is within the range. */
    public void scrollToNext(boolean smooth) {
        // As in scrollToPre, smooth is ignored and the switch is immediate.
        int y = shownMonth == 12 ? shownYear + 1 : shownYear;
        int m = shownMonth == 12 ? 1 : shownMonth + 1;
        if (monthInRange(y, m)) showMonth(y, m);
    }

    /** Goes to today and selects it (not as a click). */
    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        Calendar day = make(today, today.get(java.util.Calendar.MONTH) + 1);
        if (isBlocked(day)) {
            showMonth(day.getYear(), day.getMonth());
            return;
        }
        select(day, false);
    }

    /** Sets the range of days that can be picked. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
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
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        // selectedLunarTextColor is ignored because no lunar text is drawn here; the library
        // applies it to the selected day's lunar text.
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
