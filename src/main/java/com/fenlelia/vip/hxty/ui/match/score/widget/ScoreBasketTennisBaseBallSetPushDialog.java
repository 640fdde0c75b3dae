/*
 * A full-width bottom dialog with three push toggles (match start, match end, per-period score)
 * for basketball, tennis or baseball, chosen by sportType. refreshCheckboxes reads the sport's
 * three stored flags, defaulting to on, checks the boxes and shows an "n/3" count. Each tap
 * toggles a box, writes its flag under the sport's key and redraws the count from
 * SportPushSettings. The key tables in saveCheckboxState and refreshCheckboxes must name the same
 * keys, or a saved toggle would not show on the next open.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.common2.SportPushSettings;
import resources.R;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.widget.CheckableTextViewCheckbox;

/**
 * 篮球 网球 棒球 赛事推送设置dialog
 */

public class ScoreBasketTennisBaseBallSetPushDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept for resolving the highlight color in setProgressText.
     */
    private Context context;
    //2：篮球 3：棒球 5：网球
    private int sportType;
    /**
     * Shows the enabled count; assigned in initViews, so setProgressText needs initViews to have
     * run.
     */
    private TextView tv1;
    /**
     * Number of the three flags found on in the last refreshCheckboxes, from 0 to 3.
     */
    private int checkStatusCount = 0;

    private CheckableTextViewCheckbox checkBoxSaiqianFive;
    private CheckableTextViewCheckbox checkBoxSaiJia;
    private CheckableTextViewCheckbox checkBoxDanjie;

    public ScoreBasketTennisBaseBallSetPushDialog(@NonNull Context context, int sportType) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.sportType = sportType;
    }

    private void initViews() {

        tv1 = findViewById(R.id.tv_push_count);
        TextView tvTitle = findViewById(R.id.tv_push_title);
        // Other sportType values leave the layout's own title text.
        if (sportType == 2) {//篮球
            tvTitle.setText("关注篮球比赛推送");
        } else if (sportType == 5) {//网球
            tvTitle.setText("关注网球比赛推送");
        } else if (sportType == 3) {//棒球
            tvTitle.setText("关注棒球比赛推送");
        }

        checkBoxSaiqianFive = findViewById(R.id.checkbox_push_start);
        checkBoxSaiJia = findViewById(R.id.checkbox_push_finish);
        checkBoxDanjie = findViewById(R.id.checkbox_push_part_score);

        checkBoxSaiqianFive.setTitle("比赛开始");
        checkBoxSaiqianFive.setSubTitle("赛前5分钟");
        checkBoxSaiJia.setTitle("比赛结束");
        checkBoxDanjie.setTitle("单节比分推送");


        refreshCheckboxes();

        checkBoxSaiqianFive.setOnClickListener(this::onClick);
        checkBoxSaiJia.setOnClickListener(this::onClick);
        checkBoxDanjie.setOnClickListener(this::onClick);
    }


    /**
     * Colors only the first character with color_2f84ff, e.g. the 2 in "2/3", so for a count from
     * 0 to 9 the whole number is highlighted. An empty string would make setSpan throw.
     */
    private void setProgressText(String countStr) {
        String content = countStr;
        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_2f84ff));
        sp.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv1.setText(sp);
    }


    /**
     * Maps the tapped box's view id and sportType to one storage key and writes the new state
     * there. It then recounts through SportPushSettings and leaves checkStatusCount unchanged.
     */
    private void saveCheckboxState(CheckableTextViewCheckbox checkBox, boolean isStaff) {
        String key = null;
        int id = checkBox.getId();
        if (id == R.id.checkbox_push_start) { //比赛开始（赛前5分钟）
            if (sportType == 2) {//篮球
                key = "b_attPushStarting_basket";
            } else if (sportType == 5) {//网球
                key = "t_attPushStarting_tenis";
            } else if (sportType == 3) {//棒球
                key = "base_t_attPushStarting_Base";
            }
        } else if (id == R.id.checkbox_push_finish) {
            if (sportType == 2) {//篮球
                key = "b_attPushFinish_basket";
            } else if (sportType == 5) {//网球
                key = "t_attPushFinish_tenis";
            } else if (sportType == 3) {//棒球
                key = "base_t_attPushFinish_Base";
            }
        } else if (id == R.id.checkbox_push_part_score) {
            if (sportType == 2) {//篮球
                key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
            } else if (sportType == 5) {//网球
                key = "TENNIS_MATCH_PAN_SCORE_tenis";
            } else if (sportType == 3) {//棒球
                key = "TENNIS_MATCH_PAN_SCORE_Base";
            }
        }
        // If neither the view id nor sportType matches a branch, key is still null at this write.
        MmkvUtils.putBool(key, isStaff);
        if (sportType == 2) {
            setProgressText(SportPushSettings.countBasketSwitches() + "/3");
        } else if (sportType == 5) {
            setProgressText(SportPushSettings.countTennisSwitches() + "/3");
        } else if (sportType == 3) {
            setProgressText(SportPushSettings.countBaseSwitches() + "/3");
        }

    }


    /**
     * Public, but only valid after onCreate has run initViews, because the three checkbox fields
     * are null until then.
     */
    public void refreshCheckboxes() {
        checkStatusCount = 0;
        String key = null;
        String key2 = null;
        String key3 = null;
        // For a sportType outside 2, 3 and 5, all three keys remain null.
        if (sportType == 2) {//篮球
            key = "b_attPushStarting_basket";
            key2 = "b_attPushFinish_basket";
            key3 = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
        } else if (sportType == 5) {//网球
            key = "t_attPushStarting_tenis";
            key2 = "t_attPushFinish_tenis";
            key3 = "TENNIS_MATCH_PAN_SCORE_tenis";
        } else if (sportType == 3) {//棒球
            key = "base_t_attPushStarting_Base";
            key2 = "base_t_attPushFinish_Base";
            key3 = "TENNIS_MATCH_PAN_SCORE_Base";
        }

        // Each flag defaults to true, so a sport with nothing stored opens fully checked at "3/3".
        // Example: start on, end off and per-period on gives checkStatusCount 2 and "2/3".
        boolean b0 = MmkvUtils.getBoolOrDefault(key, true);
        checkBoxSaiqianFive.setChecked(b0);
        checkStatusCount = checkStatusCount + (b0 ? 1 : 0);

        boolean b1 = MmkvUtils.getBoolOrDefault(key2, true);
        checkBoxSaiJia.setChecked(b1);
        checkStatusCount = checkStatusCount + (b1 ? 1 : 0);

        boolean b2 = MmkvUtils.getBoolOrDefault(key3, true);
        checkBoxDanjie.setChecked(b2);
        checkStatusCount = checkStatusCount + (b2 ? 1 : 0);


        setProgressText(checkStatusCount + "/3");
    }


    @Override
    public void onClick(View v) {
        // Guards the cast below; only the three checkboxes register this listener.
        if (!(v instanceof CheckableTextViewCheckbox)) {
            return;
        }
        CheckableTextViewCheckbox checkBox = (CheckableTextViewCheckbox) v;
        // Toggling first means isChecked returns the new state, which is what gets stored.
        checkBox.toggle();
        boolean isStaff = checkBox.isChecked();

        saveCheckboxState(checkBox, isStaff);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede initViews, whose lookups and the tv1 field depend on this layout.
        setContentView(R.layout.dialog_score_set_push);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);


        initViews();
    }
}
