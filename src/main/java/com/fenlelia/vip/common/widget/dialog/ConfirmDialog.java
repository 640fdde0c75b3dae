/*
 * Shows a message with a single confirm button in a centered, full-width dialog that the back key
 * and outside touches cannot cancel. onCreate sets up the window and calls initViews, which binds
 * the message and sends confirm clicks to the ConfirmListener. The dialog does not dismiss itself,
 * so it stays open until the listener or the caller dismisses it.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

/**
 * @description 弹窗
 */
public class ConfirmDialog extends Dialog {

    /**
     * message is read once in initViews; changing it after creation does not update the view.
     */
    public String message;
    public Context context;
    private ConfirmListener listener;
    /**
     * messageView and confirmButton remain null until onCreate has bound them.
     */
    public TextView messageView;
    public TextView confirmButton;


    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(@NonNull Context context, String message) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        this.message = message;

    }

    private void initViews() {
        messageView = findViewById(IdRes2.tv_message);
        confirmButton = findViewById(IdRes2.tv_confirm);
        messageView.setText(message);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * With no listener set, tapping confirm does nothing and the dialog stays open.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_confirm);
        try {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window win = getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
            // initViews runs inside the try, so a missing view is printed and swallowed rather
            // than thrown.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
