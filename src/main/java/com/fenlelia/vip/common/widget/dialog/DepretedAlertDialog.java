/*
 * Shows a non-cancelable alert with one confirm button, filled by default with a message from
 * StringConstants. onCreate sets up the centered, full-width window and binds the views. Confirm
 * clicks go to the View.OnClickListener given by setSureOrCancelListener. The dialog does not
 * dismiss itself, so that listener decides what happens next.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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

import app.strings.StringConstants;

public class DepretedAlertDialog extends Dialog {

    private TextView confirmButton;
    private TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_deprecated_alert);
        try {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window win = this.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires an Activity, not any Context.
     */
    public DepretedAlertDialog(@NonNull Activity context) {
        super(context, StyleRes.common_dialog);

    }

    private void initViews() {
        confirmButton = findViewById(IdRes2.tv_alert_confirm);
        messageView = findViewById(IdRes2.tv_alert_message);
        messageView.setText(StringConstants.deprecatedAlertMessage);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so it can be set before or after the
                // dialog is shown.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }


    /**
     * Takes effect only after onCreate has bound messageView; before that, or with empty text, the
     * call is ignored and the default message is shown.
     */
    public void setMessage(String message) {
        if (this.messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    private View.OnClickListener clickListener;

    public void setSureOrCancelListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
