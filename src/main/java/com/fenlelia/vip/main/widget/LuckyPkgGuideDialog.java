/*
 * Shows a full-screen guide layout anchored to the top of the window. It stays open on outside
 * touches and closes when its back icon is tapped. onCreate sets the layout and the window size
 * before calling bindListeners, which looks up the icon and therefore needs the layout already in
 * place.
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.StyleIds;
import res.ViewIds;

public class LuckyPkgGuideDialog extends Dialog {

    public LuckyPkgGuideDialog(@NonNull Context context) {
        super(context, StyleIds.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mzj);
        // Outside touches do not close the dialog, so the back icon is the way out that this class
        // provides.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        bindListeners();
    }

    private void bindListeners() {
        // The icon must exist in the layout set by onCreate, because its click listener is
        // attached without a null check.
        ImageView backIcon = findViewById(ViewIds.ml);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
