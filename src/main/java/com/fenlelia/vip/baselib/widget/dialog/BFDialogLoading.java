/*
 * Shows a centered loading dialog in the bf_loading_dialog style whose text is getMessage(), or a
 * string resource when that is empty. onCreate inflates the layout, blocks dismissal by outside
 * touches, sizes the window and only then binds the message view.
 */
package com.fenlelia.vip.baselib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StringRes2;
import resources.StyleRes2;

public class BFDialogLoading extends Dialog {
    public Context context;


    public BFDialogLoading(@NonNull Context context) {
        super(context, StyleRes2.bf_loading_dialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindMessageView runs, because findViewById only searches
        // the inflated content view.
        setContentView(LayoutRes2.m6q);
        try {
            setCanceledOnTouchOutside(false);
            Window window = this.getWindow();
            // A missing window returns early and also skips bindMessageView, leaving the label as
            // the layout defines it.
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            bindMessageView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TextView messageView;

    private void bindMessageView() {
        messageView = findViewById(IdRes2.t4);
        try {
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the string
            // resource; if findViewById returned null, the exception is caught and printed here.
            messageView.setText(TextUtils.isEmpty(getMessage()) ? context.getResources().getString(StringRes2.mv) : getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String message;

    public String getMessage() {
        return message;
    }

}
