/*
 * A LinearLayout that works as a toggle: a click flips its selected state, and setSelected tells
 * the listener of each call, whether the call comes from a click or from code.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout that flips its selected state on each click and tells its listener of every change.
 */
public class SelectLinearLayout extends LinearLayout {

    public interface onSeclectedListener {
        void onSelected(boolean isSelected);
    }

    private onSeclectedListener listener;

    public SelectLinearLayout(Context context) {
        this(context, null);
    }

    public SelectLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A view keeps one click listener, so calling setOnClickListener later replaces this
        // toggling.
        setOnClickListener(v -> setSelected(!isSelected()));
    }

    public void setListener(onSeclectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        // The listener hears every call, even one that sets the state it already has; with no
        // listener set, the call only changes the state.
        super.setSelected(selected);
        if (listener != null) {
            listener.onSelected(selected);
        }
    }
}
