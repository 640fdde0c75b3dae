/*
 * Shows an update dialog with a download progress bar that outside code drives while the download
 * runs. onCreate inflates the layout and makes the window non-cancelable, centered and full width.
 * initViews then looks up the views, shows an official-site link when a URL is present and wires
 * both buttons to the UpdateProgressListener. The public setters setProgress, setProgressVisible
 * and setConfirmText act on those views, so they take effect only once onCreate has run, which
 * happens on the first show. forceUpdate hides the cancel button.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;
import app.upgrade.VersionInfo2;

public class UpdateProgressDialog extends Dialog {
    public interface UpdateProgressListener {
        void cancel();

        void onConfirm();
    }

    private Activity activity;
    private TextView versionView;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Groups the progress bar and percentage text so setProgressVisible can hide both together.
     */
    private ViewGroup containerLayout;
    private UpdateProgressListener listener;
    private VersionInfo2 updateInfo;
    private boolean forceUpdate;

    public UpdateProgressDialog(@NonNull Activity activity, VersionInfo2 updateInfo, boolean forceUpdate) {
        super(activity, StyleRes.common_dialog);
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.forceUpdate = forceUpdate;
    }

    private void initViews() {
        versionView = (TextView) findViewById(IdRes2.tv_version);
        progressBar = (ProgressBar) findViewById(IdRes2.progress_bar);
        progressText = (TextView) findViewById(IdRes2.tv_progress);
        cancelButton = (TextView) findViewById(IdRes2.tv_cancel);
        confirmButton = (TextView) findViewById(IdRes2.tv_confirm);
        containerLayout = (ViewGroup) findViewById(IdRes2.layout_progress);
        if (updateInfo != null) {
            if (!TextUtils.isEmpty(updateInfo.getOfficialUrl())) {
                // The official-site row is shown only for a non-empty URL; otherwise it keeps its
                // layout visibility.
                this.findViewById(IdRes2.layout_official_site).setVisibility(View.VISIBLE);
                this.findViewById(IdRes2.tv_official_site).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResourceUtils.openUrl(updateInfo.getOfficialUrl());
                    }
                });
            }
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons only forward to the listener; the dialog does not dismiss itself.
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
            // The version string is shown as given, without the V prefix used by the plain update
            // dialog.
            versionView.setText(updateInfo.getVersion());
        }
    }

    public void setConfirmText(String text) {
        if (this.confirmButton != null) {
            if (!TextUtils.isEmpty(text)) confirmButton.setText(text);
        }
    }
    /**
     * Does nothing before onCreate, when containerLayout is still null.
     */
    public void setProgressVisible(boolean visible){
        if(containerLayout!=null){

            containerLayout.setVisibility(visible?View.VISIBLE:View.GONE);
        }}
    public void setListener(UpdateProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps the value to 0..100 before display, so -5 becomes 0 and 130 becomes 100.
     */
    public void setProgress(int progress) {
        if (progress < 0) progress = 0;
        if (progress > 100) progress = 100;
        if (progressText != null) progressText.setText(progress + "%");
        // Values below 4 keep the bar empty while the text still shows the number: 3 shows "3%"
        // with an empty bar, and 4 shows "4%" with the bar at 4.
        if (progressBar != null) progressBar.setProgress(progress < 4 ? 0 : progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_update_progress);

        try {
            // Neither back nor outside taps close it, so it stays up until code calls dismiss.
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
