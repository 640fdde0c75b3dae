/*
 * Bottom dialog with three rows that switches the esports score screen between a score-board
 * layout and a list layout, or cancels. bindViews checks the row that matches the stored flag. A
 * click on either choice stores it in NoticeConfigs, posts it as a Boolean on a LiveEventBus
 * channel and closes the dialog.
 */
package com.fenlelia.vip.hxty3.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.common.NoticeConfigs;

import com.fenlelia.vip.baselib.widget.CheckableTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.res2.ColorRes2;
import app.res2.ViewIds;
import app.res2.LayoutIds;
import app.res2.ResStyle;

import codec.StringDecoder;

public class ScoreESportSetTypeSettingDialog extends Dialog implements View.OnClickListener {

    public ScoreESportSetTypeSettingDialog(@NonNull Context context) {
        super(context, ResStyle.common_dialog);
    }

    private void bindViews() {
        CheckableTextView scoreBoard = (CheckableTextView) findViewById(ViewIds.type_score_board);
        CheckableTextView list = (CheckableTextView) findViewById(ViewIds.type_list);
        CheckableTextView cancel = (CheckableTextView) findViewById(ViewIds.cancel);

        scoreBoard.setOnClickListener(this);
        list.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // A stored true checks the score-board row and false checks the list row, so exactly one
        // choice is checked on open.
        if (NoticeConfigs.isListTypesetting()) {
            scoreBoard.setChecked(true);
        } else {
            list.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewIds.cancel == id) {
            dismiss();
            return;
        }
        // True for any id other than the list row, so a score-board click stores true and a list
        // click stores false, matching the read in bindViews.
        boolean scoreBoardOrList = !(ViewIds.type_list == id);
        NoticeConfigs.setListTypesetting(scoreBoardOrList);
        // The value is stored first and then posted to observers of this channel key.
        LiveEventBus.get(StringDecoder.decode("", "")
                , Boolean.class).post(scoreBoardOrList);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.dialog_score_esport_set_type);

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
