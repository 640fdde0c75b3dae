/*
 * Centered, full-width dialog that shows one message with a close icon and a confirm button, each
 * reporting to an ActionCallback. onCreate sets the layout and window, then initViews binds the
 * views and puts the message into the text view. Neither button dismisses the dialog; the callback
 * has to.
 */
package com.fenlelia.vip.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

public class CommonPaySuccessDialog extends Dialog {

    private TextView titleView;
    private ImageView closeView;
    private TextView confirmButton;

    private String message;
    private ActionCallback listener;

    public CommonPaySuccessDialog(@NonNull Context context, String message) {
        super(context, StyleRes.common_dialog);
        this.message = message;
    }

    private void initViews() {
        titleView = findViewById(IdRes2.gj);
        closeView = findViewById(IdRes2.gu);
        confirmButton = findViewById(IdRes2.gp);

        titleView.setText(message);
        closeView.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * The close icon maps to cancel() and the confirm button to confirm(); without a listener,
     * both clicks are ignored.
     */
    private void onCloseClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.confirm();
        }
    }

    /**
     * Can be called before or after the dialog is shown, because clicks read the field at the time
     * of the click.
     */
    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.m6m);
        // An exception here is printed and skips initViews, leaving the message unset and the
        // buttons without listeners.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ActionCallback {

        void confirm();

        void cancel();

    }

}
