/*
 * A full-width bottom dialog choosing one of five basketball reminder rows. Each row is stored as
 * an int code whose order differs from the row order: 0 for tv_remind_3fen, 1 for tv_remind_5fen,
 * 2 for tv_remind_2fen, 3 for tv_remind_guo1hou and 4 for tv_remind_guo2h. initViews checks the
 * stored code's row, and onClick saves the tapped row's code and broadcasts the change before
 * closing.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.event.LanguageEvent;
import resources.R;
import app.state2.ModeHolder;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.widget.CheckableTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

/**
 * 篮球赛事提醒方式设置dialog
 */

public class ScoreBasketballSetMatchRemainDialog extends Dialog implements View.OnClickListener {


    public ScoreBasketballSetMatchRemainDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * Needs the layout from setContentView, so it runs last in onCreate.
     */
    private void initViews() {
        CheckableTextView tvGuo1Hou = findViewById(R.id.tv_remind_guo1hou);
        CheckableTextView tvGuo2H = findViewById(R.id.tv_remind_guo2h);
        CheckableTextView tv5fen = findViewById(R.id.tv_remind_5fen);
        CheckableTextView tv3Fen = findViewById(R.id.tv_remind_3fen);
        CheckableTextView tv2fen = findViewById(R.id.tv_remind_2fen);


        tvGuo1Hou.setOnClickListener(this);
        tvGuo2H.setOnClickListener(this);
        tv5fen.setOnClickListener(this);
        tv3Fen.setOnClickListener(this);
        tv2fen.setOnClickListener(this);

        // With the read default 3, the tv_remind_guo1hou row is checked; a stored value outside 0
        // to 4 leaves no row checked.
        int remainType = MmkvUtils.getIntOrDefault("BASKETBALL_MATCH_REMIND_TYPE_basket", 3);
        switch (remainType) {
            case 0:
                tv3Fen.setChecked(true);
                break;
            case 2:
                tv2fen.setChecked(true);
                break;
            case 1:
                tv5fen.setChecked(true);
                break;
            case 3:
                tvGuo1Hou.setChecked(true);
                break;
            case 4:
                tvGuo2H.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Starts at 1, the tv_remind_5fen code, which a click from an unmatched view keeps.
        int remainType = 1;

        // Example: tapping tv_remind_2fen yields 2, and the next initViews maps 2 back to tv2fen.
        if (R.id.tv_remind_guo1hou == id) {
            remainType = 3;
        } else if (R.id.tv_remind_guo2h == id) {
            remainType = 4;
        } else if (R.id.tv_remind_5fen == id) {
            remainType = 1;
        } else {
            if (R.id.tv_remind_3fen == id) {
                remainType = 0;
            } else if (R.id.tv_remind_2fen == id) {
                remainType = 2;
            }
        }
        // This must write the same code-to-row mapping that initViews reads. The value goes to
        // storage, to ModeHolder.settings, and then out as an event with the key name and code 2.
        MmkvUtils.putInt("BASKETBALL_MATCH_REMIND_TYPE_basket", remainType);

        ModeHolder.settings.setRank(remainType);

        //事件通知
        LiveEventBus.
                get("key_setting_event_basketball")
                .post(new LanguageEvent("BASKETBALL_MATCH_REMIND_TYPE_basket", 2));

        // The toast and dismiss follow the post, so the dialog closes only after the change is
        // sent.
        ToastUtils.show(R.string.common_success);
        dismiss();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the layout that initViews searches.
        setContentView(R.layout.dialog_score_set_match_remain);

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
