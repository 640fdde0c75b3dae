/*
 * Shows and edits the esports score notification settings. Three check boxes write straight to
 * NoticeConfigs. Four games each have a push row and a remind row, and each row opens its own
 * per-game dialog. Other rows open a match-filter dialog, a score-push dialog, a typesetting
 * dialog or two other screens. findViews looks up the views, builds the eight per-game dialogs and
 * hides rows for games whose flag is off; initViewModel fills the labels from NoticeConfigs, and
 * initData2 wires the listeners. Closing a dialog copies its getSummary() into the matching label,
 * and a LiveEventBus observer keeps the list-type label current.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.NoticeConfigs;
import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty3.base.BaseESportsActivity;
import com.fenlelia.vip.hxty3.widget.ScoreESportSetPushDialog;
import com.fenlelia.vip.hxty3.widget.ScoreESportSetTypeSettingDialog;
import com.fenlelia.vip.hxty3.widget.ScoreEsportPushDialog;
import com.fenlelia.vip.hxty3.widget.ScoreEsportSetMatchRemainDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import app.sport.flags.MatchFeatureFlags;

import toast.ToastUtils;

import codec.StringDecoder;

/**
 * 电竞比分 - 推送功能设置页
 */
public class ScoreEsportPushSettingActivity extends BaseESportsActivity {

    // region 页面状态
    private ScoreEsportSetMatchRemainDialog matchRemainDialog;
    /**
     * The eight per-game dialogs are built once in findViews and reused. Each show reopens the
     * same instance, so the dismiss listener set in initData2 stays attached.
     */
    private ScoreESportSetPushDialog dotaPushDialog;
    private ScoreESportSetPushDialog lolPushDialog;
    private ScoreESportSetPushDialog csPushDialog;
    private ScoreESportSetPushDialog kogPushDialog;
    private ScoreESportSetPushDialog dotaRemindDialog;
    private ScoreESportSetPushDialog lolRemindDialog;
    private ScoreESportSetPushDialog csRemindDialog;
    private ScoreESportSetPushDialog kogRemindDialog;
    /**
     * Unlike the per-game dialogs, this one and matchRemainDialog are rebuilt on every click, so
     * they get their listeners when created rather than in initData2.
     */
    private ScoreEsportPushDialog scorePushDialog;
    // endregion

    // region 点击处理
    private void showDotaPushDialog(View view) {
        // The label is not updated here but in onDotaPushDismissed; the same split holds for the
        // other seven show methods below.
        dotaPushDialog.show();
    }

    private void showLolPushDialog(View view) {
        lolPushDialog.show();
    }

    private void showCsPushDialog(View view) {
        csPushDialog.show();
    }

    private void showKogPushDialog(View view) {
        kogPushDialog.show();
    }

    private void showDotaRemindDialog(View view) {
        dotaRemindDialog.show();
    }

    private void showLolRemindDialog(View view) {
        lolRemindDialog.show();
    }

    private void showCsRemindDialog(View view) {
        csRemindDialog.show();
    }

    private void showKogRemindDialog(View view) {
        kogRemindDialog.show();
    }

    private void showMatchRemainDialog(View view) {
        // A new dialog is built on each click. Its listener passes the chosen filter text to
        // setMatchRemainText, which is the only thing that changes matchRemainText after
        // initViewModel.
        matchRemainDialog = new ScoreEsportSetMatchRemainDialog(this);
        matchRemainDialog.setListener(text -> setMatchRemainText(text));
        matchRemainDialog.show();
    }

    private void showScorePushDialog(View view) {
        scorePushDialog = new ScoreEsportPushDialog(this);
        // The listener reads the scorePushDialog field when the dialog is dismissed, so it takes
        // the summary of whichever dialog was assigned to the field last.
        scorePushDialog.setOnDismissListener(dialog -> {
            scorePushText.setText(scorePushDialog.getSummary());
            ToastUtils.show(StringDecoder.decode("", ""));
        });
        scorePushDialog.show();
    }

    private void openTypeSetting(View view) {
        // Nothing here updates switchText; after initViewModel that label changes only through the
        // LiveEventBus observer registered in initEvents.
        new ScoreESportSetTypeSettingDialog(activityContext).show();
    }

    private void openEmptyTipsFirst(View view) {
        // Passes an int extra of 1; openEmptyTipsSecond builds the same kind of intent with 2.
        startActivity(new Intent(activityContext, EmptyTipsActivity.class).putExtra(StringDecoder.decode("", ""), 1));
    }

    private void openEmptyTipsSecond(View view) {
        startActivity(new Intent(activityContext, EmptyTipsActivity.class).putExtra(StringDecoder.decode("", ""), 2));
    }

    private void openTransparentTitle(View view) {
        startActivity(new Intent(activityContext, TransparentTitleActivity.class));
    }
    // endregion

    // region 视图引用
    private CommonTitleBar titleBar;
    private TextView dotaPushText;
    private TextView lolPushText;
    private TextView csPushText;
    private TextView kogPushText;
    private TextView switchText;
    private RelativeLayout dotaRow;
    private RelativeLayout lolRow;
    private RelativeLayout csRow;
    private RelativeLayout kogRow;
    private TextView matchRemainText;
    private TextView dotaRemindText;
    private TextView lolRemindText;
    private TextView csRemindText;
    private TextView kogRemindText;
    private TextView scorePushText;
    private CheckBox vibrateCheck;
    private CheckBox notifyCheck;
    private CheckBox bannerCheck;
    // endregion

    public static void start(Activity activity) {
        // A null activity is ignored without error, so callers need no check of their own.
        if (null == activity) return;
        Intent intent = new Intent(activity, ScoreEsportPushSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Each game's row and its divider are hidden when that game's flag is off: Dota by flag 16,
     * LoL by 18, CS by 15 and KOG by 17. This method only hides rows, so a row whose flag is on
     * keeps the visibility the layout gives it.
     */
    private void refreshGameRows() {
        if (!MatchFeatureFlags.isMatchFeature16()) {
            dotaRow.setVisibility(View.GONE);
            findView(ViewIds.dota_divider).setVisibility(View.GONE);
        }
        if (!MatchFeatureFlags.isMatchFeature18()) {
            lolRow.setVisibility(View.GONE);
            findView(ViewIds.lol_divider).setVisibility(View.GONE);
        }
        if (!MatchFeatureFlags.isMatchFeature15()) {
            csRow.setVisibility(View.GONE);
            findView(ViewIds.cs_divider).setVisibility(View.GONE);
        }
        if (!MatchFeatureFlags.isMatchFeature17()) {
            kogRow.setVisibility(View.GONE);
            findView(ViewIds.kog_divider).setVisibility(View.GONE);
        }
    }

    // region 生命周期
    @Override
    public int getLayoutId() {
        return LayoutIds.activity_score_esport_push_setting;
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        // Returns null until findViews has assigned titleBar.
        return this.titleBar;
    }

    @Override
    protected void onPostPresenterInit() {
    }

    @Override
    protected void initViewModel() {
        // The check boxes map as follows: vibrateCheck to sound type, notifyCheck to vibrate and
        // bannerCheck to push notify. The toggle handlers below use the same pairing, so each box
        // reads and writes the same setting.
        vibrateCheck.setChecked(NoticeConfigs.isSoundType());
        notifyCheck.setChecked(NoticeConfigs.isVibrate());
        bannerCheck.setChecked(NoticeConfigs.isPushNotify());
        // Push labels read each game's config with false and remind labels read it with true,
        // matching the boolean given to the push and remind dialogs in findViews. Each label shows
        // the selected count followed by a decoded suffix.
        dotaPushText.setText(NoticeConfigs.getDotaConfig(false).getSelectedCount() + StringDecoder.decode("", ""));
        lolPushText.setText(NoticeConfigs.getLolConfig(false).getSelectedCount() + StringDecoder.decode("", ""));
        csPushText.setText(NoticeConfigs.getCsConfig(false).getSelectedCount() + StringDecoder.decode("", ""));
        kogPushText.setText(NoticeConfigs.getKogConfig(false).getSelectedCount() + StringDecoder.decode("", ""));
        dotaRemindText.setText(NoticeConfigs.getDotaConfig(true).getSelectedCount() + StringDecoder.decode("", ""));
        lolRemindText.setText(NoticeConfigs.getLolConfig(true).getSelectedCount() + StringDecoder.decode("", ""));
        csRemindText.setText(NoticeConfigs.getCsConfig(true).getSelectedCount() + StringDecoder.decode("", ""));
        kogRemindText.setText(NoticeConfigs.getKogConfig(true).getSelectedCount() + StringDecoder.decode("", ""));
        scorePushText.setText(NoticeConfigs.getPushNum() + StringDecoder.decode("", ""));
        // The stored notice mode index is turned into label text by
        // NoticeConfigs.getMatchFilterLabel.
        int activeModeIndex = NoticeConfigs.getNoticeMode();
        matchRemainText.setText(NoticeConfigs.getMatchFilterLabel(activeModeIndex));
        // Uses the same choice as setSwitchText, so the label agrees whether it comes from stored
        // config or from a bus event.
        switchText.setText(NoticeConfigs.isListTypesetting() ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
    }

    @Override
    protected void initData2() {
        titleBar.setListener((view, action, title) -> onTitleBarAction(view, action, title));
        vibrateCheck.setOnClickListener(view -> onVibrateToggled(view));
        notifyCheck.setOnClickListener(view -> onNotifyToggled(view));
        bannerCheck.setOnClickListener(view -> onBannerToggled(view));
        // These calls need the dialogs built in findViews; if initData2 ran before findViews, they
        // would throw NullPointerException.
        dotaPushDialog.setOnDismissListener(dialog -> onDotaPushDismissed(dialog));
        csPushDialog.setOnDismissListener(dialog -> onCsPushDismissed(dialog));
        lolPushDialog.setOnDismissListener(dialog -> onLolPushDismissed(dialog));
        kogPushDialog.setOnDismissListener(dialog -> onKogPushDismissed(dialog));
        dotaRemindDialog.setOnDismissListener(dialog -> onDotaRemindDismissed(dialog));
        lolRemindDialog.setOnDismissListener(dialog -> onLolRemindDismissed(dialog));
        csRemindDialog.setOnDismissListener(dialog -> onCsRemindDismissed(dialog));
        kogRemindDialog.setOnDismissListener(dialog -> onKogRemindDismissed(dialog));
        // Clickable rows are looked up by id and not stored in fields; each row forwards its click
        // to one handler above.
        findViewById(ViewIds.type_setting_row).setOnClickListener(v -> openTypeSetting(v));
        findViewById(ViewIds.dota_push_row).setOnClickListener(v -> showDotaPushDialog(v));
        findViewById(ViewIds.lol_push_row).setOnClickListener(v -> showLolPushDialog(v));
        findViewById(ViewIds.cs_push_row).setOnClickListener(v -> showCsPushDialog(v));
        findViewById(ViewIds.kog_push_row).setOnClickListener(v -> showKogPushDialog(v));
        findViewById(ViewIds.dota_remind_row).setOnClickListener(v -> showDotaRemindDialog(v));
        findViewById(ViewIds.lol_remind_row).setOnClickListener(v -> showLolRemindDialog(v));
        findViewById(ViewIds.cs_remind_row).setOnClickListener(v -> showCsRemindDialog(v));
        findViewById(ViewIds.kog_remind_row).setOnClickListener(v -> showKogRemindDialog(v));
        findViewById(ViewIds.match_remain_row).setOnClickListener(v -> showMatchRemainDialog(v));
        findViewById(ViewIds.score_push_row).setOnClickListener(v -> showScorePushDialog(v));
        findViewById(ViewIds.tips_first_row).setOnClickListener(v -> openEmptyTipsFirst(v));
        findViewById(ViewIds.tips_second_row).setOnClickListener(v -> openEmptyTipsSecond(v));
        findViewById(ViewIds.transparent_title_row).setOnClickListener(v -> openTransparentTitle(v));
        // Touch feedback is added only to the three check boxes.
        TouchFeedback.INSTANCE.enableTouchShock(vibrateCheck, notifyCheck, bannerCheck);
    }
    // endregion

    private void onTitleBarAction(View view, int action, String label) {
        // 2：标题栏左侧按钮
        if (action == 2) finish();
    }

    private void onVibrateToggled(View view) {
        // Saves the new state at once. A CheckBox toggles before it calls its OnClickListener, so
        // isChecked() already returns the new value.
        NoticeConfigs.setSoundType(vibrateCheck.isChecked());
    }

    private void onNotifyToggled(View view) {
        NoticeConfigs.setVibrate(notifyCheck.isChecked());
    }

    private void onBannerToggled(View view) {
        NoticeConfigs.setPushNotify(bannerCheck.isChecked());
    }

    private void onDotaPushDismissed(DialogInterface di) {
        // After the first dismiss, the label shows the dialog's getSummary() text in place of the
        // count built in initViewModel.
        dotaPushText.setText(dotaPushDialog.getSummary());
    }

    private void onLolPushDismissed(DialogInterface di) {
        lolPushText.setText(lolPushDialog.getSummary());
    }

    private void onCsPushDismissed(DialogInterface di) {
        csPushText.setText(csPushDialog.getSummary());
    }

    private void onKogPushDismissed(DialogInterface di) {
        kogPushText.setText(kogPushDialog.getSummary());
    }

    private void onDotaRemindDismissed(DialogInterface di) {
        dotaRemindText.setText(dotaRemindDialog.getSummary());
    }

    private void onLolRemindDismissed(DialogInterface di) {
        lolRemindText.setText(lolRemindDialog.getSummary());
    }

    private void onCsRemindDismissed(DialogInterface di) {
        csRemindText.setText(csRemindDialog.getSummary());
    }

    private void onKogRemindDismissed(DialogInterface di) {
        kogRemindText.setText(kogRemindDialog.getSummary());
    }

    private void setSwitchText(Boolean listType) {
        // listType is unboxed here, so a null value posted on the bus throws NullPointerException.
        switchText.setText(listType ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
    }

    private void setMatchRemainText(String filterText) {
        // Called only from the match-remain dialog's listener.
        matchRemainText.setText(filterText);
    }

    @Override
    protected void findViews() {
        // Each findView result is cast directly, so an id that points to another view type fails
        // here with ClassCastException.
        titleBar = (CommonTitleBar) findView(ViewIds.push_setting_title_bar);
        dotaPushText = (TextView) findView(ViewIds.dota_push_value);
        lolPushText = (TextView) findView(ViewIds.lol_push_value);
        csPushText = (TextView) findView(ViewIds.cs_push_value);
        kogPushText = (TextView) findView(ViewIds.kog_push_value);
        switchText = (TextView) findView(ViewIds.list_type_value);
        dotaRow = (RelativeLayout) findView(ViewIds.dota_layout);
        lolRow = (RelativeLayout) findView(ViewIds.lol_layout);
        csRow = (RelativeLayout) findView(ViewIds.cs_layout);
        kogRow = (RelativeLayout) findView(ViewIds.kog_layout);
        matchRemainText = (TextView) findView(ViewIds.match_remain_value);
        dotaRemindText = (TextView) findView(ViewIds.dota_remind_value);
        lolRemindText = (TextView) findView(ViewIds.lol_remind_value);
        csRemindText = (TextView) findView(ViewIds.cs_remind_value);
        kogRemindText = (TextView) findView(ViewIds.kog_remind_value);
        scorePushText = (TextView) findView(ViewIds.score_push_value);
        vibrateCheck = (CheckBox) findView(ViewIds.vibrate_check);
        notifyCheck = (CheckBox) findView(ViewIds.notify_check);
        bannerCheck = (CheckBox) findView(ViewIds.banner_check);
        // Push and remind dialogs use the same constructor: the game code picks the game, and the
        // boolean picks remind (true) or push (false). This mirrors the getXxxConfig(true/false)
        // reads in initViewModel.
        dotaPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.DOTA.code, false);
        lolPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.LOL.code, false);
        csPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.CS.code, false);
        kogPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.KOG.code, false);
        dotaRemindDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.DOTA.code, true);
        lolRemindDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.LOL.code, true);
        csRemindDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.CS.code, true);
        kogRemindDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.KOG.code, true);
        // Runs after the row fields are assigned, because it hides those rows.
        refreshGameRows();
    }

    @Override
    protected void initEvents() {
        // The observer is tied to this activity's lifecycle, so it gets values only while the
        // activity is active and stops when it is destroyed. Each Boolean posted under the key
        // rewrites switchText.
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).observe(this, listType -> setSwitchText(listType));
    }
}
