/*
 * A full-width bottom dialog offering three index rows for basketball. The choice is held as the
 * string code "1", "2" or "3": it is checked on open from storage, and on a tap it is stored,
 * pushed into AppSettings.INSTANCE and announced before a success toast and close.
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
import app.state2.AppSettings;
import app.strings.StringConstants;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.widget.CheckableTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

/**
 * 篮球盘口设置dialog
 */

public class ScoreBasketballSetIndexDialog extends Dialog implements View.OnClickListener {


    private CheckableTextView tvShuZhi;
    private CheckableTextView tvOuZhou;//欧洲
    private CheckableTextView tvZongDe;//总分


    public ScoreBasketballSetIndexDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }


    private void initViews() {
        tvShuZhi = findViewById(R.id.tv_index_shu_zhi);
        tvOuZhou = findViewById(R.id.tv_index_ou_zhou);
        tvZongDe = findViewById(R.id.tv_index_zong_de);

        // The first label joins StringConstants.INDEX_NAME with the suffix; the other two join
        // fixed words with StringConstants.INDEX_SUFFIX.
        tvShuZhi.setText(StringConstants.INDEX_NAME + StringConstants.INDEX_SUFFIX);
        tvOuZhou.setText("欧洲"+ StringConstants.INDEX_SUFFIX);
        tvZongDe.setText("总分"+ StringConstants.INDEX_SUFFIX);

        tvShuZhi.setOnClickListener(this);
        tvOuZhou.setOnClickListener(this);
        tvZongDe.setOnClickListener(this);

        // Codes "1", "2" and "3" map to the three rows in layout order, with "1" as the read
        // default; any other string leaves no row checked.
        String index_type_basket = MmkvUtils.getStringOrDefault("f_index_type", "1");
        switch (index_type_basket) {
            case "1":
                tvShuZhi.setChecked(true);
                break;
            case "2":
                tvOuZhou.setChecked(true);
                break;
            case "3":
                tvZongDe.setChecked(true);
                break;

        }

    }


    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Starts at "1", so a click from a view matching no row id stores the first row's code.
        String index = "1";
        if (R.id.tv_index_shu_zhi == id) {
            index = "1";
        } else if (R.id.tv_index_ou_zhou == id) {
            index = "2";
        } else if (R.id.tv_index_zong_de == id) {
            index = "3";
        }
        // Stored first, so the value is already saved when AppSettings and event listeners are
        // updated.
        MmkvUtils.putString("f_index_type", index);

        // The event that follows, on key_setting_event_football, carries the key name f_index_type
        // with code 1.
        AppSettings.INSTANCE.setIndexType(index);

        //事件通知
        LiveEventBus.
                get("key_setting_event_football")
                .post(new LanguageEvent("f_index_type", 1));
        ToastUtils.show(R.string.common_success);
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede initViews, which looks up the rows in this layout.
        setContentView(R.layout.dialog_score_set_index);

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
