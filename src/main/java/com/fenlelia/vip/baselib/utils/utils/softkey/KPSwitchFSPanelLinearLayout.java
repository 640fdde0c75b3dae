/*
 * A LinearLayout used as a panel that passes visibility changes to a helper object built around
 * this view, and height changes to a static call that acts on this view.
 */
package com.fenlelia.vip.baselib.utils.utils.softkey;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import keyboard.DensityUtil;
import keyboard.DisposableHolder;
import keyboard.LayoutIds;

public class KPSwitchFSPanelLinearLayout extends LinearLayout implements DensityUtil {
    private DisposableHolder panelHelper;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
        initPanelHelper();
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanelHelper();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPanelHelper();
    }

    /**
     * Every constructor calls this, so panelHelper is set before setPanelVisible can run.
     */
    private void initPanelHelper() {
        panelHelper = new DisposableHolder(this);
    }

    @Override
    public void setPanelVisible(boolean flag) {
        panelHelper.updatePanelVisibility(flag);
    }

    @Override
    public void setPanelHeight(final int panelHeight) {
        // Height goes through a static call on this view rather than through panelHelper, so no
        // state is kept here for it.
        LayoutIds.applyPanelHeight(this, panelHeight);
    }

}
