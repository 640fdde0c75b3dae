/*
 * Wraps a click listener so each click reaches the original listener, if any, and then vibrates.
 */
package ui.hook;

import android.view.View;

import app.common.TouchFeedback;

/**
 * 用于点击触摸反馈的Wrapper
 */
public class ClickListenerWrapper implements View.OnClickListener {
    private View.OnClickListener delegate;

    public ClickListenerWrapper(View.OnClickListener listener) {
        delegate = listener;
    }

    @Override
    public void onClick(View v) {
        // A null delegate still yields vibration.
        if (delegate != null) {
            delegate.onClick(v);
        }
        TouchFeedback.INSTANCE.vibrate();
    }
}
