/*
 * Shows a centered, full-width modal notice with a close view and a confirm view. Its message is
 * built from three string resources with expireDate placed between them. The constructor only
 * stores the arguments; layout, window settings and view wiring all happen in onCreate, so the
 * views exist only once the dialog is shown. Confirming dismisses and then calls the listener,
 * while closing only dismisses.
 */
package com.fenlelia.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StringRes2;
import app.resources2.StyleRes;
import text.SpanUtils;

public class NobilityWillExpireDialog extends Dialog {

    private ImageView    closeView;
    private TextView     messageView;
    private TextView     confirmView;

    private String tier;
    private String expireDate;

    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public NobilityWillExpireDialog(@NonNull Context context, String tier, String expireDate, OnConfirmListener listener) {
        super(context, StyleRes.common_dialog);
        this.tier = tier;
        this.expireDate = expireDate;
        this.listener = listener;
    }

    /**
     * Must run after setContentView, because each findViewById here searches the inflated layout.
     * Every piece gets the same color span, so the message reads as one uniformly colored text in
     * the order resource, date, resource, date, resource.
     */
    private void initViews() {
        closeView = findViewById(IdRes2.du);
        messageView = findViewById(IdRes2.db);
        confirmView = findViewById(IdRes2.dz);

        closeView.setOnClickListener(this::onCloseClick);
        confirmView.setOnClickListener(this::onConfirmClick);

        int darkGray = ContextCompat.getColor(getContext(), ColorResources.color_222222);
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append(SpanUtils.createColorSpan(ResourceUtils.getString(StringRes2.tv), darkGray));
        content.append(SpanUtils.createColorSpan(expireDate, darkGray));
        content.append(SpanUtils.createColorSpan(ResourceUtils.getString(StringRes2.ta), darkGray));
        content.append(SpanUtils.createColorSpan(expireDate, darkGray));
        content.append(SpanUtils.createColorSpan(ResourceUtils.getString(StringRes2.t_), darkGray));
        messageView.setText(content);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Dismissing before the callback means any UI the listener opens appears after this dialog
        // has been dismissed.
        dismiss();
        listener.onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.mdj);

        // An exception from window setup or initViews is only printed, and the dialog stays up
        // without the message text or the click handlers that initViews would have set.
        try {
            // Taps outside the window do not close the dialog; the close and confirm views dismiss
            // it.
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
}
