/*
 * Wraps one WheelView that fills the width and passes data, selection and look settings on to it.
 * The change listener turns the wheel's old and new values into a six-argument ValueChangeListener
 * call, looking up both items by position in the wheel's current data.
 */
package com.fenlelia.vip.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenlelia.vip.common.widget.picker.wheel.WheelView;

import java.util.List;

import listener.ValueChangeListener;

/** A one-column option picker: a WheelView of the options, reporting each change to its listener. */
public class OptionPickerView<T> extends FrameLayout {
    private final WheelView<T> wheel1;

    public OptionPickerView(Context context) {
        this(context, null);
    }

    public OptionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in code, so layout attributes never reach the wheel. Callers style it through
        // the setters below or through getOptionsWv1.
        wheel1 = new WheelView<>(context);
        addView(wheel1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public WheelView<T> getOptionsWv1() {
        return wheel1;
    }

    public void setData(List<T> data) {
        // WheelView copies the list and moves the selection back to position 0.
        wheel1.setData(data);
    }

    public void setOpt1SelectedPosition(int position) {
        // WheelView ignores positions outside the data, so the selection stays as it was.
        wheel1.setSelectedItemPosition(position);
    }

    public T getOpt1SelectedData() {
        // Returns null when the data is empty.
        return wheel1.getSelectedItemData();
    }

    /** Called with (new position, its item, old position, old item, -1, null). */
    public void setOnOptionsSelectedListener(ValueChangeListener<T> listener) {
        // Replaces any listener set earlier. With a null listener, changes still arrive here but
        // are not reported.
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            List<T> data = wheel1.getData();
            // The old position is bounds-checked, so an out-of-range old value reports a null
            // item. For example, moving from 2 to 3 over [a, b, c, d] reports (3, d, 2, c, -1,
            // null).
            T old = oldVal >= 0 && oldVal < data.size() ? data.get(oldVal) : null;
            if (listener != null) {
                listener.onValuesChanged(newVal, wheel1.getSelectedItemData(), oldVal, old, -1, null);
            }
        });
    }

    public void setTextSize(float size, boolean isDp) {
        // With isDp the size is converted from dp, so 16 at density 2 becomes 32 px.
        wheel1.setTextSize(size, isDp);
    }

    public void setAutoFitTextSize(boolean autoFit) {
        wheel1.setAutoFitTextSize(autoFit);
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        wheel1.setLineSpacing(spacing, isDp);
    }

    public void setVisibleItems(int count) {
        wheel1.setVisibleItems(count);
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        wheel1.setTextBoundaryMargin(margin, isDp);
    }

    public void setResetSelectedPosition(boolean reset) {
        wheel1.setResetSelectedPosition(reset);
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        wheel1.setSelectedItemTextColorRes(colorRes);
    }

    public void setNormalItemTextColorRes(int colorRes) {
        wheel1.setNormalItemTextColorRes(colorRes);
    }

    public void setShowDivider(boolean show) {
        wheel1.setShowDivider(show);
    }

    public void setDividerColorRes(int colorRes) {
        wheel1.setDividerColorRes(colorRes);
    }

    public void setDividerHeight(float height) {
        wheel1.setDividerHeight(height);
    }
}
