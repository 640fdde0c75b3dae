/*
 * Lets the user switch four push options for followed basketball matches. findViews restores each
 * switch from the key-value store, with all four defaulting to on, and counts how many are on;
 * initData then attaches one shared listener. Each change saves the switch, adjusts the count,
 * stores it as an "n/4" string and posts an event with that key on the basketball settings
 * channel.
 */
package com.fenlelia.vip.hxty.ui.match.score.basketball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.MmkvUtils;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.event.LanguageEvent;

public class ScoreBasketballSetPushActivity extends SystemBarActivity {

    /**
     * Number of switches currently on, from 0 to 4. It is built in findViews and moved by one on
     * each change.
     */
    private int enabledCount = 0;

    /**
     * An id outside the four leaves key null, which TextUtils.isEmpty treats as empty, so nothing
     * changes. For example, with all four on, unchecking one stores false, drops the count to 3
     * and saves "3/4".
     */
    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        String key = null;
        if (buttonView.getId() == IdRes2.lez) {
            key = "b_attPushLiveup_basket";
        } else if (buttonView.getId() == IdRes2.lsf) {
            key = "b_attPushStarting_basket";
        } else if (buttonView.getId() == IdRes2.lsq) {
            key = "b_attPushPeriod_basket";
        } else if (buttonView.getId() == IdRes2.ls3) {
            key = "b_attPushFinish_basket";
        }
        if (!TextUtils.isEmpty(key)) {
            MmkvUtils.putBool(key, isChecked);
            enabledCount += isChecked ? 1 : -1;
            MmkvUtils.putString("b_attPushSwitchNum_basket", enabledCount + "/4");
            LiveEventBus.get("key_setting_event_basketball").post(new LanguageEvent("b_attPushSwitchNum_basket", 2));
        }
    }

    @Override
    protected void initData() {
        CompoundButton.OnCheckedChangeListener changeListener = (buttonView, isChecked) -> {
            onPushSwitchChanged(buttonView, isChecked);
        };
        ((CompoundButton) findViewDirect(IdRes2.lez)).setOnCheckedChangeListener(changeListener);
        ((CompoundButton) findViewDirect(IdRes2.lsf)).setOnCheckedChangeListener(changeListener);
        ((CompoundButton) findViewDirect(IdRes2.lsq)).setOnCheckedChangeListener(changeListener);
        ((CompoundButton) findViewDirect(IdRes2.ls3)).setOnCheckedChangeListener(changeListener);
        // The back view goes through onViewClick, which finishes the screen.
        findViewDirect(IdRes2.ih).setOnClickListener(v -> onViewClick(v));
    }

    @Override
    protected void applyImmersionBar() {
        // Sets a transparent status bar with light font at setup. onResume re-initialises the bar
        // with white colours and dark font, so that styling wins after each resume.
        ImmersionBar.with(this)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.ms8;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {
        TextView titleTv = (TextView) findViewDirect(IdRes2.ip);
        if (titleTv != null) {
            titleTv.setText(getString(StringRes2.v5));
        }
        findViewDirect(IdRes2.io).setVisibility(View.GONE);
        CompoundButton liveup = (CompoundButton) findViewDirect(IdRes2.lez);
        // Each stored value defaults to true, so with nothing stored all four start on and
        // enabledCount ends at 4.
        boolean liveupBool = MmkvUtils.getBoolOrDefault("b_attPushLiveup_basket", true);
        liveup.setChecked(liveupBool);
        enabledCount += liveupBool ? 1 : 0;
        CompoundButton starting = (CompoundButton) findViewDirect(IdRes2.lsf);
        boolean startingBool = MmkvUtils.getBoolOrDefault("b_attPushStarting_basket", true);
        starting.setChecked(startingBool);
        enabledCount += startingBool ? 1 : 0;
        CompoundButton halftime = (CompoundButton) findViewDirect(IdRes2.lsq);
        boolean halftimeBool = MmkvUtils.getBoolOrDefault("b_attPushPeriod_basket", true);
        halftime.setChecked(halftimeBool);
        enabledCount += halftimeBool ? 1 : 0;
        CompoundButton end = (CompoundButton) findViewDirect(IdRes2.ls3);
        boolean endBool = MmkvUtils.getBoolOrDefault("b_attPushFinish_basket", true);
        end.setChecked(endBool);
        enabledCount += endBool ? 1 : 0;
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes2.ih) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorRes2.white)
                .navigationBarColor(ColorRes2.white)
                .init();
    }
}
