/*
 * Confirm/cancel prompt on BaseDialogFragment. The caller sets the message and the confirm
 * listener through chained setters. initViews copies any non-empty texts onto the views found by
 * initArguments and hides the title unless titleText is non-empty. Either button first notifies
 * its listener, when one is set, and then dismisses the dialog.
 */
package com.fenlelia.vip.common.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import com.fenlelia.vip.common.base.BaseDialogFragment;

/**
 * Dialog for Prompt [ 简单基础对话框.用于明确的操作对话框确认/取消]
 */

public class PromptDialog extends BaseDialogFragment {

    private Button confirmButton;
    private Button cancelButton;
    private TextView messageView;
    private String confirmText;
    private String cancelText;
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;
    private String messageText;

    private TextView titleView;
    private String titleText;

    /**
     * The listener runs before dismiss, so it still sees the dialog attached.
     */
    private void onConfirmClicked(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClicked(View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.dialog_prompt;
    }

    @Override
    protected void initViews() {
        // Null or empty strings leave the layout's default texts in place.
        if (!TextUtils.isEmpty(confirmText)) confirmButton.setText(confirmText);
        if (!TextUtils.isEmpty(cancelText)) cancelButton.setText(cancelText);
        if (!TextUtils.isEmpty(messageText)) messageView.setText(messageText);

        // The title takes up no space when unset, because GONE removes it from layout.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initArguments() {
        messageView = (TextView) findView(IdRes2.prompt_message);
        titleView = (TextView) findView(IdRes2.prompt_title);
        confirmButton = (Button) findView(IdRes2.prompt_confirm);
        cancelButton = (Button) findView(IdRes2.prompt_cancel);
    }

    @Override
    protected void initListeners() {
        confirmButton.setOnClickListener(this::onConfirmClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
    }


    public PromptDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
        return this;
    }


    public PromptDialog setMessage(String message) {
        this.messageText = message;
        return this;
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
