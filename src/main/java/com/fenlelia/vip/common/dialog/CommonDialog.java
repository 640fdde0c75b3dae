/*
 * Centered, full-width confirm dialog with an optional title, content text, and cancel and confirm
 * buttons. Each button gives a short vibration and reports to an ActionCallback. The text comes in
 * through the constructor; onCreate sets the layout and window, then initViews binds the views and
 * styles the content according to whether a title exists. The buttons do not dismiss the dialog
 * themselves, so the callback decides that.
 */
package com.fenlelia.vip.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.TouchFeedback;

import skin.ColorUtils;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

public class CommonDialog extends Dialog {

    private TextView contentView;
    private TextView titleView;
    private TextView cancelButton;
    private TextView confirmButton;

    private Context context;
    private String title;
    private String content;
    private ActionCallback listener;
    private boolean hideCancel;

    public CommonDialog(@NonNull Context context, String title, String content) {
        this(context, title, content, false);
    }

    public CommonDialog(@NonNull Context context, String title, String content, boolean hideCancel) {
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
        // With no title (null or empty), the title view is hidden and the content takes its place:
        // a dp_25 top margin, a fixed dp_56 height, 16sp text and the darker color_301313. With a
        // title, the content uses color_956A6A instead.
        if (TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.topMargin = (int) getContext().getResources().getDimension(DimenRes.dp_25);
            layoutParams.height = (int) getContext().getResources().getDimension(DimenRes.dp_56);
            contentView.setLayoutParams(layoutParams);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            contentView.setTextColor(ColorUtils.getColor(context, ColorResources.color_301313));
        } else {
            titleView.setText(title);
            contentView.setTextColor(ColorUtils.getColor(context, ColorResources.color_956A6A));
        }
        contentView.setText(content);
        // A hidden cancel button gets no click listener, so cancel() is never called from it.
        if (hideCancel) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(this::onCancelClick);
        }
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        TouchFeedback.INSTANCE.vibrate();
        // Clicks made before setListener, or with a null listener, only vibrate.
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View view) {
        TouchFeedback.INSTANCE.vibrate();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setCancelText(String text) {
        // The buttons exist only after onCreate has run initViews, so calling this earlier does
        // nothing and the text is not kept for later.
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * The same rule as setCancelText applies: a call made before onCreate has no effect.
     */
    public void setConfirmText(String text) {
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.m69);
        // If a step here throws, the stack trace is printed and the rest is skipped, including
        // initViews, which leaves the buttons without listeners.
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

        void onConfirm();

        void cancel();

    }

}
