/*
 * Keeps six football attention-push toggles in step with stored boolean flags and with a running
 * count of how many are on. findViews reads each flag, which defaults to true, checks its box and
 * adds 1 to switchCount for each enabled flag. initData then routes every box through
 * onAttPushSwitchChanged, which stores the new flag, adjusts the count and saves it as an "n/6"
 * string. After each change it posts a LanguageEvent keyed "f_attPushSwitchNum" on the
 * "key_setting_event_football" bus. The score settings screen reads that same stored string for
 * its push count label.
 */
package com.fenlelia.vip.hxty.ui.match.score.football;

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

public class FootballAttentionPushActivity extends SystemBarActivity {
    /**
     * Number of toggles currently on. It starts at 0 for each instance and is seeded by the sums
     * in findViews, so after seeding it lies between 0 and 6.
     */
    private int switchCount = 0;

    /**
     * Maps the box id to its storage key. An id outside the six leaves key null, so nothing is
     * stored, counted or posted. Example: with all six on (count 6), unchecking the score box
     * stores false, drops the count to 5 and saves "5/6".
     */
    private void onAttPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        String key = null;
        int id = buttonView.getId();
        if (id == IdRes2.cbPushLineup) {
            key = "f_attPushLiveup";
        } else if (id == IdRes2.cbPushStart) {
            key = "f_attPushStart";
        } else if (id == IdRes2.cbPushMidfield) {
            key = "f_attPushMidfield";
        } else if (id == IdRes2.cbPushFinish) {
            key = "f_attPushFinish";
        } else if (id == IdRes2.cbPushScore) {
            key = "f_attPushScore";
        } else if (id == IdRes2.cbPushRedCard) {
            key = "f_attPushRedcard";
        }
        if (!TextUtils.isEmpty(key)) {
            MmkvUtils.putBool(key, isChecked);
            // The ±1 step treats each callback as a single flip of one box, which is what keeps
            // the count equal to the number of checked boxes.
            switchCount += isChecked ? 1 : -1;
            MmkvUtils.putString("f_attPushSwitchNum", switchCount + "/6");
            // Posted after both writes, so an observer that reads the stored string sees the new
            // value.
            LiveEventBus.get("key_setting_event_football").post(new LanguageEvent("f_attPushSwitchNum", 1));
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_football_attention_push;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {
        bindClickListener(findViewDirect(IdRes2.titleBackView));

        // One listener is shared by all six boxes. Because it is attached here, setChecked calls
        // made before this point do not reach onAttPushSwitchChanged and do not change the count
        // twice.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (button, isChecked) -> onAttPushSwitchChanged(button, isChecked);
        ((CompoundButton) findViewDirect(IdRes2.cbPushLineup)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((CompoundButton) findViewDirect(IdRes2.cbPushStart)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((CompoundButton) findViewDirect(IdRes2.cbPushMidfield)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((CompoundButton) findViewDirect(IdRes2.cbPushFinish)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((CompoundButton) findViewDirect(IdRes2.cbPushScore)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((CompoundButton) findViewDirect(IdRes2.cbPushRedCard)).setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewDirect(IdRes2.titleText)).setText(getString(StringRes2.attention_push_title));
         findViewDirect(IdRes2.titleRightView).setVisibility(View.GONE);
        CompoundButton lineupBox = (CompoundButton) findViewDirect(IdRes2.cbPushLineup);
        // A missing flag counts as on, so with nothing stored every box starts checked and the
        // count reaches 6.
        int lineupOn = MmkvUtils.getBoolOrDefault("f_attPushLiveup", true) ? 1 : 0;
        lineupBox.setChecked(lineupOn != 0);
        switchCount += lineupOn;
        CompoundButton startBox = (CompoundButton) findViewDirect(IdRes2.cbPushStart);
        int startOn = MmkvUtils.getBoolOrDefault("f_attPushStart", true) ? 1 : 0;
        startBox.setChecked(startOn != 0);
        switchCount += startOn;
        CompoundButton midfieldBox = (CompoundButton) findViewDirect(IdRes2.cbPushMidfield);
        int midfieldOn = MmkvUtils.getBoolOrDefault("f_attPushMidfield", true) ? 1 : 0;
        midfieldBox.setChecked(midfieldOn != 0);
        switchCount += midfieldOn;
        CompoundButton finishBox = (CompoundButton) findViewDirect(IdRes2.cbPushFinish);
        int finishOn = MmkvUtils.getBoolOrDefault("f_attPushFinish", true) ? 1 : 0;
        finishBox.setChecked(finishOn != 0);
        switchCount += finishOn;
        CompoundButton scoreBox = (CompoundButton) findViewDirect(IdRes2.cbPushScore);
        int scoreOn = MmkvUtils.getBoolOrDefault("f_attPushScore", true) ? 1 : 0;
        scoreBox.setChecked(scoreOn != 0);
        switchCount += scoreOn;
        CompoundButton redCardBox = (CompoundButton) findViewDirect(IdRes2.cbPushRedCard);
        int redCardOn = MmkvUtils.getBoolOrDefault("f_attPushRedcard", true) ? 1 : 0;
        redCardBox.setChecked(redCardOn != 0);
        switchCount += redCardOn;
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onViewClick(View view) {
        // titleBackView is the only view bound for clicks in initData, so any other id is ignored.
        if (view.getId() == IdRes2.titleBackView) {
            finish();
        }
    }
}
