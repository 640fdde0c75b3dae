package com.fenlelia.vip.common.widget.picker.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ui.wheel.WheelItem;

/**
 * A wheel of items to choose one from (the platform number picker showing the items' texts: a
 * WheelItem's getWheelText(), else toString()). The look setters apply what the platform picker
 * can show: text size and colour, wrapping and divider height.
 */
public class WheelView<T> extends NumberPicker {
    private final List<T> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            T item = data.get(i);
            texts[i] = item instanceof WheelItem ? ((WheelItem) item).getWheelText() : String.valueOf(item);
        }
        setDisplayedValues(texts);
        setValue(0);
    }

    public List<T> getData() {
        return data;
    }

    public T getSelectedItemData() {
        int i = getValue();
        return i >= 0 && i < data.size() ? data.get(i) : null;
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size()) {
            setValue(position);
        }
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /** Size in dp when isDp, else in pixels. */
    public void setTextSize(float size, boolean isDp) {
        setTextSize(isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics()) : size);
    }

    public void setAutoFitTextSize(boolean autoFit) {
    }

    public void setLineSpacing(float spacing, boolean isDp) {
    }

    public void setVisibleItems(int count) {
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
    }

    public void setResetSelectedPosition(boolean reset) {
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** The platform picker draws every item in the selected colour. */
    public void setNormalItemTextColorRes(int colorRes) {
    }

    public void setShowDivider(boolean show) {
        if (!show) {
            setSelectionDividerHeight(0);
        }
    }

    /** The platform picker keeps its own divider colour. */
    public void setDividerColor(int color) {
    }

    public void setDividerColorRes(int colorRes) {
        setDividerColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setDividerHeight(float height) {
        setDividerHeight(height, false);
    }

    public void setDividerHeight(float height, boolean isDp) {
        float px = isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()) : height;
        setSelectionDividerHeight(Math.max(1, Math.round(px)));
    }
}
