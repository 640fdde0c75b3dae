/*
 * Shows a settings screen with one switch, turned on when the screen opens, and a title bar whose
 * action 2 closes it. Toggles of the switch are routed to onSwitchChanged.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.SuperTextView;

import app.res3.LayoutIds;
import res.ViewIds;

public class TTsg extends SystemBarActivity {

    SuperTextView toggleSwitch;
    CommonTitleBar titleBar;

    /**
     * Uses the views bound in findViews, so findViews has to run before initData.
     */
    @Override
    protected void initData() {
        titleBar.setListener(new CommonTitleBar.f_2() {
            @Override
            public void a(View view, int action, String extra) {
                // Only action 2 closes this screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        // The switch is checked before the listener is attached, so this initial state is not
        // reported to onSwitchChanged.
        toggleSwitch.setSwitchIsChecked(true);
        toggleSwitch.setSwitchCheckedChangeListener((buttonView, isOn) -> onSwitchChanged(buttonView, isOn));
    }

    private static void onSwitchChanged(CompoundButton buttonView, boolean isOn) {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.ld2;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {
        toggleSwitch = findViewById(ViewIds.j4g);
        titleBar = findViewById(ViewIds.lf);
    }

    @Override
    protected void onViewClick(View v) {

    }
}
