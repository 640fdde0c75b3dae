/*
 * Dialog with a title, an optional subtitle, and left and right buttons, configured through
 * chained setters that return the dialog. The setters only store values; onCreate picks the layout
 * and calls initViews, which applies them, so the setters must be called before the dialog is
 * created. Both buttons report through ResultCallback with a flag that tells whether the left one
 * was pressed.
 */
package com.fenlelia.vip.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

/**
 * 带标题通用弹窗
 */
public class CommonTipDialog extends Dialog implements View.OnClickListener {

    private String leftText;
    private String rightText;
    private String subtitle;
    private int rightColor = 0;
    private int leftColor = 0;
    private boolean showSubtitle = true;
    private int layoutId = 0;
    private Context context;
    private String title;
    private ResultCallback listener;

    /**
     * This constructor uses the dialog style and sets no listener; the other constructor uses
     * dialogWithBg and takes the listener directly.
     */
    public CommonTipDialog(Context context, String title) {
        super(context, StyleRes.dialog);
        this.context = context;
        this.title = title;
    }

    public CommonTipDialog(Context context, String title, ResultCallback listener) {
        super(context, StyleRes.dialogWithBg);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    private void initViews() {
        TextView titleView = findViewById(IdRes2.ts);
        TextView subtitleView = findViewById(IdRes2.t7);
        TextView leftView = findViewById(IdRes2.tr);
        TextView rightView = findViewById(IdRes2.te);
        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);

        // Subtitle visibility follows showSubtitle (default true) even when no subtitle text is
        // set; in that case the view keeps the text the layout gives it.
        subtitleView.setVisibility(showSubtitle ? View.VISIBLE : View.GONE);
        titleView.setText(title);

        // A null or empty text keeps the layout's default button label.
        if (!TextUtils.isEmpty(leftText)) {
            leftView.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightView.setText(rightText);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
        }

        // This runs after onCreate's setCanceledOnTouchOutside(false), so touching outside does
        // cancel the dialog.
        setCanceledOnTouchOutside(true);

        // The colors are resource ids; the default 0 keeps the layout's color.
        if (rightColor > 0) {
            rightView.setTextColor(context.getResources().getColor(rightColor));
        }

        if (leftColor > 0) {
            leftView.setTextColor(context.getResources().getColor(leftColor));
        }

        setOnDismissListener(this::onDismiss);
    }

    private void onDismiss(DialogInterface dialog) {

    }

    public CommonTipDialog setListener(ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    public CommonTipDialog setRightText(String text) {
        rightText = text;
        return this;
    }

    public CommonTipDialog setLeftText(String text) {
        leftText = text;
        return this;
    }

    public CommonTipDialog setSubtitle(String text) {
        subtitle = text;
        return this;
    }

    public CommonTipDialog setShowSubtitle(boolean showSubtitle) {
        this.showSubtitle = showSubtitle;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The right button reports left=false and then dismisses. The left button reports
        // left=true but does not dismiss, so the callback must close the dialog if needed.
        if (id == IdRes2.te) {
            if (listener != null) {
                listener.onResult(this, false);
            }
            dismiss();
        } else if (id == IdRes2.tr) {
            if (listener != null) {
                listener.onResult(this, true);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layoutId of 0 selects the default layout mdv.
        setContentView(layoutId == 0 ? LayoutRes2.mdv : layoutId);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public interface ResultCallback {

        void onResult(Dialog actionDialog, boolean left);

    }

}
