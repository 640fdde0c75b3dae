/*
 * Dialog with a title and a single button that reports through ResultCallback with left set to
 * false and then dismisses the dialog. onCreate picks the layout and calls initViews, which binds
 * the title and button and applies the stored text and color.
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
 * 带标题通用弹窗，单选按钮
 */
public class CommonTipSingleDialog extends Dialog implements View.OnClickListener {

    private ResultCallback listener;
    private String rightText;
    private int rightColor = 0;
    private int spareColor = 0;
    private boolean showSubtitle = true;
    private int layoutId = 0;
    private Context context;
    private String title;

    public CommonTipSingleDialog(Context context, String title) {
        super(context, StyleRes.dialog);
        this.context = context;
        this.title = title;
    }

    private void initViews() {
        TextView titleView = findViewById(IdRes2.ts);
        TextView rightView = findViewById(IdRes2.te);
        rightView.setOnClickListener(this);

        titleView.setText(title);

        // A null or empty rightText keeps the layout's own label.
        if (!TextUtils.isEmpty(rightText)) {
            rightView.setText(rightText);
        }

        // This is set after onCreate's false value, so touching outside cancels the dialog.
        setCanceledOnTouchOutside(true);

        // rightColor is a color resource id; 0 keeps the layout's color.
        if (rightColor > 0) {
            rightView.setTextColor(context.getResources().getColor(rightColor));
        }

        setOnDismissListener(this::onDismiss);
    }

    private void onDismiss(DialogInterface dialog) {

    }

    public CommonTipSingleDialog setListener(ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is called before dismiss, so the dialog is still showing while the callback
        // runs.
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
        // A layoutId of 0 selects the default layout mdw.
        setContentView(layoutId == 0 ? LayoutRes2.mdw : layoutId);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public interface ResultCallback {

        void onResult(Dialog actionDialog, boolean left);

    }

}
