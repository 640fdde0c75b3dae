/*
 * Settings screen for football scores. It shows stored preferences, edits them through check boxes
 * and dialogs, and keeps its labels current by listening to the "key_setting_event_football" bus.
 * findViews builds the push dialog and fills every view from MmkvUtils, falling back to
 * AppSettings.store or literal defaults. initData attaches listeners and observers, and
 * initViewModel reads the oddType and setOdd extras before fetching the odds-company list. Toggles
 * go through onSwitchChanged, which writes AppSettings.store and storage and posts the key on the
 * same bus this screen observes. Dismissing the push dialog saves through SettingVm, and the
 * result refreshes the push count string that FootballAttentionPushActivity maintains.
 */
package com.fenlelia.vip.hxty.ui.match.score.football;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import callback2.DoubleCallback;
import callback2.OwnerResultCallback;

import app.common.TouchFeedback;

import app.effects.AppEffects;

import app.state2.AppSettings;

import app.util.MmkvUtils;

import app.sport.flags.ScoreFeatureFlags;

import app.resources4.DimenRes;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.strings.StringConstants;

import app.event.LanguageEvent;

import app.common2.SportPushSettings;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty.data.QueryOdsBookBeen;
import com.fenlelia.vip.hxty.ui.match.score.vm.SettingVm;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreFootballSetGetScoreVoiceDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreFootballSetIndexDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreFootballSetLanguageDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreFootballSetMatchRemainDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreFootballSetOddCompanyDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreFootballSetPushDialog;
import com.fenlelia.vip.hxty3.ui.activity.EmptyTipsActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import java.util.List;

import request.RequestBag;

public class FootballScoreSettingActivity extends SystemBarActivity {
    /**
     * Owns the odds-company request started by loadOddCompanies, so that request can be cleared
     * together with the screen.
     */
    protected RequestBag disposables = new RequestBag();
    private CommonTitleBar titleBar;
    private CheckBox matchPushBox;
    private ViewGroup matchRemindContainer;
    private TextView pushSwitchNumText;
    private TextView languageText;
    private LinearLayout voiceLayout;
    private TextView voiceTypeText;
    private CheckBox goalVibrationBox;
    private CheckBox redVoiceBox;
    private CheckBox redVibrationBox;
    private CheckBox dataTrackingBox;
    private TextView matchRemindText;
    /**
     * Created once in findViews and reused on every push-row click, so the dismiss listener from
     * initData and the settings from initViewModel stay attached to it.
     */
    private ScoreFootballSetPushDialog pushDialog;
    private SettingVm settingVm;
    /**
     * Cache of the fetched companies. Null or empty means loadOddCompanies must go to the network;
     * non-empty means the picker opens at once.
     */
    List<QueryOdsBookBeen> oddCompanies;
    MatchHttpApi oddCompanyApi = new MatchHttpApi();
    /**
     * Shared by every settings toggle, so the id-to-key mapping lives only in onSwitchChanged.
     */
    CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onSwitchChanged(buttonView, isChecked);
        }
    };
    /**
     * Position in oddCompanies of the company shown in the label. It is -1 until applyOddCompanies
     * or the picker sets it, and it is passed to the picker as its initial selection.
     */
    private int selectedOddIndex = -1;

    /**
     * Called by the company picker with the chosen name and its position. It updates the label,
     * stores the name under the current odd type and remembers the position for the next opening.
     */
    DoubleCallback<String, Integer> oddSelectCallback = new DoubleCallback<String, Integer>() {
        @Override
        public void call(String t, Integer u) {
            ((TextView) findViewDirect(IdRes2.tvOddCompany)).setText(t);
            saveOddCompanyName(t);
            selectedOddIndex = u;
        }
    };
    /**
     * Storage key that saveOddCompanyName writes the chosen company name to. initViewModel sets it
     * from the oddType extra, using "f_odd_company_name_all" when the extra is null or empty.
     */
    private String oddType;

    /**
     * Turns a stored voice key into its display label. The seven keys are the same ones
     * onSettingChanged reacts to, and any other key gives an empty label.
     */
    private String getVoiceName(String voiceName) {
        switch (voiceName) {
            case "Voice_Default":
                return "默认";
            case "Voice_Horn":
                return "号角";
            case "Voice_Tum":
                return "鼓声";
            case "Voice_Whistle":
                return "哨子";
            case "Voice_Win":
                return "胜利";
            case "Voice_Broadcast":
                return "广播";
            case "Voice_Silence":
                return "静音";
            default:
                return "";
        }

    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_football_score_setting;
    }

    @Override
    protected void onPostPresenterInit() {
        // initData dereferences settingVm when it observes saveResult and in the push dialog's
        // dismiss listener, so this must already have run by then.
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void initData() {
        // Title bar action 2 closes the screen; every other action is ignored.
        titleBar.setListener((v, action, content) -> {
            if (action == 2) {
                finish();
            }
        });
        // These listeners are attached after findViews has set each box, which initData depends on
        // anyway since the fields are assigned there. So the initial setChecked calls do not fire
        // onSwitchChanged, with its toast and bus post.
        goalVibrationBox.setOnCheckedChangeListener(checkChangeListener);
        redVoiceBox.setOnCheckedChangeListener(checkChangeListener);
        redVibrationBox.setOnCheckedChangeListener(checkChangeListener);
        dataTrackingBox.setOnCheckedChangeListener(checkChangeListener);

        ((CompoundButton) findViewDirect(IdRes2.cbCornerKickWarn)).setOnCheckedChangeListener(checkChangeListener);
        ((CompoundButton) findViewDirect(IdRes2.cbYellowCardWarn)).setOnCheckedChangeListener(checkChangeListener);

        ((CompoundButton) findViewDirect(IdRes2.cbMatchRankShow)).setOnCheckedChangeListener(checkChangeListener);
        ((CompoundButton) findViewDirect(IdRes2.cbRedYellowShow)).setOnCheckedChangeListener(checkChangeListener);

        ((CompoundButton) findViewDirect(IdRes2.cbAxis)).setOnCheckedChangeListener(checkChangeListener);

        matchPushBox.setOnCheckedChangeListener(checkChangeListener);

        TouchFeedback.INSTANCE.enableTouchShock(goalVibrationBox, redVoiceBox, redVibrationBox, dataTrackingBox,
                findViewDirect(IdRes2.cbCornerKickWarn), findViewDirect(IdRes2.cbYellowCardWarn),
                findViewDirect(IdRes2.cbMatchRankShow), findViewDirect(IdRes2.cbMatchRankShow),
                findViewDirect(IdRes2.cbRedYellowShow), findViewDirect(IdRes2.cbAxis),
                matchPushBox
        );

        bindClickListener(findViewDirect(IdRes2.rlIndexType));   //赛事指数
        bindClickListener(findViewDirect(IdRes2.rlOddCompany));  //博彩公司
        bindClickListener(findViewDirect(IdRes2.rlLanguage)); //语言

        bindClickListener(findViewDirect(IdRes2.rlMatchRemind)); //比赛提醒
        bindClickListener(findViewDirect(IdRes2.rlPush));  //推送
        bindClickListener(findViewDirect(IdRes2.rlTipsTypeTwo));
        bindClickListener(findViewDirect(IdRes2.rlTipsTypeOne));
        bindClickListener(findViewDirect(IdRes2.llScoreVoice)); //得分音效

        // Two observers are registered on the same bus and both receive every event. This one
        // handles the index type and voice keys; the one below handles the language and
        // match-remind keys. Keys posted by onSwitchChanged or by the attention push screen match
        // neither and are ignored.
        LiveEventBus.get("key_setting_event_football", LanguageEvent.class).observe(this, event -> {
            onSettingChanged(event);
        });

        LiveEventBus.get("key_setting_event_football", LanguageEvent.class)
                .observe(this, new Observer<LanguageEvent>() {
                    @Override
                    public void onChanged(LanguageEvent languageEvent) {
                        if (languageEvent != null) {
                            String str = languageEvent.getKey();
                            if ("f_language".equals(str)) {
                                int language = MmkvUtils.getIntOrDefault("f_language", 1);
                                languageText.setText(getLanguageName(language));
                            } else if ("f_football_match_remind".equals(str)) {
                                // Tag 3 is the default read from storage and shows the default
                                // label. Tag 2 hides the remind options, and any other tag shows
                                // them.
                                int tag = MmkvUtils.getIntOrDefault("f_football_match_remind", 3);
                                matchRemindText.setText(getMatchRemindName(tag));
                                matchRemindContainer.setVisibility(2 == tag ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                });
        // Every dismissal shows the loader and saves the dialog's current settings, even when
        // nothing changed. The outcome arrives through saveResult below.
        pushDialog.setOnDismissListener(dialog -> {
            showLoading();
            settingVm.saveSettings(1, pushDialog.getSettings(), false);
        });
        // Runs on success and on failure. The loader is closed, and a toast shows either the
        // success text or the error message. The dialog's settings are then rebuilt from
        // SportPushSettings.buildFootballSettings and reloaded either way.
        settingVm.saveResult.observe(this, result -> {
            dismissLoading();
            String msg;
            if (result.isSuccessed()) {
                // The count string comes from storage, where the attention push screen writes it.
                // "4/7" appears only when nothing has been stored yet.
                pushSwitchNumText.setText(MmkvUtils.getStringOrDefault("f_attPushSwitchNum", "4/7"));
                msg = "设置成功";
            } else {
                msg = result.getErrorMsg();
            }
            ToastUtils.show(msg);
            pushDialog.setSettings(SportPushSettings.buildFootballSettings());
            pushDialog.loadSettings();
        });
        findView(IdRes2.rlDataTrackingEntry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtils.launchActivity(FootballScoreSettingActivity.this, new Intent(FootballScoreSettingActivity.this,DataTrackingActivity.class)
                        .putExtra("flag",true));
            }
        });
    }

    @Override
    protected void initViewModel() {
        // setOdd decides whether the first company fetch shows a loader and opens the picker.
        // Example: true gives loader, fetch, then the picker over the fetched list. False fetches
        // silently and only fills the company label.
        boolean setOdd = false;
        Intent intent = getIntent();
        if (intent != null) {
            oddType = intent.getStringExtra("oddType");
            if (oddType == null || TextUtils.isEmpty(oddType)) {
                oddType = "f_odd_company_name_all";
            }
            setOdd = intent.getBooleanExtra("setOdd", false);
        }
        loadOddCompanies(setOdd);

        // Gives the push dialog its settings before it can be opened. The count label uses the
        // same "4/7" fallback as the save observer.
        pushDialog.setSettings(SportPushSettings.buildFootballSettings());
        pushSwitchNumText.setText(MmkvUtils.getStringOrDefault("f_attPushSwitchNum", "4/7"));
    }

    /**
     * Codes "1" to "3" each pick a label. Any other code keeps the label for code "1" that is set
     * up front.
     */
    public String getIndexTypeName(String indexType) {
        String indexName = StringConstants.text4 + StringConstants.text32;
        switch (indexType) {
            case "1":
                indexName = StringConstants.text4 + StringConstants.text32;
                break;
            case "2":
                indexName = "欧洲" + StringConstants.text32;
                break;
            case "3":
                indexName = StringConstants.text31 + StringConstants.text32;
                break;
        }
        return indexName;
    }

    /**
     * Tags 3 and 2 have their own labels. Tag 1 and every other value give the simplified-Chinese
     * label, which matches the default of 1 used when reading storage.
     */
    public String getLanguageName(int languageTag) {
        String languageName = "中文简体";
        switch (languageTag) {
            case 3: {
                languageName = "English";
                break;
            }
            case 2: {
                languageName = "中文繁体";
                break;
            }
        }
        return languageName;
    }

    /**
     * Tags 0, 1, 2 and 4 have their own labels. Tag 3, which is the default used when reading
     * storage, and any other tag give the default label.
     */
    public String getMatchRemindName(int remindTag) {
        String matchRemindName = "默认";
        switch (remindTag) {
            case 0: //全部
                matchRemindName = "全部比赛";
                break;
            case 1: //收藏
                matchRemindName = "仅收藏";
                break;
            case 2: //关闭
                matchRemindName = "关闭";
                break;
            case 4: //热门
                matchRemindName = "仅热门";
                break;
            default:
                break;
        }
        return matchRemindName;

    }

    @Override
    protected void findViews() {
        // Built first because initData and initViewModel both use pushDialog.
        pushDialog = new ScoreFootballSetPushDialog(this);

        titleBar = findViewById(IdRes2.titleBar);
        ((TextView) findView(IdRes2.tvOddDisplayLabel)).setText(StringConstants.text32 + "显示");

        pushSwitchNumText = (TextView) findViewDirect(IdRes2.tvPushSwitchNum);
        matchPushBox = (CheckBox) findViewDirect(IdRes2.cbMatchPush);   //赛事推送

        languageText = (TextView) findViewDirect(IdRes2.tvLanguage);
        int language = MmkvUtils.getIntOrDefault("f_language", 1);
        languageText.setText(getLanguageName(language));

        voiceLayout = (LinearLayout) findViewDirect(IdRes2.llScoreVoice);
        voiceTypeText = (TextView) findViewDirect(IdRes2.tvScoreVoice);
        // With no voice stored this defaults to "Voice_Silence", which getVoiceName maps to the
        // mute label.
        String voiceName = MmkvUtils.getStringOrDefault("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Silence");
        voiceTypeText.setText(getVoiceName(voiceName));

        // AppSettings.store supplies the value only when the key is missing, so storage wins
        // whenever it has an entry. The same rule applies to both red-card boxes below.
        boolean goalVibration = MmkvUtils.getBoolOrDefault("FOOTBALL_GOAL_VIBRATION", AppSettings.store.isGoalVibration());
        goalVibrationBox = (CheckBox) findViewDirect(IdRes2.cbGoalVibration);
        goalVibrationBox.setChecked(goalVibration);

        boolean dataTracking = MmkvUtils.getBoolOrDefault("FOOTBALL_DATA_TRACKING", true);
        dataTrackingBox = (CheckBox) findViewDirect(IdRes2.cbDataTracking);
        dataTrackingBox.setChecked(dataTracking);

        boolean redVoice = MmkvUtils.getBoolOrDefault("FOOTBALL_RED_VOICE", AppSettings.store.isRedVoice());
        boolean redVibration = MmkvUtils.getBoolOrDefault("FOOTBALL_RED_VIBRATION", AppSettings.store.isRedVibration());
        redVoiceBox = (CheckBox) findViewDirect(IdRes2.cbRedVoice);
        redVibrationBox = (CheckBox) findViewDirect(IdRes2.cbRedVibration);
        redVoiceBox.setChecked(redVoice);
        redVibrationBox.setChecked(redVibration);

        ((CompoundButton) findViewDirect(IdRes2.cbCornerKickWarn)).setChecked(MmkvUtils.getBoolOrDefault("f_cornerkick_warn", false)); //角球提醒
        ((CompoundButton) findViewDirect(IdRes2.cbYellowCardWarn)).setChecked(MmkvUtils.getBoolOrDefault("f_yellow_card_warn", false)); //黄牌提醒

        ((CompoundButton) findViewDirect(IdRes2.cbMatchRankShow)).setChecked(MmkvUtils.getBoolOrDefault("f_matchRankShow", false)); //排名显示
        ((CompoundButton) findViewDirect(IdRes2.cbRedYellowShow)).setChecked(MmkvUtils.getBoolOrDefault("f_matchRedYellowShow", true)); //红黄牌
        ((CompoundButton) findViewDirect(IdRes2.cbAxis)).setChecked(MmkvUtils.getBoolOrDefault("f_Axis", true)); //坐标

        matchPushBox.setChecked(MmkvUtils.getBoolOrDefault("f_attMatchPush", true)); //足球赛事推送
        //指数类型
        String indexType = MmkvUtils.getStringOrDefault("f_index_type", "1");
        ((TextView) findViewDirect(IdRes2.tvIndexType)).setText(getIndexTypeName(indexType));

        matchRemindText = (TextView) findViewDirect(IdRes2.tvMatchRemind);
        int remindTag = MmkvUtils.getIntOrDefault("f_football_match_remind", 3);
        matchRemindText.setText(getMatchRemindName(remindTag));
       // Hidden when the remind tag is 2, the same rule the bus observer applies after the tag
       // changes.
       matchRemindContainer = (ViewGroup) findViewDirect(IdRes2.llMatchRemindOptions);
       matchRemindContainer.setVisibility(2 == remindTag ? View.GONE : View.VISIBLE);

        boolean scoreesetting18 = ScoreFeatureFlags.isScoreFeature18();
        boolean scoreesetting19 = ScoreFeatureFlags.isScoreFeature19();

        RelativeLayout rel_0 = (RelativeLayout) findViewDirect(IdRes2.rlPrimaryOption);
        RelativeLayout rel_1 = (RelativeLayout) findViewDirect(IdRes2.rlSecondaryOption);
        // The cast requires the secondary row's parent to be a LinearLayout. The params object is
        // then edited in place further down.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rel_1.getLayoutParams();
        View view = findViewDirect(IdRes2.secondaryOptionDivider);
        // The condition reduces to feature 18 alone. With it on, only the secondary row and its
        // divider are hidden. With it off, the primary row and the divider are hidden, and the
        // secondary row shows only when feature 19 is on.
        if ((scoreesetting18 && scoreesetting19) || (scoreesetting18)) {
            rel_1.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            rel_0.setVisibility(View.GONE);
            rel_1.setVisibility(scoreesetting19 ? View.VISIBLE : View.GONE);
            view.setVisibility(View.GONE);
            if (scoreesetting19) {
                layoutParams.topMargin = (int) this.getResources().getDimension(DimenRes.dp_8);
            }
        }
    }


    /**
     * With a non-empty cache the picker opens at once and no request is made, whatever showLoading
     * says. Otherwise the list is fetched, and showLoading controls both the loader and whether
     * applyOddCompanies opens the picker afterwards.
     */
    public void loadOddCompanies(boolean showLoading) {
        if (oddCompanies != null && oddCompanies.size() > 0) {
            new ScoreFootballSetOddCompanyDialog(this, oddCompanies, oddSelectCallback, selectedOddIndex).show();
            return;
        }
        if (showLoading) {
            showLoading();
        }
        // The callback's onSuccess and the trailing lambda both hand the list to
        // applyOddCompanies, so either path fills the cache and the label.
        oddCompanyApi.loadOdsBookList(disposables,
                new OwnerResultCallback<List<QueryOdsBookBeen>>(this) {
                    @Override
                    public void onSuccess(List<QueryOdsBookBeen> data) {
                        applyOddCompanies(data, showLoading);
                    }

                    @Override
                    public void onFailed(int key, String msg) {
                        // A silent fetch fails without any message. Only a fetch started with
                        // showLoading closes the loader and shows the error text.
                        if (showLoading) {
                            dismissLoading();
                            ToastUtils.show(msg);
                        }
                    }
                },
                data -> {
                    applyOddCompanies(data, showLoading);
                });
    }

    /**
     * Caches the list, then selects the company whose id matches the stored "f_odd_company_id"
     * (default 31). Example: ids [5, 31, 8] with nothing stored select index 1 and show that name.
     * If no id matches and selectedOddIndex is still -1, the first entry is used. An empty list
     * leaves the label untouched.
     */
    public void applyOddCompanies(List<QueryOdsBookBeen> data, boolean showLoading) {
        oddCompanies = data;
        int companyId = MmkvUtils.getIntOrDefault("f_odd_company_id", 31);
        for (int y = 0; y < data.size(); y++) {
            if (companyId == data.get(y).getId()) {
                ((TextView) findViewDirect(IdRes2.tvOddCompany)).setText(data.get(y).getName());
                saveOddCompanyName(data.get(y).getName());
                selectedOddIndex = y;
                break;
            }
        }

        // selectedOddIndex is not reset on entry, so a position set earlier by the picker skips
        // this fallback.
        if (selectedOddIndex < 0 && data.size() > 0) {
            selectedOddIndex = 0;
            ((TextView) findViewDirect(IdRes2.tvOddCompany)).setText(data.get(0).getName());
            saveOddCompanyName(data.get(0).getName());
        }
        // Silent loads stop here. Loads started with showLoading go on to open the picker with the
        // chosen position and then close the loader.
        if (!showLoading) {
            return;
        }
        new ScoreFootballSetOddCompanyDialog(this, oddCompanies, oddSelectCallback, selectedOddIndex).show();
        dismissLoading();
    }

    /**
     * For the combined odd type the name goes to both "f_odd_company_name_rq" and
     * "f_odd_company_name_dx"; any other type stores it under that key alone. Example: oddType
     * "f_odd_company_name_all" writes rq first, then dx.
     */
    private void saveOddCompanyName(String companyName) {
        String oddType;
        // this.oddType is dereferenced before the emptiness check, so initViewModel must have
        // assigned it before any company name is saved.
        if (this.oddType.equals("f_odd_company_name_all") || TextUtils.isEmpty(this.oddType)) {
            MmkvUtils.putString("f_odd_company_name_rq", companyName);
            oddType = "f_odd_company_name_dx";
        } else {
            oddType = this.oddType;
        }
        MmkvUtils.putString(oddType, companyName);
    }

    /**
     * Voice choices arrive with the voice key itself as the event key. That key is both played
     * through AppEffects and mapped to its label.
     */
    private void onSettingChanged(LanguageEvent languageEvent) {
        String str = languageEvent.getKey();
        if ("f_index_type".equals(str)) {
            String indexType = MmkvUtils.getStringOrDefault("f_index_type", "1");
            ((TextView) findViewDirect(IdRes2.tvIndexType)).setText(getIndexTypeName(indexType));
        } else if ("Voice_Silence".equals(str) || "Voice_Default".equals(str)
                || "Voice_Whistle".equals(str) ||
                "Voice_Tum".equals(str) || "Voice_Broadcast".equals(str) ||
                "Voice_Horn".equals(str) || "Voice_Win".equals(str)) {
            AppEffects.playSound(AppEffects.getVoiceScore(str));
            voiceTypeText.setText(getVoiceName(str));
        }
    }

    /**
     * Each known box updates AppSettings.store and picks its storage key; an unknown id leaves key
     * null, so nothing is shown, stored or posted. Example: unchecking the axis box calls
     * setAxis(false), stores false under "f_Axis" and posts "f_Axis".
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        String key = null;
        int id = buttonView.getId();
        if (id == IdRes2.cbGoalVoice) { //进球音效
            key = "FOOTBALL_GOAL_VOICE";
            AppSettings.store.setGoalVoice(isChecked);
        } else if (id == IdRes2.cbGoalVibration) { //进球振动
            AppSettings.store.setGoalVibration(isChecked);
            key = "FOOTBALL_GOAL_VIBRATION";
        } else if (id == IdRes2.cbRedVoice) { //红卡音效
            AppSettings.store.setRedVoice(isChecked);
            key = "FOOTBALL_RED_VOICE";
        } else if (id == IdRes2.cbRedVibration) { //红卡振动
            AppSettings.store.setRedVibration(isChecked);
            key = "FOOTBALL_RED_VIBRATION";
        } else if (id == IdRes2.cbCornerKickWarn) { //角球提醒
            AppSettings.store.setCornerKickWarn(isChecked);
            key = "f_cornerkick_warn";
        } else if (id == IdRes2.cbYellowCardWarn) { //黄牌提醒
            AppSettings.store.setYellowCardWarn(isChecked);
            key = "f_yellow_card_warn";
        } else if (buttonView.getId() == IdRes2.cbMatchRankShow) { //排名显示
            AppSettings.store.setMatchRankShow(isChecked);
            key = "f_matchRankShow";
        } else if (buttonView.getId() == IdRes2.cbRedYellowShow) { //红黄牌显示
            AppSettings.store.setMatchRedYellowShow(isChecked);
            key = "f_matchRedYellowShow";
        } else if (buttonView.getId() == IdRes2.cbAxis) { //显示坐标
            AppSettings.store.setAxis(isChecked);
            key = "f_Axis";
        } else if (buttonView.getId() == IdRes2.cbMatchPush) {  //赛事推送
            AppSettings.store.setAttMatchPush(isChecked);
            key = "f_attMatchPush";
        } else if (buttonView.getId() == IdRes2.cbDataTracking) { // 数据追踪
            AppSettings.store.setDataTracking(isChecked);
            key = "FOOTBALL_DATA_TRACKING";
        }
        if (!TextUtils.isEmpty(key)) {
            ToastUtils.showRes(StringRes2.setting_toggle_tip);
            MmkvUtils.putBool(key, isChecked);
            // This post also reaches this screen's own two observers, which ignore these keys.
            LiveEventBus.get("key_setting_event_football").post(new LanguageEvent(key, 1));
        }
    }

    /**
     * Picks a dialog for each row. The odds-company and tips rows return early because they fetch
     * or start an activity instead of showing a dialog. Unknown ids return without showing
     * anything.
     */
    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        Dialog dialog;
        if (id == IdRes2.rlIndexType) {  //赛事指数
            dialog = new ScoreFootballSetIndexDialog(this);
        } else if (id == IdRes2.rlOddCompany) {
                loadOddCompanies(true);
                return;
        } else if (view.getId() == IdRes2.rlLanguage) { //语言
            dialog = new ScoreFootballSetLanguageDialog(this);
        } else if (view.getId() == IdRes2.rlMatchRemind) { //比赛提醒
            dialog = new ScoreFootballSetMatchRemainDialog(this);
        } else  if (view.getId() == IdRes2.rlPush) { //推送
            // The same pushDialog instance is shown again, keeping the dismiss listener set in
            // initData.
            dialog = pushDialog;
        } else  if (view.getId() == IdRes2.rlTipsTypeOne) {
            // EmptyTipsActivity receives type 1 or 2 depending on which tips row was clicked.
            startActivity(new Intent(this, EmptyTipsActivity.class).putExtra("type", 1));
            return;
        }  else if (view.getId() == IdRes2.rlTipsTypeTwo) {
            startActivity(new Intent(this, EmptyTipsActivity.class).putExtra("type", 2));
            return;
        }  else if (view.getId() == IdRes2.llScoreVoice) { //得分音效
            dialog = new ScoreFootballSetGetScoreVoiceDialog(this);
        } else {
            return;
        }
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Clears the request bag before the base class tears the screen down.
        disposables.clear();
        super.onDestroy();
    }
}
