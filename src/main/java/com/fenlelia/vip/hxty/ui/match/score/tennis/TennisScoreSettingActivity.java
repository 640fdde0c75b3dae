/*
 * Renders the tennis score settings screen. findViews loads saved MMKV values into the checkboxes
 * and labels and builds one push dialog for sport type 5. initData attaches a shared checkbox
 * listener. For four of the boxes it mirrors the state into a ToggleHolder.settings flag, then
 * shows a toast, saves the value and posts its key on the tennis settings bus. The screen also
 * observes that bus, so the language and remind labels refresh when their dialogs post changes.
 * The push count label is recomputed from SportPushSettings at start and whenever the push dialog
 * closes. onResume and onDestroy set and clear the active flag on ToggleHolder.settings.
 */
package com.fenlelia.vip.hxty.ui.match.score.tennis;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.TouchFeedback;

import app.event.LanguageEvent;

import app.common2.SportPushSettings;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.state2.ToggleHolder;

import app.util.MmkvUtils;

import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty.ui.match.score.vm.SettingVm;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreTennisBallSetLanguageDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreTennisBaseBallSetMatchRemainDialog;
import com.fenlelia.vip.hxty3.ui.activity.EmptyTipsActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

public class TennisScoreSettingActivity extends SystemBarActivity {

    /**
     * Returned by getTitleBar, so the base class receives the bar that findViews looks up.
     */
    private CommonTitleBar titleBar;

    private CheckBox matchPushCheck;
    private CheckBox matchSortCheck;
    private CheckBox scoreVoiceCheck;
    private CheckBox scoreVibrationCheck;
    private CheckBox panScoreCheck;




    private LinearLayout remindLayout;
    private TextView languageText;
    private TextView remindTypeText;
    private TextView switchCountText;

    /**
     * Created once in findViews and reused on every tap, so the dismiss listener attached in
     * initData stays in effect.
     */
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;

    /**
     * Fetched in onPostPresenterInit through the base class getViewModel.
     */
    private SettingVm settingVm;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setListener((v, action, extra) -> {
            // The title bar reports action 2 for the press that should close this screen.
            if (action == 2) {
                finish();
            }
        });

        CompoundButton.OnCheckedChangeListener l = (buttonView, isChecked) -> {

            int id = buttonView.getId();
            // The key starts empty, and the pan score box only sets a key without touching
            // ToggleHolder. An id that matches no branch keeps the key empty and skips the toast,
            // save and post.
            String key = "";
            if (id == IdRes2.cb_match_push) {
                //赛事推送
                ToggleHolder.settings.setVisible(isChecked);
                key = "t_attMatchPush_tenis";
            } else if (id == IdRes2.cb_match_sort) {
                //赛事排序
                ToggleHolder.settings.setEnabled(isChecked);
                key = "t_matchSort_tenis";
            } else if (id == IdRes2.cb_score_voice) {
                //得分语音播报
                ToggleHolder.settings.setSelected(isChecked);
                key = "t_scoreVoice_tenis";
            } else if (id == IdRes2.cb_score_vibration) {
                //得分震动
                ToggleHolder.settings.setExpanded(isChecked);
                key = "t_scoreVibration_tenis";
            }else if (id == IdRes2.cb_pan_score) {
                key = "TENNIS_MATCH_PAN_SCORE_tenis";
            }
            if (!TextUtils.isEmpty(key)) {
                ToastUtils.show(StringRes2.setting_changed_tip);

                MmkvUtils.putBool(key, isChecked);
                // Each toggle posts its own key on the same bus this screen observes. The observer
                // below handles only the language and remind-type keys, so these posts do not
                // update the screen's own labels.
                LiveEventBus.get("key_setting_event_tennisball").post(new LanguageEvent(key, 5));
            }


        };
        matchPushCheck.setOnCheckedChangeListener(l);
        matchSortCheck.setOnCheckedChangeListener(l);
        scoreVoiceCheck.setOnCheckedChangeListener(l);
        scoreVibrationCheck.setOnCheckedChangeListener(l);
        panScoreCheck.setOnCheckedChangeListener(l);

        setOnClickListenerById(IdRes2.ll_language);
        bindClickListener(findViewDirect(IdRes2.ll_match_push));
        bindClickListener(findViewDirect(IdRes2.ll_push_tips));
        bindClickListener(findViewDirect(IdRes2.ll_match_remind));

        // Bound to this activity's lifecycle, so updates arrive only while the screen is alive.
        // The other keys posted on this bus are ignored here.
        LiveEventBus.get("key_setting_event_tennisball", LanguageEvent.class).observe(this, languageEvent -> {
            if (languageEvent != null) {
                String key = languageEvent.getKey();
                if ("t_language_tenis".equals(key)) {
                    languageText.setText(getLanguageName(MmkvUtils.getIntOrDefault("t_language_tenis", 1)));
                } else if ("TENNIS_MATCH_REMIND_TYPE_tenis".equals(key)) {
                    // Rereads the remind type from storage instead of using the event. A stored
                    // value of 2 hides the remind layout, and any other value shows it.
                    remindTypeText.setText(getRemindTypeName(MmkvUtils.getInt("TENNIS_MATCH_REMIND_TYPE_tenis")));
                    remindLayout.setVisibility(MmkvUtils.getInt("TENNIS_MATCH_REMIND_TYPE_tenis") == 2 ? View.GONE : View.VISIBLE);
                }
            }
        });

        // Recounts after the dialog closes, since the dialog may have changed the three tennis
        // push switches.
        pushDialog.setOnDismissListener(dialog -> switchCountText.setText(SportPushSettings.countTennisSwitches() + "/3"));

        findView(IdRes2.ll_setting_tips).setOnClickListener(view -> startActivity(new Intent(getActivityContext(), EmptyTipsActivity.class).putExtra("type", 1)));

        // Adds the shared touch feedback to all five checkboxes.
        TouchFeedback.INSTANCE.enableTouchShock(matchSortCheck,scoreVoiceCheck,scoreVibrationCheck,panScoreCheck,matchPushCheck);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_tennis_score_setting;
    }

    /**
     * Turns the stored language code into its label. Codes 1 to 3 each have their own text, and
     * any other code, for example 7, falls back to the same text as code 1.
     */
    public String getLanguageName(int type) {
        String typeName = "中文简体";
        switch (type) {
            case 1:
                typeName = "中文简体";
                break;
            case 2:
                typeName = "中文繁体";
                break;
            case 3:
                typeName = "English";
                break;
            default:
                break;
        }

        return typeName;
    }

    /**
     * Turns the stored remind type into its label. Codes 0, 1 and 2 each have their own text, and
     * any other value, for example -1, gives the same text as code 1.
     */
    public String getRemindTypeName(int type) {
        String typeName = "仅收藏";
        switch (type) {
            case 0:
                typeName = "全部比赛";
                break;
            case 1:
                typeName = "仅收藏";
                break;
            case 2:
                typeName = "关闭";
                break;
            default:
                break;
        }

        return typeName;
    }

    @Override
    protected void initViewModel() {
        // Shows the push count in the "n/3" form used on the push settings screen.
        switchCountText.setText(SportPushSettings.countTennisSwitches() + "/3");



    }

    @Override
    protected void onPostPresenterInit() {
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(IdRes2.title_bar);

        matchPushCheck = findViewDirect(IdRes2.cb_match_push);
        // Type 5 is the tennis value, the same one SettingVm routes to saveTennisSettingsFromMap.
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 5);
        matchSortCheck = findViewDirect(IdRes2.cb_match_sort);
        // Sort, voice and vibration default to off, while match push and pan score default to on.
        matchSortCheck.setChecked(MmkvUtils.getBoolOrDefault("t_matchSort_tenis", false));

        switchCountText = findViewDirect(IdRes2.tv_push_count);

        languageText = findViewDirect(IdRes2.tv_language);
        languageText.setText(getLanguageName(MmkvUtils.getIntOrDefault("t_language_tenis", 1)));

        matchPushCheck.setChecked(MmkvUtils.getBoolOrDefault("t_attMatchPush_tenis", true));


        remindTypeText = findViewDirect(IdRes2.tv_remind_type);
        // Remind type defaults to 0 when it has never been saved.
        int type = MmkvUtils.getIntOrDefault("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        remindTypeText.setText(getRemindTypeName(type));

        scoreVoiceCheck = findViewDirect(IdRes2.cb_score_voice);
        scoreVoiceCheck.setChecked(MmkvUtils.getBoolOrDefault("t_scoreVoice_tenis", false));
        scoreVibrationCheck = findViewDirect(IdRes2.cb_score_vibration);
        scoreVibrationCheck.setChecked(MmkvUtils.getBoolOrDefault("t_scoreVibration_tenis", false));
        //盘分赛
        panScoreCheck = findViewDirect(IdRes2.cb_pan_score);
        panScoreCheck.setChecked(MmkvUtils.getBoolOrDefault("TENNIS_MATCH_PAN_SCORE_tenis", true));

        remindLayout = findViewDirect(IdRes2.ll_remind);
        // At start the remind layout shows only when the stored type is exactly 1.
        remindLayout.setVisibility(MmkvUtils.getInt("TENNIS_MATCH_REMIND_TYPE_tenis") == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onViewClick(View v) {
        // Stays null for the push tips row, which opens an activity instead. The show call below
        // then does nothing for that row.
        Dialog dialog = null;
        if (v.getId() == IdRes2.ll_language) {
            //语言
            dialog = new ScoreTennisBallSetLanguageDialog(this);
        } else if (v.getId() == IdRes2.ll_match_push) {
            dialog = pushDialog;

        } else if (v.getId() == IdRes2.ll_push_tips) {
            // Type 2 opens the push tips page, while the settings tips row in initData opens type
            // 1.
            startActivity(new Intent(this, EmptyTipsActivity.class).putExtra("type", 2));
        }else if (v.getId() == IdRes2.ll_match_remind) {//赛事提醒
            dialog = new ScoreTennisBaseBallSetMatchRemainDialog(this, 2);
        }
        if (dialog != null) dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag that onResume set, so ToggleHolder no longer marks the settings screen
        // as active.
        ToggleHolder.settings.setActive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ToggleHolder.settings.setActive(true);
    }
}
