package com.fenlelia.vip.baselib.widget.countryCodePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.fenlelia.vip.baselib.data.UserAreaNo;

import java.util.List;

/**
 * The wheel of the area code picker and of the bank card dialog: shows one text per entry (an
 * area as "name +code", any other entry as its text) and reports the index the wheel stops on.
 */
public class CommonLoopView extends NumberPicker {

    /** Told the index of the entry the wheel now shows. */
    public interface LoopListener {
        void onItemSelect(int index);
    }

    public CommonLoopView(Context context) {
        this(context, null);
    }

    public CommonLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setDataList(List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof UserAreaNo
                    ? ((UserAreaNo) item).getZhName() + " +" + ((UserAreaNo) item).getStateCode() : String.valueOf(item);
        }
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
