/*
 * Screen with three baseball push switches, for start, period and finish, each stored as an MMKV
 * boolean that defaults to on. findViews sets each switch from storage and counts how many are on.
 * initData then attaches one shared listener. On each change it saves the switch, moves the count
 * by one, stores the count as "n/3" and posts a LanguageEvent on the key_setting_event_baseball
 * bus.
 */
package com.fenlelia.vip.hxty.ui.match.score.baseball;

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

public class BaseballPushSettingActivity extends SystemBarActivity {

    // number of enabled push switches out of three
    private int switchCount = 0;

    /**
     * Maps the switch id to its storage key. An id outside the three leaves the key null, so
     * nothing is saved or counted.
     */
    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        String key = null;
        if (id == IdRes2.lsf) {
            key = "base_t_attPushStarting_Base";
        } else if (id == IdRes2.lsq) {
            key = "base_t_attPushPeriod_Base";
        } else if (id == IdRes2.ls3) {
            key = "base_t_attPushFinish_Base";
        }
        if (!TextUtils.isEmpty(key)) {
            MmkvUtils.putBool(key, isChecked);
            // Example: two switches on, the user turns one off, the count goes from 2 to 1 and
            // "1/3" is stored.
            switchCount += isChecked ? 1 : -1;
            MmkvUtils.putString("base_t_attPushSwitchNum_Base", switchCount + "/3");
            // The event carries the count key rather than the switch key, with 3 as its second
            // argument.
            LiveEventBus.get("key_setting_event_baseball")
                    .post(new LanguageEvent("base_t_attPushSwitchNum_Base", 3));
        }
    }

    @Override
    protected void initData() {
        bindClickListener(findViewDirect(IdRes2.ih));
        BaseballPushSettingActivity activity = this;
        // One lambda serves all three switches. findViews must run before this, otherwise its
        // setChecked calls would reach the listener and shift switchCount.
        CompoundButton.OnCheckedChangeListener listener =
                (buttonView, isChecked) -> activity.onPushSwitchChanged(buttonView, isChecked);
        CompoundButton cb1 = (CompoundButton) findViewDirect(IdRes2.lsf);
        cb1.setOnCheckedChangeListener(listener);
        CompoundButton cb2 = (CompoundButton) findViewDirect(IdRes2.lsq);
        cb2.setOnCheckedChangeListener(listener);
        CompoundButton cb3 = (CompoundButton) findViewDirect(IdRes2.ls3);
        cb3.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void applyImmersionBar() {
        // Sets a transparent status bar with light icons. onResume later applies white bars with
        // dark icons each time the screen resumes.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(ColorRes2.transparent);
        immersionBar.navigationBarColor(getNavigationBarColorRes());
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes2.ih) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mse;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {
        TextView tvTitle = (TextView) findViewDirect(IdRes2.ip);
        tvTitle.setText(getString(StringRes2.v5));
        findViewDirect(IdRes2.io).setVisibility(View.GONE);
        CompoundButton cb1 = (CompoundButton) findViewDirect(IdRes2.lsf);
        // Defaults are true, so with nothing stored all three switches are on and the count starts
        // at 3.
        boolean flag1 = MmkvUtils.getBoolOrDefault("base_t_attPushStarting_Base", true);
        cb1.setChecked(flag1);
        switchCount += flag1 ? 1 : 0;
        CompoundButton cb2 = (CompoundButton) findViewDirect(IdRes2.lsq);
        boolean flag2 = MmkvUtils.getBoolOrDefault("base_t_attPushPeriod_Base", true);
        cb2.setChecked(flag2);
        switchCount += flag2 ? 1 : 0;
        CompoundButton cb3 = (CompoundButton) findViewDirect(IdRes2.ls3);
        boolean flag3 = MmkvUtils.getBoolOrDefault("base_t_attPushFinish_Base", true);
        cb3.setChecked(flag3);
        switchCount += flag3 ? 1 : 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        int resId = ColorRes2.white;
        immersionBar.statusBarColor(resId);
        immersionBar.navigationBarColor(resId);
        immersionBar.init();
    }
}
