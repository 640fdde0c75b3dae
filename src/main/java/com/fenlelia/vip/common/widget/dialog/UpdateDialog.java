/*
 * Presents an available app update with its version, release notes and an optional link to an
 * official site. Back and outside taps cannot dismiss it. Callers construct it with the version
 * info and a force flag, set an UpdateActionListener and show it; onCreate inflates the layout and
 * initViews binds the data and buttons. Both buttons only forward to the listener, so closing the
 * dialog or starting the download is the listener's job. When forceUpdate is true the cancel
 * button is hidden, leaving confirm as the only action.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;
import app.upgrade.VersionInfo2;

public class UpdateDialog extends Dialog {
    /**
     * Callbacks for the two buttons; both take no arguments, and the dialog does not dismiss
     * itself before or after calling them.
     */
    public interface UpdateActionListener {
        void cancel();

        void onConfirm();
    }

    private Activity activity;
    private TextView versionView;
    private TextView descriptionView;
    private TextView cancelButton;
    private TextView confirmButton;
    private UpdateActionListener listener;
    private VersionInfo2 updateInfo;
    private boolean forceUpdate;

    public UpdateDialog(@NonNull Activity activity, VersionInfo2 updateInfo, boolean forceUpdate) {
        super(activity, StyleRes.common_dialog);
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.forceUpdate = forceUpdate;
    }

    private void initViews() {
        versionView = (TextView) findViewById(IdRes2.tv_version);
        descriptionView = (TextView) findViewById(IdRes2.tv_update_content);
        cancelButton = (TextView) findViewById(IdRes2.tv_cancel);
        confirmButton = (TextView) findViewById(IdRes2.tv_confirm);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the dialog stays open.
                if (listener != null) listener.cancel();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm();
            }
        });

        if (forceUpdate) {
            cancelButton.setVisibility(View.GONE);
        }

        if (updateInfo != null) {
            // The version text gets a V prefix, unlike the progress dialog, which shows it
            // unprefixed.
            versionView.setText("V" + updateInfo.getVersion());
            descriptionView.setText(updateInfo.getMsg());
            // The official-site row is made visible only for a non-empty URL; otherwise it keeps
            // its layout visibility.
            if (!TextUtils.isEmpty(updateInfo.getOfficialUrl())) {
                this.findViewById(IdRes2.layout_official_site).setVisibility(View.VISIBLE);
                this.findViewById(IdRes2.tv_official_site).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResourceUtils.openUrl(updateInfo.getOfficialUrl());
                    }
                });
            }
        }
    }

    /**
     * Has effect only after onCreate has run, because confirmButton is assigned in initViews; an
     * empty or null text keeps the current label.
     */
    public void setConfirmText(String text) {
        if (this.confirmButton != null) {
            if (!TextUtils.isEmpty(text)) confirmButton.setText(text);
        }
    }

    public void setListener(UpdateActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_update);

        try {
            // Back and outside taps are ignored, so a listener calling dismiss is the only way to
            // close the dialog.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
