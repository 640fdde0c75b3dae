/*
 * Shows a centred, full-width dialog holding a circular progress bar that callers update through
 * setProgress; touching outside does not cancel it.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenlelia.vip.micro_video.widget.CircleProgressBar;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.SkinColorRes;

public class MicroVideoSaveDialog extends Dialog {

    private CircleProgressBar progressBar;

    public Context context;

    public MicroVideoSaveDialog(@NonNull Context context) {
        super(context, SkinColorRes.common_dialog);
        this.context = context;
    }

    private void initViews() {
        progressBar = (CircleProgressBar)findViewById(IdRes2.lp3);
    }

    /**
     * Only valid once onCreate has run, because the progress bar is looked up there; before that,
     * progressBar is still null.
     */
    public void setProgress(int progress) {
        progressBar.setCurrentProgress(progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.m3x);
        // Errors in window setup are only printed, and if one occurs before initViews the progress
        // bar is never looked up.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
