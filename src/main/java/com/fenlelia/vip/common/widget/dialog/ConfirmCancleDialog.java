/*
 * Asks the user to confirm or cancel, showing a title, a message and two buttons. The result goes
 * to ResultListener.onResult as true for the positive button and false for the negative one, and
 * then the dialog dismisses itself. onCreate chooses the content layout, centers the window at
 * full width and then calls initViews, which fills the views from the fields. initViews makes the
 * dialog uncancelable by the back key or an outside touch, so only the two buttons close it from
 * inside the class. Each button click vibrates through TouchFeedback before the listener runs.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.TouchFeedback;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

public class ConfirmCancleDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String title, message, positiveText, negativeText;
    private ResultListener listener;
    private SpannableString richTitle;
    /**
     * Color fields hold color resource ids; 0 keeps the layout's own colors, tested with > 0 in
     * initViews.
     */
    private int negativeColor = 0;
    private int positiveColor = 0;
    private boolean showIcon = true;
    /**
     * 0 selects the default confirm/cancel layout. A custom layout must contain all four view ids
     * that initViews looks up.
     */
    private int layoutRes = 0;

    public interface ResultListener {
        void onResult(Dialog dialog, boolean confirm);
    }

    public ConfirmCancleDialog(Context context, String message, String title, ResultListener listener) {
        super(context, StyleRes.dialogBlack);
        this.context = context;
        this.message = message;
        this.title = title;
        this.listener = listener;
        // Set before a caller can set its own, so that a caller's dismiss listener replaces it.
        this.setOnDismissListener(this::onDismissed);
    }

    private void initViews() {
        TextView titleTV = findViewById(IdRes2.tv_dialog_title);
        TextView msgTV = findViewById(IdRes2.tv_dialog_message);
        TextView positiveTV = findViewById(IdRes2.tv_positive);
        TextView negativeTV = findViewById(IdRes2.tv_negative);
        positiveTV.setOnClickListener(this);
        negativeTV.setOnClickListener(this);
        // When showIcon is false, the message view is removed from the layout with GONE, whatever
        // message is set.
        if (this.showIcon) {
            msgTV.setVisibility(View.VISIBLE);
        } else {
            msgTV.setVisibility(View.GONE);
        }
        // A non-empty richTitle takes priority over the plain title.
        if (!TextUtils.isEmpty(this.richTitle)) {
            titleTV.setText(richTitle);
        } else {
            titleTV.setText(title);
        }

        if (!TextUtils.isEmpty(this.positiveText)) {
            positiveTV.setText(positiveText);
        }

        if (!TextUtils.isEmpty(this.negativeText)) {
            negativeTV.setText(negativeText);
        }

        // An empty message leaves the text defined in the layout.
        if (!TextUtils.isEmpty(this.message)) {
            msgTV.setText(this.message);
        }

        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        // The field is resolved through getColor as a resource id, not used as a color value.
        if (this.negativeColor > 0) {
            negativeTV.setTextColor(context.getResources().getColor(negativeColor));
        }

        if (this.positiveColor > 0) {
            positiveTV.setTextColor(context.getResources().getColor(positiveColor));
        }
    }

    private void onDismissed(DialogInterface dialogInterface) {
    }

    @Override
    public void onClick(View view) {
        // A click from any view other than the two buttons returns early, with no vibration and no
        // dismiss. Both button branches reach dismiss only after the listener returns, so the
        // listener sees the dialog still showing.
        int id = view.getId();
        if (id == IdRes2.tv_negative) {
            TouchFeedback.INSTANCE.vibrate();
            if (this.listener != null) {
                this.listener.onResult(this, false);
            }
        } else {
            if (id != IdRes2.tv_positive) {
                return;
            }
            TouchFeedback.INSTANCE.vibrate();
            if (this.listener != null) {
                this.listener.onResult(this, true);
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.layoutRes == 0) {
            setContentView(LayoutRes2.dialog_confirm_cancel);
        } else {
            setContentView(this.layoutRes);
        }
        setCanceledOnTouchOutside(false);

        // Only the window setup is guarded here. initViews runs outside the try, so its exceptions
        // propagate out of onCreate.
        try {
            Window win = this.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews();

    }
}
