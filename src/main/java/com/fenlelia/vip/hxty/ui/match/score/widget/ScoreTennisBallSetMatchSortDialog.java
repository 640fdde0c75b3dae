/*
 * Lets the user pick between two tennis match sort modes, stored as one boolean under
 * "t_matchSort_tenis". initViews checks the first option when the flag is true and the second
 * otherwise. onClick sets the flag from the tapped option, applies it to ToggleHolder.settings and
 * saves it. It then posts an event on the tennis settings channel and closes.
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

import app.state2.ToggleHolder;

import app.util.MmkvUtils;

import app.resources4.R;

import app.event.LanguageEvent;

public class ScoreTennisBallSetMatchSortDialog extends Dialog implements View.OnClickListener{
    private void initViews() {
        CheckableTextView check0 = (CheckableTextView) findViewById(R.id.rb_sort_1);
        CheckableTextView check1 = (CheckableTextView) findViewById(R.id.rb_sort_2);

        check0.setOnClickListener(this);
        check1.setOnClickListener(this);

        // Defaults to false, so the second option is checked until the user chooses otherwise.
        boolean matchSort = MmkvUtils.getBoolOrDefault("t_matchSort_tenis", false);
        if (matchSort) {
            check0.setChecked(true);
        } else {
            check1.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        boolean sort;
        int id = v.getId();
        // Only rb_sort_1 yields true; any other clicked view, including rb_sort_2, yields false.
        if (id == R.id.rb_sort_1) {
            sort = true;
        } else {
            sort = false;
        }
        ToggleHolder.settings.setEnabled(sort);
        MmkvUtils.putBool("t_matchSort_tenis", sort);

        // The event carries the changed key and code 5, unlike the football dialogs, which post 1.
        LiveEventBus.get("key_setting_event_tennisball").post(new LanguageEvent("t_matchSort_tenis", 5));

        ToastUtils.show(R.string.restart_app);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_set_match_sort);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        initViews();
    }

    /**
     * Protected, so only code in this package or a subclass can create instances.
     */
    protected ScoreTennisBallSetMatchSortDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }
}
