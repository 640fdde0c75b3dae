/*
 * Shows a centred, full-width dialog from the appointment layout and forwards taps on its cancel
 * icon and confirm button to an optional callback. Views are bound in onCreate, after the content
 * is set.
 */
package com.fenlelia.vip.baselib.widget;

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

public class AppointmentDialog extends Dialog {

    /**
     * Neither tap dismisses the dialog in this class.
     */
    public interface AppointmentCallback{
        void cancel();

        void onConfirm();
    }

    private ImageView cancelView;
    private TextView confirmView;
    private AppointmentCallback callback;

    public AppointmentDialog(@NonNull Context context) {
        super(context, StyleRes.common_dialog);
    }

    /**
     * Must run after setContentView, since the views are looked up in the dialog's content.
     */
    private void bindViews(){
        cancelView = (ImageView) findViewById(IdRes2.iv_cancel);
        confirmView = (TextView) findViewById(IdRes2.tv_confirm);
        cancelView.setOnClickListener(v -> onCancelClick(v));
        confirmView.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onCancelClick(View view) {
        // With no callback set, taps do nothing. The callback is read at tap time, so setCallback
        // may be called after show.
        if (callback != null){
            callback.cancel();
        }
    }

    private void onConfirmClick(View view) {
        if (callback != null){
            callback.onConfirm();
        }
    }

    public void setCallback(AppointmentCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_appointment);
        // If window setup or binding throws, the exception is printed and the dialog still shows,
        // with its buttons possibly left without listeners.
        try {
            setCanceledOnTouchOutside(true);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            bindViews();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
