/*
 * Shows a centred, full-width confirm dialog with an optional title, a message and confirm and
 * cancel buttons that forward to a ConfirmListener. The title and message are applied once, in
 * initViews during onCreate. Neither button dismisses the dialog and outside touches don't cancel
 * it, so the listener has to close it.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.SkinColorRes;

/**
 * 删除轻视频对话框
 */
public class DeleteMicroVideoDialog extends Dialog {
    public Context context;
    public String message;
    String title;

    private ConfirmListener listener;

    public TextView messageView;

    public TextView titleView;

    public TextView cancelView;

    public TextView confirmView;


    public View divider;
    /**
     * title may be null or empty to show only the message.
     */
    public DeleteMicroVideoDialog(@NonNull Context context, String title, String message) {
        super(context,SkinColorRes.common_dialog);
        this.context = context;
        this.title=title;
        this.message = message;
    }


    private void initViews(){
        titleView=findViewById(IdRes2.n);
        messageView=findViewById(IdRes2.md7);
        cancelView=findViewById(IdRes2.mu);
        confirmView=findViewById(IdRes2.mo);
        divider=findViewById(IdRes2.mb);

        messageView.setText(message);
        // TextUtils.isEmpty covers both a null and an empty title. The title is hidden and the
        // message gets a 25dp top margin instead; the cast needs the message view's params to be
        // RelativeLayout.LayoutParams, and a ClassCastException would be caught in onCreate.
        if(TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) messageView.getLayoutParams();
            params.topMargin=(int)getContext().getResources().getDimension(DimenRes.dp_25);
            messageView.setLayoutParams(params);
        }else {
            titleView.setText(title);
        }

        confirmView.setOnClickListener(this::onConfirmClick);
        cancelView.setOnClickListener(this::onCancelClick);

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

    public void setListener(ConfirmListener listener){
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.m3w);

        // Exceptions from window setup or initViews are printed and swallowed, so the dialog can
        // show with some views unbound.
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
