/*
 * Shows a centred, full-width confirmation dialog whose title is the message given to the
 * constructor and whose two buttons report to a DeleteImgCallback. The message and callback are
 * stored in the constructor and the views are bound in onCreate, so the title shows the message
 * held when the dialog is first created. Neither button dismisses the dialog here; the callback
 * receives the click.
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.StyleIds;
import res.ViewIds;

public class DeleteImgDialog extends Dialog {
    /**
     * Read only in initViews, so changing it after onCreate does not update the title.
     */
    public String message;
    
    public TextView confirmButton,cancelButton,titleText;

    public View dividerView;
    private void initViews() {
        titleText = findViewById(ViewIds.md7);
        cancelButton = findViewById(ViewIds.mu);
        confirmButton = findViewById(ViewIds.mo);
        dividerView = findViewById(ViewIds.mb);
        titleText.setText(message);
        confirmButton.setOnClickListener(this::onConfirmClick);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(View view) {
        // With a null callback both buttons do nothing.
        if (null != callback){
            callback.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        if (null != callback){
            callback.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mon);
        try {
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow(); // 得到对话框
            // 获取对话框当前的参数值
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度撑满屏幕
            dialogWindow.setAttributes(lp);
            initViews();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    protected DeleteImgDialog(@NonNull Context context, String message, DeleteImgCallback callback) {
        super(context, StyleIds.common_dialog);
        this.message = message;
        this.callback = callback;
    }

    private DeleteImgCallback callback;

    public interface DeleteImgCallback {

        void onConfirm();

        void cancel();
    }


}
