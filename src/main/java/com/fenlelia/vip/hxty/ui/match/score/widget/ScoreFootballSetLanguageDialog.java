/*
 * Shows a bottom-sheet picker with three language options for the football score screens.
 * initViews checks the option matching the stored "f_language" integer. onClick turns the tapped
 * option into 1, 2 or 3 and passes it to LanguageSettingHelper.setLanguage, then shows a restart
 * hint and dismisses.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import app.format.LanguageSettingHelper;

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

import toast.ToastUtils;

import app.util.MmkvUtils;

import app.resources4.R;

public class ScoreFootballSetLanguageDialog extends Dialog implements View.OnClickListener{
    public ScoreFootballSetLanguageDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {
        CheckableTextView check0 = (CheckableTextView) findViewById(R.id.rb_sel_cn);
        CheckableTextView check1 = (CheckableTextView) findViewById(R.id.rb_sel_en);
        CheckableTextView check2 = (CheckableTextView) findViewById(R.id.rb_sel_zh);

        check0.setOnClickListener(this);
        check1.setOnClickListener(this);
        check2.setOnClickListener(this);

        // A stored 1 checks rb_sel_cn, 2 checks rb_sel_en and 3 checks rb_sel_zh. Missing storage
        // defaults to 1, and any other number leaves nothing checked.
        int language = MmkvUtils.getIntOrDefault("f_language", 1);
        switch (language) {
            case 1:
                check0.setChecked(true);
                break;

            case 2:
                check1.setChecked(true);
                break;

            case 3:
                check2.setChecked(true);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // This dialog writes no key itself; the chosen number goes only to the helper, with 1 used
        // for any view outside the three options.
        int type = 1;
        int id = v.getId();
        if (id == R.id.rb_sel_cn) {
            type = 1;
        } else if (id == R.id.rb_sel_en) {
            type = 2;
        } else if (id == R.id.rb_sel_zh) {
            type = 3;
        }
        LanguageSettingHelper.setLanguage(type);

        ToastUtils.show(R.string.restart_app);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initViews, since findViewById on a dialog searches the
        // inflated layout and would find nothing before it.
        this.setContentView(R.layout.dialog_set_language);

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
