/*
 * Shows a centred, full-width dialog built from the dialog_horn_right layout, with close, cancel
 * and confirm controls whose clicks go to an optional ActionListener. Each click reads the
 * listener field at that moment, so setListener works before or after show.
 */
package com.fenlelia.vip.widget;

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
import resources.StyleResources;

/**
 *  喇叭消息提示框
 */
public class HornRightDialog extends Dialog {

    private ActionListener listener;
    public HornRightDialog(@NonNull Context context) {
        super(context, StyleResources.common_dialog);
    }

    private ImageView closeButton;
    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * Needs setContentView to have run first, so onCreate calls it. The close and cancel views
     * both report cancel().
     */
    private void bindViews() {
        closeButton = findViewById(IdRes2.iv_close);
        cancelButton = findViewById(IdRes2.tv_cancel);
        confirmButton = findViewById(IdRes2.tv_confirm);
        cancelButton.setOnClickListener(this::onCancelClick);
        closeButton.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * The handlers only forward to the listener and do nothing when none is set; the dialog is not
     * dismissed here.
     */
    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_horn_right);
        try {
            // Touches outside the window do not cancel the dialog. setCancelable is left alone, so
            // the back key still cancels it.
            setCanceledOnTouchOutside(false);
            Window win = this.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;

            // MATCH_PARENT width with CENTER gravity stretches the window across the screen and
            // centres it vertically.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ActionListener {
        void onConfirm();

        void cancel();
    }
}
