package com.fenlelia.vip.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of texts (the bank names of the bank card dialog) that reports the index the wheel stops on.
 */
public class BankListView extends NumberPicker {

    /** Told the index of the text the wheel now shows. */
    public interface LoopListener {
        void onItemSelect(int index);
    }

    public BankListView(Context context) {
        this(context, null);
    }

    public BankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setDataList(List<String> items) {
        String[] texts = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
    }

    public void setInitPosition(int position) {
        if (position >= getMinValue() && position <= getMaxValue()) {
            setValue(position);
        }
    }

    public void setLoopListener(LoopListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelect(newVal));
    }
}
