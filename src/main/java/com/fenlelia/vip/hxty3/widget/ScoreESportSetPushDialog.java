/*
 * Bottom dialog that lets the user pick which in-match push notices are on for one esports title,
 * chosen by matchType, in either full or normal mode. onCreate inflates the layout and docks the
 * window at the bottom, then bindViews looks up the seven option rows and calls applySettings.
 * applySettings loads the per-title NoticeConfig, titles, hides and checks the rows, and counts
 * the checked ones. Each click toggles a row, onOptionChanged moves the running count and
 * refreshes the summary, and onClick writes every row's state back into the config and saves it at
 * once.
 */
package com.fenlelia.vip.hxty3.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.NoticeConfigs;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.CheckableTextViewCheckbox;
import com.fenlelia.vip.config.NoticeConfig;

import skin.ColorUtils;

import app.res2.ColorRes2;
import app.res2.ViewIds;
import app.res2.LayoutIds;
import app.res2.ResStyle;

import codec.StringDecoder;

public class ScoreESportSetPushDialog extends Dialog implements View.OnClickListener {
    /**
     * Compared against the MatchEnum codes in applySettings and onClick; only the DOTA, CS, LOL
     * and KOG codes are handled, and noticeConfig is assigned only inside those branches.
     */
    private int matchType;
    /**
     * Selects the full or normal config from NoticeConfigs and which count setter is used, and
     * decides whether the last option row gets a title or is hidden.
     */
    private boolean fullMode;

    /**
     * Number of option rows counted as checked; rebuilt from the config by applySettings and moved
     * by one on each toggle, so while rows change only through clicks it stays between 0 and 7.
     */
    private int selectedCount = 0;

    private TextView titleView;
    private TextView summaryView;
    private CheckableTextViewCheckbox firstOption;
    private CheckableTextViewCheckbox secondOption;
    private CheckableTextViewCheckbox thirdOption;
    private CheckableTextViewCheckbox fourthOption;
    private CheckableTextViewCheckbox fifthOption;
    private CheckableTextViewCheckbox sixthOption;
    private CheckableTextViewCheckbox seventhOption;
    /**
     * Config loaded for the current title and mode; onClick changes this same object and hands it
     * to the matching NoticeConfigs save method.
     */
    private NoticeConfig noticeConfig;
    /**
     * Suffix shown after the count and a fixed decoded text in the summary; replaced in normal
     * mode when the last row is hidden.
     */
    private String extraText = "";

    /**
     * Kept for the ColorUtils color lookup in showSummary.
     */
    private Context context;

    /**
     * Only stores the arguments; nothing is read from NoticeConfigs until onCreate binds the
     * views.
     */
    public ScoreESportSetPushDialog(@NonNull Context context, int matchType, boolean fullMode) {
        super(context, ResStyle.common_dialog);
        this.context = context;
        this.matchType = matchType;
        this.fullMode = fullMode;
    }

    /**
     * Must run after setContentView, since each lookup resolves against the inflated layout.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(ViewIds.title);
        summaryView = (TextView) findViewById(ViewIds.summary);

        firstOption = (CheckableTextViewCheckbox) findViewById(ViewIds.option_first);
        secondOption = (CheckableTextViewCheckbox) findViewById(ViewIds.option_second);
        thirdOption = (CheckableTextViewCheckbox) findViewById(ViewIds.option_third);
        fourthOption = (CheckableTextViewCheckbox) findViewById(ViewIds.option_fourth);
        fifthOption = (CheckableTextViewCheckbox) findViewById(ViewIds.option_fifth);
        sixthOption = (CheckableTextViewCheckbox) findViewById(ViewIds.option_sixth);
        seventhOption = (CheckableTextViewCheckbox) findViewById(ViewIds.option_seventh);

        // applySettings needs every field above to be bound; the click listeners are attached only
        // after the rows hold their stored states.
        applySettings();

        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        thirdOption.setOnClickListener(this);
        fourthOption.setOnClickListener(this);
        fifthOption.setOnClickListener(this);
        sixthOption.setOnClickListener(this);
        seventhOption.setOnClickListener(this);
    }

    private void showSummary(String tip) {
        SpannableStringBuilder text = new SpannableStringBuilder(tip);
        ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(context, ColorRes2.color_skin_main_secondary));
        // Colors only the first character, which is the first digit of the count. With at most
        // seven rows the count is one digit, so a tip starting with 3 has just the 3 tinted. The
        // tip is never empty because it always begins with the number.
        text.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        summaryView.setText(text);
    }

    /**
     * Every branch applies the same plus or minus one, so any of the seven row ids gives the same
     * result, and an id outside them leaves the count as is. Example: with a count of 2, a row
     * toggled on gives 3, which is written to the full or normal count field and shown.
     */
    private void onOptionChanged(CheckableTextViewCheckbox view, boolean checked) {
        if (view.getId() == ViewIds.option_first) {
            selectedCount += checked ? 1 : -1;
        } else if (view.getId() == ViewIds.option_second) {
            selectedCount += checked ? 1 : -1;
        } else if (view.getId() == ViewIds.option_third) {
            selectedCount += checked ? 1 : -1;
        } else if (view.getId() == ViewIds.option_fourth) {
            selectedCount += checked ? 1 : -1;
        } else if (view.getId() == ViewIds.option_fifth) {
            selectedCount += checked ? 1 : -1;
        } else if (view.getId() == ViewIds.option_sixth) {
            selectedCount += checked ? 1 : -1;
        } else if (view.getId() == ViewIds.option_seventh) {
            selectedCount += checked ? 1 : -1;
        }

        // Mirrors the last step of applySettings, so the config's count tracks the dialog's rows
        // in the matching mode.
        if (fullMode) {
            noticeConfig.setFullSelectedCount(selectedCount);
        } else {
            noticeConfig.setSelectedCount(selectedCount);
        }

        showSummary(selectedCount + StringDecoder.decode("", "") + extraText);
    }

    // 返回当前概述文本
    public String getSummary() {
        // Returns the empty string until bindViews has assigned summaryView, that is before the
        // dialog is created; after that it gives the summary's plain text without the color span.
        if (summaryView == null) return "";
        return "" + summaryView.getText();
    }

    /**
     * Rebuilds the whole view state from storage: it loads the config for matchType and fullMode,
     * sets titles and visibility, checks each row from its stored flag and recounts from zero. It
     * reads titleView and the rows, so the views must already be bound by onCreate.
     */
    public void applySettings() {
        // Reset first, so a repeated call recounts instead of adding to the old total.
        selectedCount = 0;
        // DOTA and CS use five rows: the fifth maps to the last-notice flag and gets a title only
        // in full mode, and rows six and seven are always hidden.
        if (MatchEnum.DOTA.code == matchType) {
            titleView.setText(fullMode ? StringDecoder.decode("", "") : StringDecoder.decode("", "BscmpimfA60=\n"));
            extraText = StringDecoder.decode("", "");
            noticeConfig = NoticeConfigs.getDotaConfig(fullMode);

            firstOption.setTitle(StringDecoder.decode("", ""));
            secondOption.setTitle(StringDecoder.decode("", ""));
            thirdOption.setTitle(StringDecoder.decode("", ""));
            fourthOption.setTitle(StringDecoder.decode("", ""));
            if (fullMode) {
                fifthOption.setTitle(StringDecoder.decode("", ""));
            } else {
                fifthOption.setVisibility(View.GONE);
                extraText = StringDecoder.decode("", "");
            }
            sixthOption.setVisibility(View.GONE);
            seventhOption.setVisibility(View.GONE);
            // Each row's checked state and its share of the count come from the same getter, so
            // the count equals the number of flags read as set; the fifth row's last-notice flag
            // is read in both modes.
            firstOption.setChecked(noticeConfig.isFirstNotice());
            selectedCount += noticeConfig.isFirstNotice() ? 1 : 0;
            secondOption.setChecked(noticeConfig.isSecondNotice());
            selectedCount += noticeConfig.isSecondNotice() ? 1 : 0;
            thirdOption.setChecked(noticeConfig.isThirdNotice());
            selectedCount += noticeConfig.isThirdNotice() ? 1 : 0;
            fourthOption.setChecked(noticeConfig.isFourthNotice());
            selectedCount += noticeConfig.isFourthNotice() ? 1 : 0;
            fifthOption.setChecked(noticeConfig.isLastNotice());
            selectedCount += noticeConfig.isLastNotice() ? 1 : 0;
        } else if (MatchEnum.CS.code == matchType) {
            titleView.setText(fullMode ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            extraText = StringDecoder.decode("", "");
            noticeConfig = NoticeConfigs.getCsConfig(fullMode);

            firstOption.setTitle(StringDecoder.decode("", ""));
            secondOption.setTitle(StringDecoder.decode("", ""));
            thirdOption.setTitle(StringDecoder.decode("", ""));
            fourthOption.setTitle(StringDecoder.decode("", ""));
            if (fullMode) {
                fifthOption.setTitle(StringDecoder.decode("", ""));
            } else {
                extraText = StringDecoder.decode("", "");
                fifthOption.setVisibility(View.GONE);
            }
            sixthOption.setVisibility(View.GONE);
            seventhOption.setVisibility(View.GONE);
            firstOption.setChecked(noticeConfig.isCsFirstNotice());
            selectedCount += noticeConfig.isCsFirstNotice() ? 1 : 0;
            secondOption.setChecked(noticeConfig.isCsSecondNotice());
            selectedCount += noticeConfig.isCsSecondNotice() ? 1 : 0;
            thirdOption.setChecked(noticeConfig.isCsThirdNotice());
            selectedCount += noticeConfig.isCsThirdNotice() ? 1 : 0;
            fourthOption.setChecked(noticeConfig.isCsFourthNotice());
            selectedCount += noticeConfig.isCsFourthNotice() ? 1 : 0;

            fifthOption.setChecked(noticeConfig.isLastNotice());
            selectedCount += noticeConfig.isLastNotice() ? 1 : 0;
        } else if (MatchEnum.LOL.code == matchType) {
            titleView.setText(fullMode ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            extraText = StringDecoder.decode("", "");
            noticeConfig = NoticeConfigs.getLolConfig(fullMode);

            firstOption.setTitle(StringDecoder.decode("", ""));
            secondOption.setTitle(StringDecoder.decode("", ""));
            thirdOption.setTitle(StringDecoder.decode("", ""));
            fourthOption.setTitle(StringDecoder.decode("", ""));
            fifthOption.setTitle(StringDecoder.decode("", ""));
            sixthOption.setTitle(StringDecoder.decode("", ""));
            if (fullMode) {
                seventhOption.setTitle(StringDecoder.decode("", ""));
            } else {
                extraText = StringDecoder.decode("", "");
                seventhOption.setVisibility(View.GONE);
            }
            firstOption.setChecked(noticeConfig.isFirstNotice());
            selectedCount += noticeConfig.isFirstNotice() ? 1 : 0;
            secondOption.setChecked(noticeConfig.isSecondNotice());
            selectedCount += noticeConfig.isSecondNotice() ? 1 : 0;
            thirdOption.setChecked(noticeConfig.isThirdNotice());
            selectedCount += noticeConfig.isThirdNotice() ? 1 : 0;
            fourthOption.setChecked(noticeConfig.isFourthNotice());
            selectedCount += noticeConfig.isFourthNotice() ? 1 : 0;
            // The order of these reads does not matter; each row is set from its own flag and the
            // count is a plain sum.
            sixthOption.setChecked(noticeConfig.isSixthNotice());
            selectedCount += noticeConfig.isSixthNotice() ? 1 : 0;
            fifthOption.setChecked(noticeConfig.isFifthNotice());
            selectedCount += noticeConfig.isFifthNotice() ? 1 : 0;
            seventhOption.setChecked(noticeConfig.isLastNotice());
            selectedCount += noticeConfig.isLastNotice() ? 1 : 0;
        } else if (MatchEnum.KOG.code == matchType) {
            titleView.setText(fullMode ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            extraText = StringDecoder.decode("", "");
            noticeConfig = NoticeConfigs.getKogConfig(fullMode);

            firstOption.setTitle(StringDecoder.decode("", ""));
            secondOption.setTitle(StringDecoder.decode("", ""));
            thirdOption.setTitle(StringDecoder.decode("", ""));
            fourthOption.setTitle(StringDecoder.decode("", ""));
            fifthOption.setTitle(StringDecoder.decode("", ""));
            sixthOption.setTitle(StringDecoder.decode("", ""));
            if (fullMode) {
                seventhOption.setTitle(StringDecoder.decode("", ""));
            } else {
                extraText = StringDecoder.decode("", "");
                seventhOption.setVisibility(View.GONE);
            }
            firstOption.setChecked(noticeConfig.isFirstNotice());
            selectedCount += noticeConfig.isFirstNotice() ? 1 : 0;
            secondOption.setChecked(noticeConfig.isSecondNotice());
            selectedCount += noticeConfig.isSecondNotice() ? 1 : 0;
            thirdOption.setChecked(noticeConfig.isThirdNotice());
            selectedCount += noticeConfig.isThirdNotice() ? 1 : 0;
            fourthOption.setChecked(noticeConfig.isFourthNotice());
            selectedCount += noticeConfig.isFourthNotice() ? 1 : 0;
            sixthOption.setChecked(noticeConfig.isSixthNotice());
            selectedCount += noticeConfig.isSixthNotice() ? 1 : 0;
            fifthOption.setChecked(noticeConfig.isFifthNotice());
            selectedCount += noticeConfig.isFifthNotice() ? 1 : 0;
            seventhOption.setChecked(noticeConfig.isLastNotice());
            selectedCount += noticeConfig.isLastNotice() ? 1 : 0;
        }
        // Writes the recount into the config's full or normal count field; this object is passed
        // to a save method only from onClick.
        if (fullMode) {
            noticeConfig.setFullSelectedCount(selectedCount);
        } else {
            noticeConfig.setSelectedCount(selectedCount);
        }

        // Example: with three flags set, the summary starts with 3, followed by the decoded text
        // and extraText.
        showSummary(selectedCount + StringDecoder.decode("", "") + extraText);
    }

    @Override
    public void onClick(View v) {
        // Only the checkbox rows are handled; clicks from any other view are ignored.
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox check = (CheckableTextViewCheckbox) v;
            // Toggled before reading, so isChecked already holds the new state passed to
            // onOptionChanged.
            check.toggle();
            onOptionChanged(check, check.isChecked());

            // After the count is updated, every row's current state is copied into the config, not
            // only the clicked row's, and saved at once, so each click persists the full set.
            if (MatchEnum.DOTA.code == matchType) {
                noticeConfig.setFirstNotice(firstOption.isChecked());
                noticeConfig.setSecondNotice(secondOption.isChecked());
                noticeConfig.setThirdNotice(thirdOption.isChecked());
                noticeConfig.setFourthNotice(fourthOption.isChecked());
                // Row five maps to the last-notice flag here, matching the read in applySettings.
                noticeConfig.setLastNotice(fifthOption.isChecked());

                NoticeConfigs.saveDotaConfig(noticeConfig, fullMode);
            } else if (MatchEnum.CS.code == matchType) {
                noticeConfig.setCsFirstNotice(firstOption.isChecked());
                noticeConfig.setCsSecondNotice(secondOption.isChecked());
                noticeConfig.setCsThirdNotice(thirdOption.isChecked());
                noticeConfig.setCsFourthNotice(fourthOption.isChecked());
                noticeConfig.setLastNotice(fifthOption.isChecked());

                NoticeConfigs.saveCsConfig(noticeConfig, fullMode);
            } else if (MatchEnum.LOL.code == matchType) {
                noticeConfig.setFirstNotice(firstOption.isChecked());
                noticeConfig.setSecondNotice(secondOption.isChecked());
                noticeConfig.setThirdNotice(thirdOption.isChecked());
                noticeConfig.setFourthNotice(fourthOption.isChecked());
                // Rows five, six and seven map to the fifth, sixth and last-notice flags, as in
                // applySettings.
                noticeConfig.setFifthNotice(fifthOption.isChecked());
                noticeConfig.setSixthNotice(sixthOption.isChecked());
                noticeConfig.setLastNotice(seventhOption.isChecked());

                NoticeConfigs.saveLolConfig(noticeConfig, fullMode);
            } else if (MatchEnum.KOG.code == matchType) {
                noticeConfig.setFirstNotice(firstOption.isChecked());
                noticeConfig.setSecondNotice(secondOption.isChecked());
                noticeConfig.setThirdNotice(thirdOption.isChecked());
                noticeConfig.setFourthNotice(fourthOption.isChecked());
                noticeConfig.setFifthNotice(fifthOption.isChecked());
                noticeConfig.setSixthNotice(sixthOption.isChecked());
                noticeConfig.setLastNotice(seventhOption.isChecked());

                NoticeConfigs.saveKogConfig(noticeConfig, fullMode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.dialog_score_esport_set_push);

        // The window is adjusted after setContentView: bottom gravity, full width, a transparent
        // background and the bottom animation style.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(ColorRes2.transparent);
        window.setWindowAnimations(ResStyle.dialog_bottom);

        // Binding last means every view exists before applySettings fills it.
        bindViews();
    }
}
