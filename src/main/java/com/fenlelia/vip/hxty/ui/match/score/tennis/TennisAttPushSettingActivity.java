/*
 * Shows three toggles that control tennis push alerts for followed matches: match start, each
 * period, and match end. findViews reads each saved state from MMKV, with true as the default,
 * into its CompoundButton and counts how many are on. initData then attaches one shared listener
 * to all three. On each change the listener saves the toggle under its own key, updates the
 * running count, stores the count as an "n/3" string and posts an event on the tennis settings bus
 * so other screens can refresh their summaries.
 */
package com.fenlelia.vip.hxty.ui.match.score.tennis;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.event.LanguageEvent;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.util.MmkvUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class TennisAttPushSettingActivity extends SystemBarActivity {
    /**
     * Running count of toggles that are on. findViews seeds it and the listener adds or subtracts
     * one per change; it is the numerator of the stored "n/3" text.
     */
    private int enabledSwitchCount = 0;

    @Override
    protected void initData() {
        bindClickListener(findViewDirect(IdRes2.iv_back));

        // Maps the view id to its MMKV key. An id that matches none of the three leaves the key
        // null, so nothing is stored or posted.
        CompoundButton.OnCheckedChangeListener l = (buttonView, isChecked) -> {
            int id = buttonView.getId();
            String key = null;
            if (id == IdRes2.cb_push_starting) {
                key = "t_attPushStarting_tenis";
            } else if (id == IdRes2.cb_push_period) {
                key = "t_attPushPeriod_tenis";
            } else if (id == IdRes2.cb_push_finish) {
                key = "t_attPushFinish_tenis";
            }
            if (!TextUtils.isEmpty(key)) {
                MmkvUtils.putBool(key, isChecked);
                if (isChecked) enabledSwitchCount++;
                else enabledSwitchCount--;

                // Example: with all three on the count is 3, and unchecking one gives 2, so "2/3"
                // is stored. The event carries the count's key and type 5, the same value
                // SettingVm uses for tennis.
                MmkvUtils.putString("t_attPushSwitchNum_tenis", enabledSwitchCount + "/3");
                LiveEventBus.get("key_setting_event_tennisball").post(new LanguageEvent("t_attPushSwitchNum_tenis", 5));
            }
        };

        ((CompoundButton) findViewDirect(IdRes2.cb_push_starting)).setOnCheckedChangeListener(l);
        ((CompoundButton) findViewDirect(IdRes2.cb_push_period)).setOnCheckedChangeListener(l);
        ((CompoundButton) findViewDirect(IdRes2.cb_push_finish)).setOnCheckedChangeListener(l);
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void applyImmersionBar() {
        // Sets a transparent status bar with light icons here. onResume then reapplies white bars
        // with dark icons each time the screen returns.
        ImmersionBar.with(this).statusBarColor(ColorRes2.transparent).navigationBarColor(getNavigationBarColorRes()).statusBarDarkFont(false).init();
    }

    @Override
    protected void findViews() {
        ((TextView) findViewDirect(IdRes2.tv_title)).setText(getString(StringRes2.tennis_att_push_title));
        findViewDirect(IdRes2.iv_title_right).setVisibility(View.GONE);

        CompoundButton cb1 = findViewDirect(IdRes2.cb_push_starting);
        // Every key defaults to true, so on first launch all three toggles show as on and the
        // count reaches 3.
        boolean push = MmkvUtils.getBoolOrDefault("t_attPushStarting_tenis", true);
        cb1.setChecked(push);
        if (push) enabledSwitchCount++;

        CompoundButton cb2 = findViewDirect(IdRes2.cb_push_period);
        cb2.setChecked(MmkvUtils.getBoolOrDefault("t_attPushPeriod_tenis", true));
        CompoundButton cb3 = findViewDirect(IdRes2.cb_push_finish);
        cb3.setChecked(MmkvUtils.getBoolOrDefault("t_attPushFinish_tenis", true));

        // Reads the state back from the buttons just set, so these two count the same way as the
        // first toggle.
        if (cb2.isChecked()) enabledSwitchCount++;
        if (cb3.isChecked()) enabledSwitchCount++;
    }

    @Override
    protected void onViewClick(View v) {
        // The back icon is the only view bound to this handler, and it closes the screen.
        if (v.getId() == IdRes2.iv_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ImmersionBar
                .with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(app.resources4.ColorRes2.white)
                .navigationBarColor(app.resources4.ColorRes2.white)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_tennis_att_push_setting;
    }
}
