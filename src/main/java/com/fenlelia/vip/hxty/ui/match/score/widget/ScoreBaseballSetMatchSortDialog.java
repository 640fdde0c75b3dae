/*
 * A full-width bottom dialog choosing between time order and the other baseball match order. The
 * choice is kept as one boolean that is stored, pushed into StateHolder.settings and announced on
 * the baseball settings channel.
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
import app.state2.StateHolder;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.widget.CheckableTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

/**
 * 棒球列表赛事排序设置dialog
 */

public class ScoreBaseballSetMatchSortDialog extends Dialog implements View.OnClickListener {


    /**
     * Must follow setContentView, which creates the two rows it looks up.
     */
    private void initViews() {
        CheckableTextView tvTime = findViewById(R.id.tv_sort_time);
        CheckableTextView tvSaiShi = findViewById(R.id.tv_sort_sai_shi);

        tvTime.setOnClickListener(this);
        tvSaiShi.setOnClickListener(this);

        // True checks the time row; false, the read default, checks the other row, so one of the
        // two is checked on open.
        boolean isTimeFirst = MmkvUtils.getBoolOrDefault("base_t_matchSort_Base", false);

        if (isTimeFirst) {
            tvTime.setChecked(true);
        } else {
            tvSaiShi.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        boolean isTimeFirst;

        // Any view other than the time row counts as a choice of false.
        if (R.id.tv_sort_time != id) {
            isTimeFirst = false;
        } else {
            isTimeFirst = true;
        }
        StateHolder.settings.setEnabled(isTimeFirst);
        MmkvUtils.putBool("base_t_matchSort_Base", isTimeFirst);
        // Posts the key name with code 3 after both state and storage are updated.
        LiveEventBus.
                get("key_setting_event_baseball")
                .post(new LanguageEvent("base_t_matchSort_Base", 3));

        ToastUtils.show(R.string.common_success);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_score_set_match_sort);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);


        initViews();
    }

    /**
     * Protected, so only code in this package or a subclass can create the dialog.
     */
    protected ScoreBaseballSetMatchSortDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }
}
