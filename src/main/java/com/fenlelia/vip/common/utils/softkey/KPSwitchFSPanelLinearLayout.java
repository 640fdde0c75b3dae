/*
 * Builds a LinearLayout that wraps itself in a ViewHolder2 panel helper at construction time. Each
 * constructor calls initPanelHelper after super, so views created in code and views inflated from
 * XML both get the helper.
 */
package com.fenlelia.vip.common.utils.softkey;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.view2.ViewHolder2;

public class KPSwitchFSPanelLinearLayout extends LinearLayout {

    private ViewHolder2 panelHelper;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
        initPanelHelper();
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanelHelper();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPanelHelper();
    }

    /**
     * Passes this already-constructed layout to the helper, which is why it runs after the super
     * call.
     */
    private void initPanelHelper(){
        panelHelper = new ViewHolder2(this);
    }
}
