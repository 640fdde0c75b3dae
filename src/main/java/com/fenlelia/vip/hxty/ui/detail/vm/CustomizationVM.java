package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.base.BaseViewModel;

/** The company customization screen's model: sizes the status bar spacer. */
public class CustomizationVM extends BaseViewModel {

    public CustomizationVM(@NonNull Application application) {
        super(application);
    }

    /** Gives the spacer view the status bar's height. */
    public void setStatusBarView(View statusBar, int height) {
        if (statusBar == null) return;
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        if (params == null) {
            statusBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            statusBar.setLayoutParams(params);
        }
    }
}
