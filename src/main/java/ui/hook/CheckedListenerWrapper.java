/*
 * Wraps a CompoundButton check listener so each checked-state change first reaches the original
 * listener, if there is one, and then triggers TouchFeedback vibration.
 */
package ui.hook;

import android.widget.CompoundButton;

import app.common.TouchFeedback;

/**
 * 用于点击触摸反馈的Wrapper
 */
public class CheckedListenerWrapper implements CompoundButton.OnCheckedChangeListener {
    private CompoundButton.OnCheckedChangeListener delegate;

    public CheckedListenerWrapper(CompoundButton.OnCheckedChangeListener listener) {
        delegate = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (delegate != null) {
            delegate.onCheckedChanged(buttonView, isChecked);
        }
        // Runs after the delegate returns, so no vibration happens if the delegate throws.
        TouchFeedback.INSTANCE.vibrate();
    }
}
