/*
 * Lets the user choose one of five football match-reminder settings from a bottom sheet. The
 * stored "f_football_match_remind" integer and the five options do not follow layout order.
 * initViews and onClick each hold the same mapping in opposite directions, so changing one side
 * means changing the other. On a tap the new value is saved, mirrored into AppSettings.instance
 * and announced on the football settings channel, and then the dialog closes.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.widget.CheckableTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import app.state2.AppSettings;

import app.util.MmkvUtils;

import app.resources4.R;

import app.event.LanguageEvent;

public class ScoreFootballSetMatchRemainDialog extends Dialog implements View.OnClickListener{
    public ScoreFootballSetMatchRemainDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {
        CheckableTextView check0 = (CheckableTextView) findViewById(R.id.rb_sel_1);
        CheckableTextView check1 = (CheckableTextView) findViewById(R.id.rb_sel_2);
        CheckableTextView check2 = (CheckableTextView) findViewById(R.id.rb_sel_3);
        CheckableTextView check3 = (CheckableTextView) findViewById(R.id.rb_sel_4);
        CheckableTextView check4 = (CheckableTextView) findViewById(R.id.rb_sel_5);

        check0.setOnClickListener(this);
        check1.setOnClickListener(this);
        check2.setOnClickListener(this);
        check3.setOnClickListener(this);
        check4.setOnClickListener(this);

        // Defaults to 3, which checks the first option. The mapping is 0 to rb_sel_4, 1 to
        // rb_sel_3, 2 to rb_sel_5, 3 to rb_sel_1 and 4 to rb_sel_2. Values outside 0 to 4 check
        // nothing.
        int matchType = MmkvUtils.getIntOrDefault("f_football_match_remind", 3);
        switch (matchType) {
            case 0:
                check3.setChecked(true);
                break;

            case 1:
                check2.setChecked(true);
                break;

            case 2:
                check4.setChecked(true);
                break;

            case 3:
                check0.setChecked(true);
                break;

            case 4:
                check1.setChecked(true);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int typeInt;
        // This is the inverse of the mapping in initViews. For example, tapping rb_sel_5 stores 2,
        // and reopening the dialog with 2 checks check4, which is rb_sel_5 again.
        if (id == R.id.rb_sel_4) {
            typeInt = 0;
        }
        else if (id == R.id.rb_sel_3) {
            typeInt = 1;
        }
        else if (id == R.id.rb_sel_5) {
            typeInt = 2;
        }
        else if (id == R.id.rb_sel_1) {
            typeInt = 3;
        }
        else if (id == R.id.rb_sel_2) {
            typeInt = 4;
        } else {
            // Any other view falls back to 3, the same value used by the first option and by the
            // empty-storage default.
            typeInt = 3;
        }

        MmkvUtils.putInt("f_football_match_remind", typeInt);
        AppSettings.instance.setMatchRemind(typeInt);

        // The LanguageEvent carries the changed key and 1, the same code the index and
        // odds-company dialogs post on this channel.
        LiveEventBus.get("key_setting_event_football").post(new LanguageEvent("f_football_match_remind", 1));

        ToastUtils.show(R.string.restart_app);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_score_football_set_matchremain);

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
