/*
 * Pages through a list of notifications one at a time in a dialog that cannot be cancelled,
 * rendering each content string as HTML. initListeners attaches the confirm handler and then
 * clicks it at once, so the first notification appears without user input. Each later tap consumes
 * the head of the list. When the list is empty, the dialog dismisses and hands the id of every
 * notification it showed, in display order, to the OnReadListener.
 */
package com.fenlelia.vip.main.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenlelia.vip.baselib.data.live.data.entity.Notification;
import com.fenlelia.vip.common.base.BaseDialogFragment;

import app.res.LayoutIds;
import res.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class NotificationDialog extends BaseDialogFragment {

    private TextView titleView;
    private TextView contentView;
    private TextView confirmButton;
    /**
     * The caller's list is stored as given, and showNext removes one item from it for each confirm
     * tap.
     */
    private List<Notification> notifications;
    /**
     * Collects the id of each notification, as a string, at the moment it is displayed.
     */
    private List<String> readIds = new ArrayList<>();
    private OnReadListener listener;

    public NotificationDialog(List<Notification> notifications) {
        this.notifications = notifications;
    }

    /**
     * Leaves notifications null, so the first automatic click dismisses at once and reports an
     * empty id list.
     */
    public NotificationDialog() {
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void configureDialog() {
        if(getDialog() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it; only the confirm flow ends it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if(getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void initArguments() {
        setFullWidth(true);
        titleView = (TextView) findView(ViewIds.tv_notification_title);
        contentView = (TextView) findView(ViewIds.tv_notification_content);
        confirmButton = (TextView) findView(ViewIds.tv_notification_confirm);
    }

    @Override
    protected void initListeners() {
        confirmButton.setOnClickListener(this::onConfirmClick);
        // This synthetic click shows the first notification, so the title, content and button
        // views must already have been found.
        confirmButton.performClick();
    }

    private void onConfirmClick(View view) {
        showNext();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.dialog_notification;
    }

    // Shows the first pending notification; once all are shown, dismisses and reports the read ids
    private void showNext() {
        if (notifications == null || notifications.isEmpty()) {
            dismiss();
            if (listener != null)
                listener.onRead(readIds);
            return;
        }

        // With three pending, the button reads "下一条" (next); with one left, it reads "我知道了" (got
        // it), because that tap finds the list empty and ends the dialog.
        confirmButton.setText(notifications.size() > 1 ? "下一条" : "我知道了");
        Notification notification = notifications.get(0);
        titleView.setText(notification.getTitle());
        // The FROM_HTML_MODE_COMPACT overload exists only from API 24 (N); older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView.setText(Html.fromHtml(notification.getContent(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            contentView.setText(Html.fromHtml(notification.getContent()));
        }
        readIds.add(String.valueOf(notification.getId()));
        notifications.remove(0);
    }

    public void setListener(OnReadListener listener) {
        this.listener = listener;
    }

    public interface OnReadListener {
        void onRead(List<String> ids);
    }
}
