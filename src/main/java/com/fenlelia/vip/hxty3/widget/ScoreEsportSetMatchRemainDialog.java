/*
 * Bottom dialog with three rows that picks a notice mode of 1, 2 or 3 in NoticeConfigs. bindViews
 * checks the row for the stored mode. A click maps its row to a mode, passes the label
 * NoticeConfigs gives for that mode to an optional listener, stores the mode and closes.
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

import app.res2.ColorRes2;
import app.res2.ViewIds;
import app.res2.LayoutIds;
import app.res2.ResStyle;

public class ScoreEsportSetMatchRemainDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional; when null, the selection is only stored.
     */
    private OnMatchRemainSelectedListener listener;

    /**
     * Receives the label text for the chosen mode, not the mode number.
     */
    public interface OnMatchRemainSelectedListener {
        void onSelected(String text);
    }

    public ScoreEsportSetMatchRemainDialog(@NonNull Context context) {
        super(context, ResStyle.common_dialog);
    }

    private void bindViews() {
        CheckableTextView halfHour = (CheckableTextView) findViewById(ViewIds.remain_half_hour);
        CheckableTextView hour = (CheckableTextView) findViewById(ViewIds.remain_hour);
        CheckableTextView cancel = (CheckableTextView) findViewById(ViewIds.cancel);

        halfHour.setOnClickListener(this);
        hour.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // A stored mode outside 1 to 3 leaves every row unchecked.
        switch (NoticeConfigs.getNoticeMode()) {
            case 1:
                halfHour.setChecked(true);
                break;
            case 2:
                hour.setChecked(true);
                break;
            case 3:
                cancel.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Defaults to 1, so a click from any other id is handled like the first row.
        int type = 1;
        if (ViewIds.remain_half_hour == id) {
            type = 1;
        } else if (ViewIds.remain_hour == id) {
            type = 2;
        } else if (ViewIds.cancel == id) {
            type = 3;
        }
        // The listener is called with the label before the new mode is stored.
        if (listener != null) {
            listener.onSelected(NoticeConfigs.getMatchFilterLabel(type));
        }
        NoticeConfigs.setNoticeMode(type);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.dialog_score_esport_match_remain);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(ColorRes2.transparent);
        window.setWindowAnimations(ResStyle.dialog_bottom);

        bindViews();
    }

    /**
     * Must be set before a row is clicked to receive that selection; a later call replaces it, and
     * null removes it.
     */
    public void setListener(OnMatchRemainSelectedListener listener) {
        this.listener = listener;
    }
}
