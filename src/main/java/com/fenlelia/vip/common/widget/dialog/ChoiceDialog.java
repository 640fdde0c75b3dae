/*
 * Shows a centered, full-width dialog with a message, confirm and cancel buttons and a close icon.
 * Either constructor stores the message as plain or rich text. onCreate inflates the layout, sizes
 * the window and then calls setupViews, which copies the stored fields into the views. Confirm and
 * cancel clicks go to the ChoiceListener given by setChoiceListener, and the dialog stays open on
 * those clicks. Only the close icon dismisses it from inside the class.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

public class ChoiceDialog extends Dialog {
    private Context context;
    /**
     * Each constructor sets only one of richMessage and message; setupViews prefers richMessage
     * when it is non-empty.
     */
    private SpannableStringBuilder richMessage;
    private String message;
    private ChoiceListener listener;
    private TextView messageView;
    private ImageView closeView;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * showClose, confirmText and cancelText are read only in setupViews, so they affect the views
     * once, at creation.
     */
    private boolean showClose;
    private String confirmText;
    private String cancelText;


    public interface ChoiceListener {

        /**
         * 确认
         */
        void onConfirm();
        /**
         * 取消
         */
        void cancel();

    }

    public ChoiceDialog(@NonNull final Context context, SpannableStringBuilder message) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        richMessage = message;
    }

    public ChoiceDialog(@NonNull final Context context, String message) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        this.message = message;
    }

    private void setupViews() {
        messageView = findViewById(IdRes2.tv_message);
        closeView = findViewById(IdRes2.iv_close);
        cancelButton = findViewById(IdRes2.tv_cancel);
        confirmButton = findViewById(IdRes2.tv_confirm);
        // The plain message is set first and then replaced by the rich text if there is any. With
        // the rich constructor, message is null, and setText(null) shows empty text until the
        // replacement.
        messageView.setText(message);
        if (!TextUtils.isEmpty(richMessage)) {
            messageView.setText(richMessage);
            // LinkMovementMethod lets ClickableSpans inside the rich text respond to taps; plain
            // text needs no movement method.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        confirmButton.setOnClickListener(this::onConfirmClick);
        cancelButton.setOnClickListener(this::onCancelClick);

        // An empty or null label keeps the button text defined in the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * With no listener set, the click does nothing. Dismissing on confirm or cancel is left to the
     * listener.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    public void setChoiceListener(ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_choice);
        // An exception in window setup or view binding is printed and swallowed. Any views bound
        // before the failure keep their state and the rest stay unset.
        try {
            setCanceledOnTouchOutside(false);
            // The back key can cancel the dialog, but a touch outside it cannot.
            setCancelable(true);
            Window win = getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
            setupViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
