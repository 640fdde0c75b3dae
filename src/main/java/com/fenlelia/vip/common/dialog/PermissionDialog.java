/*
 * Dialog explaining a permission, with a confirm button and two cancel controls that report to
 * OnPermissionListener. It does not close itself: back presses are ignored, outside taps do not
 * cancel, and none of the buttons call dismiss, so the listener has to close it. onCreate centers
 * a content-wrapping window on a transparent background and then binds the buttons. Any exception
 * during that setup is caught and printed.
 */
package com.fenlelia.vip.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class PermissionDialog extends Dialog {
    private OnPermissionListener listener;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The close icon and the cancel button both route to cancel, so the listener cannot tell them
     * apart. Every handler does nothing while no listener is set.
     */
    private void bindListeners() {
        TextView settingButton = findViewById(IdRes2.permission_confirm);
        ImageView closeButton = findViewById(IdRes2.permission_close);
        TextView cancelButton = findViewById(IdRes2.permission_cancel);
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    public void setPermissionListener(OnPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_permission);
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setBackgroundDrawableResource(ColorResources.transparent);
            // Only the width is changed to wrap content; the height keeps the window's default.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            bindListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onConfirm comes from the setting button; cancel comes from the close icon or the cancel
     * button.
     */
    public interface OnPermissionListener {
        void onConfirm();

        void cancel();
    }
}
