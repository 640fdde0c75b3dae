/*
 * A full-width bottom dialog for the basketball score language. It checks the row matching the
 * code stored under b_language_basket; on a tap it passes code 1, 2 or 3 to LanguageSettingHelper,
 * shows a success toast and closes.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import app.format.LanguageSettingHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import resources.R;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.widget.CheckableTextView;

import toast.ToastUtils;

public class ScoreBasketballSetLanguageDialog extends Dialog implements View.OnClickListener {

    public ScoreBasketballSetLanguageDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }


    /**
     * Depends on setContentView having inflated the three rows first.
     */
    private void initViews() {
        CheckableTextView tvChinese = findViewById(R.id.tv_language_chinese);
        CheckableTextView tvYaZhou = findViewById(R.id.tv_language_ya_zhou);
        CheckableTextView tvOuZhou = findViewById(R.id.tv_language_ou_zhou);


        tvChinese.setOnClickListener(this);
        tvYaZhou.setOnClickListener(this);
        tvOuZhou.setOnClickListener(this);


        // 1 is the read default and checks the first row; values outside 1 to 3 leave every row
        // unchecked.
        int language = MmkvUtils.getIntOrDefault("b_language_basket", 1);
        switch (language) {
            case 1:
                tvChinese.setChecked(true);
                break;
            case 2:
                tvYaZhou.setChecked(true);
                break;
            case 3:
                tvOuZhou.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap from any view other than the three rows falls back to code 1.
        int language = 1;
        if (R.id.tv_language_chinese == id) {
            language = 1;
        } else if (R.id.tv_language_ya_zhou == id) {
            language = 2;
        } else if (R.id.tv_language_ou_zhou == id) {
            language = 3;
        }
        // No storage key is written in this method; persisting the code is up to
        // LanguageSettingHelper.
        LanguageSettingHelper.setLanguage(language);
        ToastUtils.show(R.string.common_success);
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_score_set_language);

        // Full width at the bottom of the screen, transparent behind the layout, animated with the
        // dialog_bottom style.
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
