/*
 * Caps a text view at six lines or lets it show all of them, with the expanded or collapsed state
 * read from and written to a bound StatusHolder. bindStatus and setContent both reapply the stored
 * state. A click flips the state only when toggle is on, and then notifies the listener.
 */
package com.fenlelia.vip.common.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import richtext.ExpandState;
import richtext.StatusHolder;

/**
 * Post text that shows its first lines until expanded. The state lives on the bound item so a
 * recycled row keeps it. A tap reports the state to the listener; with toggle on, the tap also
 * expands or collapses the text itself.
 */
public class ExpandableTextView extends AppCompatTextView {
    /**
     * This is the line cap while collapsed, and END ellipsizing marks where the text is cut.
     */
    private static final int COLLAPSED_LINES = 6;

    public interface OnExpandStateListener {
        void onExpandStateChanged(ExpandState state);
    }

    public interface OnExpandListener extends OnExpandStateListener {
    }

    private StatusHolder holder;
    private OnExpandStateListener listener;
    private boolean toggle;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            // With no holder, or a holder whose status is null, this is STATUS_CONTRACT.
            ExpandState state = currentState();
            if (toggle) {
                // For example, on a collapsed row STATUS_CONTRACT becomes STATUS_EXPAND, is stored
                // in the holder, and then lifts the line cap.
                state = state == ExpandState.STATUS_EXPAND ? ExpandState.STATUS_CONTRACT : ExpandState.STATUS_EXPAND;
                if (holder != null) {
                    holder.setStatus(state);
                }
                apply(state);
            }
            // With toggle off the listener gets the unchanged current state, so it must act on the
            // tap itself.
            if (listener != null) {
                listener.onExpandStateChanged(state);
            }
        });
    }

    public void setOnExpandStateListener(OnExpandStateListener listener, boolean toggle) {
        this.listener = listener;
        this.toggle = toggle;
    }

    public void setExpandListener(OnExpandListener listener, boolean toggle) {
        setOnExpandStateListener(listener, toggle);
    }

    public void bindStatus(StatusHolder holder) {
        this.holder = holder;
        apply(currentState());
    }

    public void bindExpandState(StatusHolder holder) {
        bindStatus(holder);
    }

    public void setContent(String content) {
        setText(content);
        apply(currentState());
    }

    private ExpandState currentState() {
        ExpandState state = holder == null ? null : holder.getStatus();
        return state == null ? ExpandState.STATUS_CONTRACT : state;
    }

    private void apply(ExpandState state) {
        // Integer.MAX_VALUE removes the cap, and any other state, including null, gives six lines.
        setMaxLines(state == ExpandState.STATUS_EXPAND ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
