/*
 * Bottom dialog with two checkbox rows that turn the start and finish esports pushes on or off,
 * kept directly in NoticeConfigs. bindViews sets the row titles, then loadSettings checks each row
 * from its stored flag and counts them. Each click toggles a row, stores its flag and the new
 * count, and refreshes a summary whose leading digit is colored.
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

import com.fenlelia.vip.baselib.widget.CheckableTextViewCheckbox;

import app.res2.ColorRes2;
import app.res2.ViewIds;
import app.res2.LayoutIds;
import app.res2.ResStyle;

import codec.StringDecoder;

import skin.ColorUtils;

public class ScoreEsportPushDialog extends Dialog implements View.OnClickListener {
    /**
     * Count of checked rows, from 0 to 2; recomputed by loadSettings and moved by one on each
     * toggle.
     */
    private int selectedCount = 0;

    private TextView summaryView;
    private CheckableTextViewCheckbox firstCheckbox;
    private CheckableTextViewCheckbox secondCheckbox;

    private Context context;

    public ScoreEsportPushDialog(@NonNull Context context) {
        super(context, ResStyle.common_dialog);
        this.context = context;
    }

    private void bindViews() {
        summaryView = (TextView) findViewById(ViewIds.summary);
        firstCheckbox = (CheckableTextViewCheckbox) findViewById(ViewIds.push_first);
        secondCheckbox = (CheckableTextViewCheckbox) findViewById(ViewIds.push_second);

        firstCheckbox.setTitle(StringDecoder.decode("", ""));
        firstCheckbox.setSubTitle(StringDecoder.decode(""
                , ""));

        secondCheckbox.setTitle(StringDecoder.decode(""
                , ""));

        // loadSettings needs the rows bound, and the listeners are attached only after the stored
        // states are applied.
        loadSettings();

        firstCheckbox.setOnClickListener(this);
        secondCheckbox.setOnClickListener(this);
    }

    private void showSummary(String tip) {
        SpannableStringBuilder text = new SpannableStringBuilder(tip);
        ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(context, ColorRes2.color_skin_main_secondary));
        // Tints only the first character; the tip always starts with the count, which is a single
        // digit here because there are two rows.
        text.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        summaryView.setText(text);
    }

    /**
     * The clicked row's flag is stored first, then the count changes by one and is stored too.
     * Example: with both rows on the count is 2, and unchecking the second stores finish as false
     * and a count of 1.
     */
    private void onOptionChanged(CheckableTextViewCheckbox view, boolean checked) {
        if (view.getId() == ViewIds.push_first) {
            NoticeConfigs.setPushStart(checked);
        } else if (view.getId() == ViewIds.push_second) {
            NoticeConfigs.setPushFinish(checked);
        }

        selectedCount += checked ? 1 : -1;
        NoticeConfigs.setPushNum(selectedCount);
        showSummary(selectedCount + StringDecoder.decode("", ""));
    }

    // 返回当前概述文本
    public String getSummary() {
        // Empty until bindViews has run in onCreate.
        if (summaryView == null) return "";
        return "" + summaryView.getText();
    }

    /**
     * Reads each stored flag twice, once for the row and once for the count; resetting to zero
     * first keeps repeated calls from adding to the old total. It touches the rows, so the views
     * must be bound by onCreate first.
     */
    public void loadSettings() {
        selectedCount = 0;
        firstCheckbox.setChecked(NoticeConfigs.isPushStart());
        selectedCount += NoticeConfigs.isPushStart() ? 1 : 0;

        secondCheckbox.setChecked(NoticeConfigs.isPushFinish());
        selectedCount += NoticeConfigs.isPushFinish() ? 1 : 0;

        showSummary(selectedCount + StringDecoder.decode("", ""));
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox check = (CheckableTextViewCheckbox) v;
            // Toggled before reading, so onOptionChanged gets the new state.
            check.toggle();
            onOptionChanged(check, check.isChecked());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.dialog_score_esport_push);

        // Same bottom-docked, full-width window setup as the other dialogs, applied after the
        // layout is set.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(ColorRes2.transparent);
        window.setWindowAnimations(ResStyle.dialog_bottom);

        bindViews();
    }
}
