/*
 * Lets the user view and change basketball score settings: display language, index type, odds
 * company, match reminder type, push switches and five on/off toggles. findViews reads each stored
 * value and fills the views. initData then attaches listeners and uses the fields findViews
 * assigned, so findViews has to run first. Each toggle writes its boolean to the key-value store,
 * mirrors it into ModeHolder.settings and posts a LanguageEvent on the
 * "key_setting_event_basketball" channel; the observer here refreshes the language and reminder
 * labels when events with those keys arrive. The odds-company list is fetched once, cached in
 * oddCompanies, and reused whenever its picker opens.
 */
package com.fenlelia.vip.hxty.ui.match.score.basketball;

import request.RequestBag;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.TouchFeedback;

import callback2.DoubleCallback;
import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty.data.QueryOdsBookBeen;
import com.fenlelia.vip.hxty.ui.match.score.vm.SettingVm;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreBasketballSetIndexDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreBasketballSetLanguageDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreBasketballSetMatchRemainDialog;
import com.fenlelia.vip.hxty.ui.match.score.widget.ScoreFootballSetOddCompanyDialog;
import com.fenlelia.vip.hxty3.ui.activity.EmptyTipsActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.MmkvUtils;

import app.common2.SportPushSettings;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.strings.StringConstants;

import app.event.LanguageEvent;

import app.state2.ModeHolder;

import toast.ToastUtils;

import java.util.List;


public class BasketballSettingActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView languageText;
    private CheckBox voiceCheckBox;
    private CheckBox vibrationCheckBox;
    private CheckBox attMatchPushCheckBox;
    private CheckBox chapterHintCheckBox;
    private TextView indexText;
    private TextView remindTypeText;
    private TextView pushSwitchText;
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    private TextView oddCompanyText;
    private SettingVm settingVm;
    private LinearLayout remindContainer;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.ms0;
    }

    /**
     * Handed to loadOdsBookList with the odds request and cleared in onDestroy.
     */
    protected RequestBag lifecycleHelper = new RequestBag();

    /**
     * Maps the stored language code to its label. Codes 1, 2 and 3 have their own labels; any
     * other value, for example 0 or 5, keeps the initial value, which is the same label as code 1.
     */
    public String getLanguageName(int anInt) {
        String language = "中文简体";
        switch (anInt) {
            case 1:
                language = "中文简体";
                break;
            case 2:
                language = "中文繁体";
                break;
            case 3:
                language = "English";
                break;
        }
        return language;
    }

    /**
     * Maps a reminder type to its label. Types 0 to 4 each have a label; an unmatched value such
     * as 7 keeps the initial value, the same label as type 3, which is also the default findViews
     * reads.
     */
    public String getRemindTypeName(int type) {
        String remind = "默认";
        switch (type) {
            case 0:
                remind = "全部比赛";
                break;
            case 1:
                remind = "仅收藏";
                break;
            case 2:
                remind = "关闭";
                break;
            case 3:
                remind = "默认";
                break;
            case 4:
                remind = "仅热门";
                break;
        }
        return remind;
    }

    @Override
    protected void initData() {
        // Only title-bar action 2 closes the screen; every other action is ignored.
        titleBar.setListener((v, action, extra) -> {
            switch (action) {
                case 2:
                    finish();
                    break;
            }
        });
        // One listener serves all five toggles and picks the storage key from the view id. An id
        // outside the five leaves key empty, so nothing is saved, shown or posted.
        CompoundButton.OnCheckedChangeListener changeListener = (buttonView, isChecked) -> {
            String key = "";
            if (buttonView.getId() == IdRes2.ls8) {
                key = "b_matchRankShow_basket";
                ModeHolder.settings.setEnabled(isChecked);
            } else if (buttonView.getId() == IdRes2.leu) {
                key = "BASKET_GOAL_VOICE_basket";
                ModeHolder.settings.setMuted(isChecked);
            } else if (buttonView.getId() == IdRes2.leo) {
                key = "BASKET_GOAL_VIBRATION_basket";
                ModeHolder.settings.setLocked(isChecked);
            } else if (buttonView.getId() == IdRes2.lsx) {
                key = "b_attMatchPush_basket";
                ModeHolder.settings.setPinned(isChecked);
            } else if (buttonView.getId() == IdRes2.leb) {
                key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
                ModeHolder.settings.setHidden(isChecked);
            }

            // Each change shows the confirmation toast, persists the new value, then posts event
            // type 2 on the basketball settings channel. This screen's own observer ignores these
            // keys, since it only reacts to the language and reminder-type keys.
            if (!TextUtils.isEmpty(key)) {
                ToastUtils.showRes(StringRes2.f0);
                MmkvUtils.putBool(key, isChecked);
                LiveEventBus.get("key_setting_event_basketball").post(new LanguageEvent(key, 2));
            }
        };

        // The six rows for language, index, odds company, push settings, the m26 entry and match
        // reminders get click handling here; onViewClick below dispatches on the same ids.
        bindClickListener(findViewDirect(IdRes2.m5j));
        setOnClickListenerById(IdRes2.len);
        setOnClickListenerById(IdRes2.leg);
        bindClickListener(findViewDirect(IdRes2.m2g));
        bindClickListener(findViewDirect(IdRes2.m26));
        bindClickListener(findViewDirect(IdRes2.lej));
        ((CompoundButton) findViewDirect(IdRes2.ls8)).setOnCheckedChangeListener(changeListener);
        attMatchPushCheckBox.setOnCheckedChangeListener(changeListener);
        voiceCheckBox.setOnCheckedChangeListener(changeListener);
        vibrationCheckBox.setOnCheckedChangeListener(changeListener);
        chapterHintCheckBox.setOnCheckedChangeListener(changeListener);

        TouchFeedback.INSTANCE.enableTouchShock(findViewDirect(IdRes2.ls8),attMatchPushCheckBox,voiceCheckBox,vibrationCheckBox,chapterHintCheckBox);

        //设置中，语言与比赛提醒的改变通知
        LiveEventBus.get("key_setting_event_basketball", LanguageEvent.class).observe(this, new Observer<LanguageEvent>() {
            @Override
            public void onChanged(LanguageEvent event) {
                // Null events are skipped. For the language key the label is re-read with default
                // 1, as in findViews. For the reminder-type key the label is refreshed, and the
                // reminder container is hidden when the stored type is 2 and shown otherwise.
                if (event != null) {
                    String action = event.getKey();
                    if ("b_language_basket".equals(action)) {
                        languageText.setText(getLanguageName(MmkvUtils.getIntOrDefault("b_language_basket", 1)));
                    } else if ("BASKETBALL_MATCH_REMIND_TYPE_basket".equals(action)) {
                        remindTypeText.setText(getRemindTypeName(MmkvUtils.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket")));
                        remindContainer.setVisibility(MmkvUtils.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket")==2?View.GONE:View.VISIBLE);
                    }
                }
            }
        });
        // The push dialog is created once in findViews and reused by onViewClick, so this listener
        // fires on every dismissal. It recounts the enabled basketball push switches and shows
        // them against a fixed total of 3, e.g. "2/3".
        pushDialog.setOnDismissListener((dialog) -> {
            int switchNum = SportPushSettings.countBasketSwitches();
            pushSwitchText.setText(switchNum + "/3");
        });
        // The intent is built once and reused on each click. It opens EmptyTipsActivity with type
        // 1 and sportType 2, while the m26 row in onViewClick opens it with type 2 only.
        final Intent openWeChatIntent = new Intent(getActivityContext(), EmptyTipsActivity.class);
        openWeChatIntent.putExtra("type", 1);
        openWeChatIntent.putExtra("sportType", 2);
        findView(IdRes2.m50).setOnClickListener(v -> startActivity(openWeChatIntent));
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleBar) findViewById(IdRes2.lf);
        //推送设置弹窗
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 2);
        //关注比赛推送
        attMatchPushCheckBox = (CheckBox) findViewDirect(IdRes2.lsx);
        ((TextView) findView(IdRes2.lsl)).setText(StringConstants.INDEX_SUFFIX + "显示");
        pushSwitchText = (TextView) findViewDirect(IdRes2.m2c);
        //语言
        languageText = (TextView) findViewDirect(IdRes2.m5h);
        // Defaults differ per setting: language 1, rank display off, followed-match push on, index
        // type "1", reminder type 3, voice and vibration off, chapter hint on.
        String language = getLanguageName(MmkvUtils.getIntOrDefault("b_language_basket", 1));
        languageText.setText(language);
        ((CompoundButton) findViewDirect(IdRes2.ls8)).setChecked(MmkvUtils.getBoolOrDefault("b_matchRankShow_basket", false));
        attMatchPushCheckBox.setChecked(MmkvUtils.getBoolOrDefault("b_attMatchPush_basket", true));
        indexText = (TextView) findViewDirect(IdRes2.lxc);
        String indexType = MmkvUtils.getStringOrDefault("f_index_type", "1");
        indexText.setText(getIndexTypeName(indexType));
        remindTypeText = (TextView) findViewDirect(IdRes2.leh);
        int remindType = MmkvUtils.getIntOrDefault("BASKETBALL_MATCH_REMIND_TYPE_basket", 3);
        remindTypeText.setText(getRemindTypeName(remindType));
        voiceCheckBox = (CheckBox) findViewDirect(IdRes2.leu);
        vibrationCheckBox = (CheckBox) findViewDirect(IdRes2.leo);
        boolean voiceStatus = MmkvUtils.getBoolOrDefault("BASKET_GOAL_VOICE_basket", false);
        boolean vibrationStatus = MmkvUtils.getBoolOrDefault("BASKET_GOAL_VIBRATION_basket", false);
        voiceCheckBox.setChecked(voiceStatus);
        vibrationCheckBox.setChecked(vibrationStatus);
        chapterHintCheckBox = (CheckBox) findViewDirect(IdRes2.leb);
        boolean chapterHintStatus = MmkvUtils.getBoolOrDefault("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
        chapterHintCheckBox.setChecked(chapterHintStatus);
        oddCompanyText = (TextView) findViewDirect(IdRes2.lec);
        remindContainer = (LinearLayout) findViewDirect(IdRes2.lep);
        // Reminder type 2 hides the reminder container from the start, matching what the observer
        // in initData does on later changes.
        remindContainer.setVisibility(remindType == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Index type "1" and any unmatched string give the default name; "2" and "3" have their own
     * names. The shared suffix is always appended, so "2" yields "欧洲" followed by the suffix.
     */
    public String getIndexTypeName(String indexType) {
        String indexName = StringConstants.INDEX_TYPE_DEFAULT_NAME + "";
        switch (indexType) {
            case "1":
                indexName = StringConstants.INDEX_TYPE_DEFAULT_NAME + "";
                break;
            case "2":
                indexName = "欧洲" + "";
                break;
            case "3":
                indexName = "总分" + "";
                break;
            default:
                break;
        }
        return indexName + StringConstants.INDEX_SUFFIX + "";
    }


    private MatchHttpApi oddCompanyApi = new MatchHttpApi();

    @Override
    protected void initViewModel() {
        // Shows the push switch count on first load. It then preloads the odds companies with deal
        // false, which fills the label without opening the picker or showing loading.
        int switchNum = SportPushSettings.countBasketSwitches();
        pushSwitchText.setText(switchNum + "/3");
        loadOddCompanies(false);
    }

    @Override
    protected void onPostPresenterInit() {
        settingVm = getViewModel(SettingVm.class);
    }


    private List<QueryOdsBookBeen> oddCompanies;
    private int selectedOddCompanyIndex = -1;
    /**
     * Called by the odds-company picker with the chosen name and its list index. It updates the
     * label and the stored name and records the index, so the next picker opens on that entry.
     */
    DoubleCallback<String, Integer> oddCompanyCallback = new DoubleCallback<String, Integer>() {
        @Override
        public void call(String s, Integer integer) {
            oddCompanyText.setText(s);
            MmkvUtils.putString("f_odd_company_name_all", s);
            selectedOddCompanyIndex = integer;
        }
    };

    /**
     * Stores the list as the cache, then selects the entry whose id equals the stored
     * "f_odd_company_id" (default 31) and shows and saves its name.
     */
    public void showOddCompanies(List<QueryOdsBookBeen> data, boolean needDeal) {
        this.oddCompanies = data;
        int id = MmkvUtils.getIntOrDefault("f_odd_company_id", 31);
        for (int i = 0; i < data.size(); i++) {
            if (id == data.get(i).getId()) {
                oddCompanyText.setText(data.get(i).getName());
                MmkvUtils.putString("f_odd_company_name_all", data.get(i).getName());
                selectedOddCompanyIndex = i;
                break;
            }
        }
        // selectedOddCompanyIndex is kept across calls, so the first entry is chosen only while
        // nothing has been selected yet. For example, if the stored id is absent from a three-item
        // list on first load, the index becomes 0. An empty list leaves the label untouched and
        // the index at -1.
        if(selectedOddCompanyIndex < 0 && data.size()>0){
            selectedOddCompanyIndex =0;
            oddCompanyText.setText(data.get(0).getName());
            MmkvUtils.putString("f_odd_company_name_all", data.get(0).getName());
        }
        // During the preload only the label changes. With needDeal true the picker opens on the
        // selected index, and the loading indicator shown by loadOddCompanies is dismissed.
        if (!needDeal) return;

        ScoreFootballSetOddCompanyDialog setOddCompanyDialog = new ScoreFootballSetOddCompanyDialog(this, oddCompanies, oddCompanyCallback, selectedOddCompanyIndex);
        setOddCompanyDialog.show();
        dismissLoading();
    }

    /**
     * Opens the picker straight from the cache when it holds at least one company. Otherwise it
     * requests the list, showing loading only when deal is true.
     */
    public void loadOddCompanies(final boolean deal) {
        if (oddCompanies == null||oddCompanies.size()<=0) {
            if (deal) showLoading();
            OwnerResultCallback<List<QueryOdsBookBeen>> oddsCallback = new OwnerResultCallback<List<QueryOdsBookBeen>>(this) {
                @Override
                public void onSuccess(List<QueryOdsBookBeen> data) {
                    showOddCompanies(data, deal);
                }

                @Override
                public void onFailed(int code, String msg) {
                    // A failed preload stays silent; only a user-triggered load hides the loading
                    // indicator and shows the server message.
                    if (deal) {
                        dismissLoading();
                        ToastUtils.showText(msg);
                    }
                }
            };
            // Both the success callback and the lambda argument call showOddCompanies with the
            // same deal flag.
            oddCompanyApi.loadOdsBookList(lifecycleHelper, oddsCallback, (data) -> showOddCompanies(data, deal));
        } else {
            ScoreFootballSetOddCompanyDialog setOddCompanyDialog = new ScoreFootballSetOddCompanyDialog(this, oddCompanies, oddCompanyCallback, selectedOddCompanyIndex);
            setOddCompanyDialog.show();
        }
    }

    @Override
    protected void onViewClick(View v) {
        // Rows that open a dialog share the final show call, while the odds-company and m26 rows
        // handle themselves and return early. The push row reuses the instance from findViews
        // instead of creating a new one, so its dismiss listener stays attached.
        Dialog dialog = null;
        int i = v.getId();
        if (i == IdRes2.m5j) {
            dialog = new ScoreBasketballSetLanguageDialog(BasketballSettingActivity.this);
        } else if (i == IdRes2.len) {
            dialog = new ScoreBasketballSetIndexDialog(BasketballSettingActivity.this);
        } else if (i == IdRes2.leg) {
            loadOddCompanies(true);
            return;
        } else if (i == IdRes2.m2g) {
            dialog = pushDialog;
        } else if (i == IdRes2.m26) {
            startActivity(new Intent(this, EmptyTipsActivity.class).putExtra("type", 2));
            return;
        } else if (i == IdRes2.lej) {
            dialog = new ScoreBasketballSetMatchRemainDialog(BasketballSettingActivity.this);
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The active flag is set in each onResume and cleared only here; pausing does not reset
        // it.
        ModeHolder.settings.setActive(false);
        lifecycleHelper.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        ModeHolder.settings.setActive(true);

    }
}
