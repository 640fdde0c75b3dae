/*
 * Shows a two-button prompt that back and outside taps cannot dismiss, and passes the button
 * choice to a listener.
 */
package com.fenlelia.vip.config.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenlelia.vip.R;

import app.resources2.StyleRes;

/**
 * Prompt that a new major version (the full apk) is available: confirm goes on to it, cancel closes the prompt.
 */
public class MajorVersionTipDialog extends Dialog {

    public interface OnTipListener {
        void onConfirm();

        void cancel();
    }

    private OnTipListener listener;

    public MajorVersionTipDialog(Context context) {
        super(context, StyleRes.dialog);
        // With cancel off, only a button press or code can close the dialog.
        setCancelable(false);
    }

    public void setListener(OnTipListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_major_version_tip);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onButton);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onButton);
    }

    /**
     * With no listener, either button dismisses the dialog. With a listener set, the dialog stays
     * open, so onConfirm and cancel must dismiss it themselves. Any id other than tv_confirm
     * counts as cancel.
     */
    private void onButton(View view) {
        if (listener == null) {
            dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            listener.onConfirm();
        } else {
            listener.cancel();
        }
    }
}
