/*
 * Wraps a display string as a PayTypeOption.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.annotation.Nullable;

import bo.PayTypeOption;

public class TimeStringWheel implements PayTypeOption {
    private String text;

    public TimeStringWheel(String text) {
        this.text = text;
    }

    public String getText() {
        // getText turns null into an empty string, while getShowText returns the raw field, which
        // may be null.
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }


    @Override
    public String getShowText() {
        return text;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Delegates to Object.equals, so two wheels are equal only when they are the same
        // instance.
        return super.equals(obj);
    }
}
