/*
 * Builds a date picker dialog in code: two text buttons around a title, over three NumberPicker
 * wheels. Its state is the wheels plus the min and max calendars. setSelectedDate loads a date
 * into the wheels, then applyRange narrows the month and day wheels to what min and max allow for
 * the picked year and month. Moving the year or month wheel reruns applyRange, and each button
 * click reads the wheels through getSelectedDate.
 */
package com.fenlelia.vip.baselib.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker dialog of wheels: year, month and day, or year and month only in mode 1. The two
 * buttons hand the picked date to their listeners; the wheels stay within the range given by
 * setDateRange.
 */
public class DateTimeWheelDialog extends Dialog {

    /** A button listener; the return value is not used. */
    public interface DateSelectListener {
        boolean onDateSelected(View v, @NonNull Date date);
    }

    /** A button listener; the return value is not used. */
    public interface OnDateClickListener {
        boolean onClick(View view, @NonNull Date date);
    }

    /** A button listener; the return value is not used. */
    public interface ButtonClickListener {
        boolean onClick(View v, @NonNull Date date);
    }

    private interface Action {
        void run(View v, Date date);
    }

    private final TextView titleView;
    private final TextView leftButton;
    private final TextView rightButton;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private Calendar min;
    private Calendar max;

    public DateTimeWheelDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        leftButton = new TextView(activity);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        rightButton = new TextView(activity);
        bar.addView(leftButton);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(rightButton);
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(activity);
        monthPicker = new NumberPicker(activity);
        dayPicker = new NumberPicker(activity);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);
        root.addView(bar);
        root.addView(wheels);
        setContentView(root);
        Calendar now = Calendar.getInstance();
        min = Calendar.getInstance();
        // The default range runs from the first of January ten years back to today; the time of
        // day taken from getInstance is kept but never read.
        min.set(now.get(Calendar.YEAR) - 10, Calendar.JANUARY, 1);
        max = now;
        // Only the year and month wheels need this listener, because the day wheel's bounds depend
        // on them and not the other way round.
        NumberPicker.OnValueChangeListener clamp = (picker, oldVal, newVal) -> applyRange();
        yearPicker.setOnValueChangedListener(clamp);
        monthPicker.setOnValueChangedListener(clamp);
        setSelectedDate(now.getTime());
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Mode 1 shows year and month only; any other mode shows the day too. */
    public void setMode(int mode) {
        dayPicker.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setDisplayMode(int mode) {
        setMode(mode);
    }

    public void setShowType(int type) {
        setMode(type);
    }

    /** The buttons and title get half the given size, in pixels, as their text size. */
    public void setTextSize(int px) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px / 2f);
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, px / 2f);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, px / 2f);
    }

    public void setItemSize(int px) {
        setTextSize(px);
    }

    /** Limits the wheels to the days from start to end; keepSelection keeps a selection inside. */
    public void setDateRange(Date start, Date end, boolean keepSelection) {
        min = Calendar.getInstance();
        min.setTime(start);
        max = Calendar.getInstance();
        max.setTime(end);
        // The current wheel date is read before the new bounds reach the wheels.
        Date selected = getSelectedDate();
        // Start and end are compared as full instants, while the wheels hold whole days; with
        // keepSelection false the old date is loaded as is, and the new wheel bounds then keep it
        // within range.
        if (keepSelection && selected.before(start)) {
            selected = start;
        } else if (keepSelection && selected.after(end)) {
            selected = end;
        }
        setSelectedDate(selected);
    }

    public void setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The year wheel spans min's year to max's year; Math.max keeps the maximum from falling
        // below the minimum when end's year is earlier than start's.
        yearPicker.setMinValue(min.get(Calendar.YEAR));
        yearPicker.setMaxValue(Math.max(min.get(Calendar.YEAR), max.get(Calendar.YEAR)));
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        // Month and day get their widest bounds first, so the date's values can be set before
        // applyRange narrows them.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        applyRange();
    }

    private void applyRange() {
        int year = yearPicker.getValue();
        // Example: with min on 15 March of year Y and max in a later year, picking year Y limits
        // the month wheel to 3..12; with max on 10 May of year Z, picking year Z limits it to
        // 1..5.
        monthPicker.setMinValue(year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12);
        Calendar month = Calendar.getInstance();
        month.clear();
        // The month is read after its new bounds are set; clear drops the time so getActualMaximum
        // sees only the year and month, for example 29 for February in a leap year.
        month.set(year, monthPicker.getValue() - 1, 1);
        int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean minMonth = year == min.get(Calendar.YEAR) && monthPicker.getValue() == min.get(Calendar.MONTH) + 1;
        boolean maxMonth = year == max.get(Calendar.YEAR) && monthPicker.getValue() == max.get(Calendar.MONTH) + 1;
        dayPicker.setMinValue(minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1);
        // In max's own month the day stops at max's day, capped by the month length: with max on
        // 10 May the May wheel gives 1..10, and in March of year Y, with min on 15 March, it gives
        // 15..31.
        dayPicker.setMaxValue(maxMonth ? Math.min(lastDay, max.get(Calendar.DAY_OF_MONTH)) : lastDay);
    }

    /** The picked day, at midnight. */
    public Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return calendar.getTime();
    }

    private void bind(TextView button, String text, Action action) {
        button.setText(text);
        // The date is read at click time, so the listener gets what the wheels show then, not what
        // they showed at bind time.
        button.setOnClickListener(v -> action.run(v, getSelectedDate()));
    }

    public void setCancelButton(String text, DateSelectListener listener) {
        // Each setter replaces the button's listener, so the last of the cancel or negative
        // setters called for the left button wins.
        bind(leftButton, text, listener::onDateSelected);
    }

    public void setConfirmButton(String text, DateSelectListener listener) {
        bind(rightButton, text, listener::onDateSelected);
    }

    public void setCancelButton(String text, OnDateClickListener listener) {
        bind(leftButton, text, listener::onClick);
    }

    public void setOkButton(String text, OnDateClickListener listener) {
        bind(rightButton, text, listener::onClick);
    }

    public void setNegativeButton(String text, ButtonClickListener listener) {
        bind(leftButton, text, listener::onClick);
    }

    public void setPositiveButton(String text, ButtonClickListener listener) {
        bind(rightButton, text, listener::onClick);
    }
}
