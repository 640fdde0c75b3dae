/*
 * Builds its layout in code: a bar with a left button, a centred title and a right button, above a
 * NumberPicker wheel. setItems fills the wheel with each option's show text. A button click reads
 * the wheel's current index at that moment and hands the matching option to that button's
 * callback. The left-side setters share one button and the right-side setters share the other, so
 * a later call's text and callback replace the earlier ones.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import bo.PayTypeOption;

/**
 * A one-column wheel picker dialog over PayTypeOption items: a title, the wheel, and two buttons
 * whose callbacks get the picked item.
 */
public class ColumnWheelDialog<T extends PayTypeOption> extends Dialog {

    /** A button callback with the picked item (null when there are no items); the return value is not used. */
    public interface OnClickCallback<T> {
        boolean onClick(View view, T item);
    }

    private final TextView titleView;
    private final TextView leftButton;
    private final TextView rightButton;
    private final NumberPicker wheel;
    /**
     * Held as Object[] because a generic T[] cannot be created; setItems fills it with a copy of
     * the caller's array.
     */
    private Object[] items = new Object[0];

    public ColumnWheelDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        leftButton = new TextView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        rightButton = new TextView(context);
        bar.addView(leftButton);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(rightButton);
        wheel = new NumberPicker(context);
        // Blocks focus on the picker's inner text field, so the wheel only scrolls and its text
        // cannot be edited.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(bar);
        root.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setItems(T[] options) {
        items = options == null ? new Object[0] : options.clone();
        // There is always at least one text, so an empty list still gives the wheel one blank row
        // (range 0..0). Three options give three texts and a range of 0..2.
        String[] texts = new String[Math.max(items.length, 1)];
        texts[0] = "";
        for (int i = 0; i < items.length; i++) {
            texts[i] = ((PayTypeOption) items[i]).getShowText();
        }
        // Displayed values are cleared before the range changes, so the old and possibly shorter
        // text array is never read against the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public void setItems(List<T> options) {
        // The list is copied into a PayTypeOption array, and the unchecked cast to T[] rests on T
        // extending PayTypeOption.
        setItems(options == null ? null : (T[]) options.toArray(new PayTypeOption[0]));
    }

    /** The text size of the title and buttons, in pixels. */
    public void setTextSize(float px) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /** The space above and below the wheel, in pixels. */
    public void setItemVerticalSpace(int px) {
        wheel.setPadding(wheel.getPaddingLeft(), px, wheel.getPaddingRight(), px);
    }

    public void setItemSpace(int px) {
        setItemVerticalSpace(px);
    }

    public void setContentHeight(int px) {
        wheel.setMinimumHeight(px);
    }

    /** NumberPicker always shows three rows; the count is accepted as given. */
    public void setShowCount(int count) {
    }

    @SuppressWarnings("unchecked")
    private T selected() {
        // Null when no items are set, even though the wheel still shows its blank row.
        return items.length == 0 ? null : (T) items[wheel.getValue()];
    }

    private void bind(TextView button, CharSequence text, OnClickCallback<T> callback) {
        button.setText(text);
        // The pick is read when the button is clicked, not when it is bound.
        button.setOnClickListener(v -> callback.onClick(v, selected()));
    }

    public void setCancelButton(CharSequence text, OnClickCallback<T> callback) {
        bind(leftButton, text, callback);
    }

    public void setNegativeButton(CharSequence text, OnClickCallback<T> callback) {
        bind(leftButton, text, callback);
    }

    public void setOKButton(CharSequence text, OnClickCallback<T> callback) {
        bind(rightButton, text, callback);
    }

    public void setPositiveButton(CharSequence text, OnClickCallback<T> callback) {
        bind(rightButton, text, callback);
    }
}
