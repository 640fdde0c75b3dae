/*
 * Presents seven on/off push-notification options for football matches, with a counter of how many
 * are on. initViews titles the seven checkboxes, then calls loadSettings to check each one from
 * its stored boolean and compute the starting count, and then attaches click listeners. Each click
 * toggles a box and passes its new state to onPushItemChanged. That method records a SettingData
 * for the box's key in settingsMap and moves the counter by one. Changes are collected in that map
 * rather than stored, and callers read it through getSettings or swap it through setSettings.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.fenlelia.vip.baselib.data.SettingData;
import com.fenlelia.vip.baselib.widget.CheckableTextViewCheckbox;

import skin.ColorUtils;

import app.util.MmkvUtils;

import app.resources4.R;

public class ScoreFootballSetPushDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView countText;
    private CheckableTextViewCheckbox startCheckbox, finishCheckbox, scoreCheckbox,
            redCardCheckbox, yellowCardCheckbox, cornerCheckbox, liveUpCheckbox;
    /**
     * Counts the checked boxes and stays between 0 and 7. loadSettings sets it from storage, and
     * every later click adds or removes exactly one.
     */
    private int checkedCount = 0;

    /**
     * Gets an entry for each item toggled while the dialog is open, keyed by the same storage keys
     * loadSettings reads. Clicking a box twice leaves one entry holding the latest value.
     */
    private SimpleArrayMap<String, SettingData> settingsMap = new SimpleArrayMap<>();

    public ScoreFootballSetPushDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    private void initViews() {
        countText = findViewById(R.id.txt1);
        liveUpCheckbox = findViewById(R.id.cb_liveup);
        startCheckbox = findViewById(R.id.start_checkbox);
        finishCheckbox = findViewById(R.id.finish_checkbox);
        scoreCheckbox = findViewById(R.id.score_checkbox);
        redCardCheckbox = findViewById(R.id.redcard_checkbox);
        yellowCardCheckbox = findViewById(R.id.yellowcard_checkbox);
        cornerCheckbox = findViewById(R.id.corner_checkbox);

        liveUpCheckbox.setTitle("首发阵容");
        startCheckbox.setTitle("比赛开始");
        startCheckbox.setSubTitle("赛前5分钟");
        finishCheckbox.setTitle("比赛结束");

        scoreCheckbox.setTitle("进球");
        redCardCheckbox.setTitle("红牌");
        yellowCardCheckbox.setTitle("黄牌");
        cornerCheckbox.setTitle("角球");

        loadSettings();

        liveUpCheckbox.setOnClickListener(this);
        startCheckbox.setOnClickListener(this);
        finishCheckbox.setOnClickListener(this);
        scoreCheckbox.setOnClickListener(this);
        redCardCheckbox.setOnClickListener(this);
        yellowCardCheckbox.setOnClickListener(this);
        cornerCheckbox.setOnClickListener(this);
    }

    // Shows the "n/7" counter with its first character highlighted
    private void updateCountText(String text) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Colors only the character at index 0, which is the whole count since it never exceeds 7,
        // for example the "3" in "3/7".
        style.setSpan(new ForegroundColorSpan(ColorUtils.getColor(context, R.color.color_skin_main_secondary)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        countText.setText(style);
    }

    private void onPushItemChanged(CheckableTextViewCheckbox box, boolean checked) {
        String sp_key = null;
        int id = box.getId();
        // Each key is paired with a fixed item number from 1 (line-up) to 7 (corners). SettingData
        // stores that number next to 1 for on or 0 for off.
        int itemId = -1;
        if (id == R.id.cb_liveup) {
            sp_key = "f_attPushLiveup";
            itemId = 1;
        } else if (id == R.id.start_checkbox) {
            sp_key = "f_attPushStart";
            itemId = 2;
        } else if (id == R.id.finish_checkbox) {
            sp_key = "f_attPushFinish";
            itemId = 3;
        } else if (id == R.id.score_checkbox) {
            sp_key = "f_attPushScore";
            itemId = 4;
        } else if (id == R.id.redcard_checkbox) {
            sp_key = "f_attPushRedcard";
            itemId = 5;
        } else if (id == R.id.yellowcard_checkbox) {
            sp_key = "f_attPushYellowcard";
            itemId = 6;
        } else if (id == R.id.corner_checkbox) {
            sp_key = "f_attPushJiaoQiu";
            itemId = 7;
        }

        // A box whose id matches none of the seven leaves the map and the counter untouched.
        if (TextUtils.isEmpty(sp_key)) {
            return;
        }

        settingsMap.put(sp_key, new SettingData(itemId, checked ? 1 : 0));
        // Example: with 3 items on, unchecking the goals box stores SettingData(4, 0) under
        // "f_attPushScore" and shows "2/7".
        this.checkedCount += checked ? 1 : -1;
        updateCountText(checkedCount + "/7");
    }

    public SimpleArrayMap<String, SettingData> getSettings() {
        return settingsMap;
    }

    public void loadSettings() {
        int checkedValue;
        // Reset first, so a repeat call recounts from storage instead of adding to an earlier
        // total.
        this.checkedCount = 0;

        // Each missing key counts as off. The seven blocks read the same keys that
        // onPushItemChanged uses for the map.
        checkedValue = MmkvUtils.getBoolOrDefault("f_attPushLiveup", false) ? 1 : 0;
        liveUpCheckbox.setChecked(checkedValue != 0);
        this.checkedCount += checkedValue;

        checkedValue = MmkvUtils.getBoolOrDefault("f_attPushStart", false) ? 1 : 0;
        startCheckbox.setChecked(checkedValue != 0);
        this.checkedCount += checkedValue;

        checkedValue = MmkvUtils.getBoolOrDefault("f_attPushFinish", false) ? 1 : 0;
        finishCheckbox.setChecked(checkedValue != 0);
        this.checkedCount += checkedValue;

        checkedValue = MmkvUtils.getBoolOrDefault("f_attPushScore", false) ? 1 : 0;
        scoreCheckbox.setChecked(checkedValue != 0);
        this.checkedCount += checkedValue;

        checkedValue = MmkvUtils.getBoolOrDefault("f_attPushRedcard", false) ? 1 : 0;
        redCardCheckbox.setChecked(checkedValue != 0);
        this.checkedCount += checkedValue;

        checkedValue = MmkvUtils.getBoolOrDefault("f_attPushYellowcard", false) ? 1 : 0;
        yellowCardCheckbox.setChecked(checkedValue != 0);
        this.checkedCount += checkedValue;

        checkedValue = MmkvUtils.getBoolOrDefault("f_attPushJiaoQiu", false) ? 1 : 0;
        cornerCheckbox.setChecked(checkedValue != 0);
        this.checkedCount += checkedValue;

        updateCountText(checkedCount + "/7");
    }

    /**
     * Replaces the map wholesale; later clicks add to the supplied map, and getSettings returns
     * it.
     */
    public void setSettings(SimpleArrayMap<String, SettingData> settingsMap) {
        this.settingsMap = settingsMap;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox box = (CheckableTextViewCheckbox) v;
            // Toggling first means isChecked already reports the new state, which is the state
            // that gets recorded.
            box.toggle();

            onPushItemChanged(box, box.isChecked());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_score_football_set_push);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        initViews();
    }
}
