/*
 * Shows a centred, full-width confirm dialog with a message and confirm and cancel buttons that
 * forward to a ConfirmListener, recoloured for night mode. onCreate sets the layout, blocks
 * cancelling by outside touch and calls initViews, which binds the message and the clicks. Neither
 * button dismisses the dialog, so the listener has to close it. The public view fields are null
 * until onCreate runs.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.SkinColorRes;

import app.config3.SkinManager;

/**
 * 删除图片对话框
 */
public class DeleteImgDialog extends Dialog {
    public Context context;
    public String message;

    private ConfirmListener listener;

    public TextView messageView;

    public TextView cancelView;

    public TextView confirmView;


    public View divider;
    public DeleteImgDialog(@NonNull Context context, String message) {
        super(context,SkinColorRes.common_dialog);
        this.context = context;
        this.message = message;
    }


    private void initViews(){
        messageView=findViewById(IdRes2.md7);
        cancelView=findViewById(IdRes2.mu);
        confirmView=findViewById(IdRes2.mo);
        divider=findViewById(IdRes2.mb);

        messageView.setText(message);

        confirmView.setOnClickListener(this::onConfirmClick);
        cancelView.setOnClickListener(this::onCancelClick);

        // Night mode is checked once, when the dialog is created, so switching modes while it is
        // shown doesn't recolour it. The texts get the light colour and the mp container and
        // divider get the dark one; in day mode the layout's own colours remain.
        if (SkinManager.getInstance().isNightMode()) {
            cancelView.setTextColor(context.getResources().getColor(ColorIds.skin_ffffff_OAFFFFFF));
            confirmView.setTextColor(context.getResources().getColor(ColorIds.skin_ffffff_OAFFFFFF));
            messageView.setTextColor(context.getResources().getColor(ColorIds.skin_ffffff_OAFFFFFF));
            findViewById(IdRes2.mp).setBackgroundColor(context.getResources().getColor(ColorIds.color_cc212329));
            divider.setBackgroundColor(context.getResources().getColor(ColorIds.color_cc212329));
        }
    }

    private void onConfirmClick(View view) {
        if(listener!=null){
            listener.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        if(listener!=null){
            listener.cancel();
        }
    }

    /**
     * Can be called before or after show, because the listener is read at each click.
     */
    public void setListener(ConfirmListener listener){
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.m3o);

        // Any exception here, such as a view id missing from the layout, is printed and swallowed,
        // which can leave the dialog shown with its views only partly bound.
        try {
            setCanceledOnTouchOutside(false);

            Window window=getWindow();
            WindowManager.LayoutParams lp= window.getAttributes();
            lp.gravity=Gravity.CENTER;
            lp.width= WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 确认
     *
     */
    public interface ConfirmListener {
        void onConfirm();
        void cancel();
    }
}
