package com.fenlelia.vip.common.widget.picker.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The date picker view that listener.OnDatePickedListener reports picked dates from.
 */
public class BaseDatePickerView extends FrameLayout {

    public BaseDatePickerView(Context context) {
        super(context);
    }
}
