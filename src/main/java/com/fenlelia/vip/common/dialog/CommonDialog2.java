/*
 * Centered, full-width dialog with an optional title, content text, and cancel and confirm buttons
 * that report to its own ActionCallback. onCreate sets the layout and window attributes, then
 * initViews binds the views. The content height wraps its text with a dp_56 minimum, so long text
 * can make the dialog taller. The buttons never dismiss the dialog; the callback must do that.
 */
package com.fenlelia.vip.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.DimenRes;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

public class CommonDialog2 extends Dialog {

    private TextView contentView;
    private TextView titleView;
    private TextView cancelButton;
    private TextView confirmButton;

    private Context context;
    private String title;
    private String content;
    private ActionCallback listener;
    private boolean hideCancel;

    public CommonDialog2(@NonNull Context context, String title, String content) {
        this(context, title, content, false);
    }

    public CommonDialog2(@NonNull Context context, String title, String content, boolean hideCancel) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.hideCancel = hideCancel;
    }

    private void initViews() {
        titleView = findViewById(IdRes2.gc);
        titleView.getPaint().setFakeBoldText(true);
        contentView = findViewById(IdRes2.gj);
        cancelButton = findViewById(IdRes2.gh);
        confirmButton = findViewById(IdRes2.gp);
        // Without a title, the title view is hidden and the content moves up under a dp_25 top
        // margin with 16sp text; its height still wraps the content.
        if (TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.topMargin = (int) getContext().getResources().getDimension(DimenRes.dp_25);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(layoutParams);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            titleView.setText(title);
        }
        // This applies in both cases, so short content keeps at least dp_56 of height while longer
        // text grows past it.
        contentView.setMinHeight((int) getContext().getResources().getDimension(DimenRes.dp_56));
        contentView.setText(content);
        // A hidden cancel button is left without a listener.
        if (hideCancel) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(this::onCancelClick);
        }
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        // With no listener set, clicks do nothing at all.
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.confirm();
        }
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * confirmButton is assigned only in initViews, so this must be called after onCreate; before
     * that the field is null and setText throws.
     */
    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.m69);
        // Any exception here is printed and stops the remaining setup, so initViews may not run,
        // and setConfirmText would then meet a null button.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ActionCallback {

        void confirm();

        void cancel();

    }

}
