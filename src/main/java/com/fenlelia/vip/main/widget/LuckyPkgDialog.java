/*
 * Shows a view built elsewhere in a centered dialog that leaves the screen behind it undimmed;
 * onCreate installs the view and then adjusts the window attributes.
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.res.StyleIds;

public class LuckyPkgDialog extends Dialog {

    private View contentView;

    public LuckyPkgDialog(@NonNull Context context, View contentView) {
        super(context, StyleIds.common_dialog);
        this.contentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null view is skipped, so this method sets no content for it.
        if (contentView != null) {
            setContentView(contentView);
        }

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Zero dim keeps the background fully visible. The flags assignment replaces every
            // flag the window had with FLAG_NOT_TOUCH_MODAL, which passes touches outside the
            // window to the windows behind it.
            params.dimAmount = 0;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.setAttributes(params);
        }

        onContentReady();
    }

    private void onContentReady() {
    }
}
