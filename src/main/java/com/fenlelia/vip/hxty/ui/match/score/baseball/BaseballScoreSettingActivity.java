/*
 * Baseball score settings screen. findViews reads each option from MMKV with its own default and
 * shows it. initData wires the listeners. Four checkboxes save their value, show a toast and post
 * a LanguageEvent keyed by the setting on the key_setting_event_baseball bus. Three of them also
 * mirror the value into StateHolder.settings. The same bus is observed so that dialogs changing
 * the language, sort or remind type refresh their labels here. The push count label is recomputed
 * from storage when the push dialog closes. StateHolder.settings night mode is set on resume and
 * cleared on destroy.
 */
package com.fenlelia.vip.hxty.ui.match.score.baseball;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.TouchFeedback;
import app.common2.SportPushSettings;
import app.event.LanguageEvent;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.state2.StateHolder;
import app.util.MmkvUtils;

import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty.ui.match.score.vm.SettingVm;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreBaseballSetLanguageDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreTennisBaseBallSetMatchRemainDialog;
import com.fenlelia.vip.hxty3.ui.activity.EmptyTipsActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

public class BaseballScoreSettingActivity extends SystemBarActivity {

    private CheckBox matchPushCheck;
    private TextView switchCountText;
    private CheckBox matchSortCheck;
    private TextView remindTypeText;
    private CheckBox voiceCheck;
    private CheckBox vibrationCheck;
    private CheckBox panScoreCheck;
    private TextView languageText;
    private CommonTitleBar titleBar;
    private SettingVm settingVm;

    private void onTitleBarClick(View view, int action, String extra) {
        // 2: left button of the title bar
        if (action == 2) {
            finish();
        }
    }

    /**
     * Recomputes the "n/3" label from stored values whenever the push dialog closes, so the label
     * shows what was saved while it was open.
     */
    private void onPushDialogDismissed(DialogInterface dialog) {
        switchCountText.setText(SportPushSettings.countBaseSwitches() + "/3");
    }

    /**
     * Maps the checkbox id to its key. The pan score switch has no StateHolder mirror, and an
     * unknown id leaves the key empty, so nothing is saved or posted.
     */
    private void onSettingSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        String key = "";
        if (id == IdRes2.lsx) {
            key = "base_t_attMatchPush_Base";
            StateHolder.settings.setAutoPlay(isChecked);
        } else if (id == IdRes2.lsa) {
            key = "base_t_scoreVoice_Base";
            StateHolder.settings.setSoundEnabled(isChecked);
        } else if (id == IdRes2.lsw) {
            key = "base_t_scoreVibration_Base";
            StateHolder.settings.setVibrationEnabled(isChecked);
        } else if (id == IdRes2.lst) {
            key = "TENNIS_MATCH_PAN_SCORE_Base";
        }
        if (!TextUtils.isEmpty(key)) {
            ToastUtils.showToastRes(StringRes2.f0);
            MmkvUtils.putBool(key, isChecked);
            // This screen's own observer reacts only to the language, sort and remind type keys,
            // so these switch keys do not change any label here.
            LiveEventBus.get("key_setting_event_baseball").post(new LanguageEvent(key, 3));
        }
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        BaseballScoreSettingActivity activity = this;
        // One listener serves the four checkboxes. matchSortCheck gets none here; it only gets
        // touch feedback, and its label changes through the bus.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> activity.onSettingSwitchChanged(buttonView, isChecked);
        titleBar.setListener((view, action, extra) -> activity.onTitleBarClick(view, action, extra));
        setOnClickListenerById(IdRes2.m5j);
        bindClickListener(findViewDirect(IdRes2.m2g));
        bindClickListener(findViewDirect(IdRes2.m26));
        bindClickListener(findViewDirect(IdRes2.m50));
        bindClickListener(findViewDirect(IdRes2.lsz));
        matchPushCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        voiceCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        vibrationCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        panScoreCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        // The observer is tied to this activity's lifecycle. It reads the new value from MMKV
        // rather than from the event, then updates the matching label.
        LiveEventBus.get("key_setting_event_baseball", LanguageEvent.class).observe(this, new Observer<LanguageEvent>() {
            @Override
            public void onChanged(LanguageEvent event) {
                if (event == null) {
                    return;
                }
                String bKey = event.getKey();
                if ("base_t_language_Base".equals(bKey)) {
                    BaseballScoreSettingActivity.this.languageText.setText(BaseballScoreSettingActivity.this.getLanguageName(MmkvUtils.getIntOrDefault("base_t_language_Base", 1)));
                    return;
                }
                if ("base_t_matchSort_Base".equals(bKey)) {
                    boolean boolOrDefault = MmkvUtils.getBoolOrDefault("base_t_matchSort_Base", false);
                    BaseballScoreSettingActivity.this.matchSortCheck.setText(BaseballScoreSettingActivity.this.getMatchSortName(boolOrDefault));
                    return;
                }
                if (!"BASEBALL_MATCH_REMIND_TYPE_Base".equals(bKey)) {
                    return;
                }
                BaseballScoreSettingActivity.this.remindTypeText.setText(BaseballScoreSettingActivity.this.getRemindTypeName(MmkvUtils.getInt("BASEBALL_MATCH_REMIND_TYPE_Base")));
            }
        });
        // pushDialog is created in findViews, so findViews must run before this method.
        pushDialog.setOnDismissListener(dialog -> activity.onPushDialogDismissed(dialog));
        TouchFeedback.INSTANCE.enableTouchShock(matchSortCheck, matchPushCheck, voiceCheck, vibrationCheck, panScoreCheck);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mss;
    }

    /**
     * Example: 2 gives traditional Chinese, 3 gives English, and 1 or any other value gives
     * simplified Chinese.
     */
    public String getLanguageName(int i) {
        String languageName = "中文简体";
        switch (i) {
            case 2:
                languageName = "中文繁体";
                break;
            case 3:
                languageName = "English";
                break;
        }
        return languageName;
    }

    public String getRemindTypeName(int i) {
        // Example: 0 gives all matches, 1 gives favourites only, 2 gives off, and any other value
        // falls back to favourites only.
        return i != 0 ? i != 1 ? i != 2 ? "仅收藏" : "关闭" : "仅收藏" : "全部比赛";
    }

    public String getMatchSortName(boolean z) {
        // true means sort by time, false means sort by league.
        return z ? "按时间" : "按联赛";
    }

    @Override
    protected void initViewModel() {
        // switchCountText is assigned in findViews, so this must run after it.
        switchCountText.setText(SportPushSettings.countBaseSwitches() + "/3");
    }

    @Override
    protected void onPostPresenterInit() {
        settingVm = getViewModel(SettingVm.class);
    }

    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;

    @Override
    protected void findViews() {
        titleBar = findViewById(IdRes2.lf);
        matchPushCheck = (CheckBox) findViewDirect(IdRes2.lsx);
        // The argument 3 is passed the same way to the remind dialog opened from onViewClick.
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 3);
        switchCountText = (TextView) findViewDirect(IdRes2.m2c);

        matchSortCheck = (CheckBox) findViewDirect(IdRes2.lsb);
        matchSortCheck.setChecked(MmkvUtils.getBoolOrDefault("base_t_matchSort_Base", false));
        remindTypeText = (TextView) findViewDirect(IdRes2.lsv);
        int index = MmkvUtils.getIntOrDefault("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
        remindTypeText.setText(getRemindTypeName(index));

        voiceCheck = (CheckBox) findViewDirect(IdRes2.lsa);
        voiceCheck.setChecked(MmkvUtils.getBoolOrDefault("base_t_scoreVoice_Base", false));
        vibrationCheck = (CheckBox) findViewDirect(IdRes2.lsw);
        vibrationCheck.setChecked(MmkvUtils.getBoolOrDefault("base_t_scoreVibration_Base", false));
        panScoreCheck = (CheckBox) findViewDirect(IdRes2.lst);
        panScoreCheck.setChecked(MmkvUtils.getBoolOrDefault("TENNIS_MATCH_PAN_SCORE_Base", true));
        languageText = (TextView) findViewDirect(IdRes2.m5h);
        languageText.setText(getLanguageName(MmkvUtils.getIntOrDefault("base_t_language_Base", 1)));
        // Listeners are attached later in initData, so these setChecked calls save nothing and
        // post no events. Defaults: push and pan score on, voice, vibration and sort off, remind
        // type 0, language 1.
        matchPushCheck.setChecked(MmkvUtils.getBoolOrDefault("base_t_attMatchPush_Base", true));
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes2.ih) {
            finish();
        } else if (v.getId() == IdRes2.m5j) {
            new ScoreBaseballSetLanguageDialog(this).show();
        } else {
            if (v.getId() == IdRes2.m2g) {
                pushDialog.show();
            } else if (v.getId() == IdRes2.m50) {
                // Both entries open EmptyTipsActivity and differ only in the "type" extra, 1 here
                // and 2 below.
                startActivity(new Intent(this, EmptyTipsActivity.class).putExtra("type", 1));
            } else if (v.getId() == IdRes2.m26) {
                startActivity(new Intent(this, EmptyTipsActivity.class).putExtra("type", 2));
            } else if (v.getId() == IdRes2.lsz) {
                new ScoreTennisBaseBallSetMatchRemainDialog(this, 3).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Night mode is turned on every time the screen resumes and is switched off only when the
        // activity is destroyed.
        StateHolder.settings.setNightMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StateHolder.settings.setNightMode(true);
    }
}
