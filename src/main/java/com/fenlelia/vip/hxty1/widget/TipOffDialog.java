package com.fenlelia.vip.hxty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

import app.resources.SkinColorRes;
import app.widget.ItemCallback;

/**
 * The report dialog: one row per reason the server gives; a tap hands the reason and its position
 * to the callback.
 */
public class TipOffDialog extends Dialog {
    private final LinearLayout list;
    private List<ReportAuthorReason> reasons;
    private ItemCallback<ReportAuthorReason> callback;

    public TipOffDialog(Context context) {
        this(context, SkinColorRes.common_dialog);
    }

    public TipOffDialog(Context context, int themeResId) {
        super(context, themeResId);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public List<ReportAuthorReason> getReasons() {
        return reasons;
    }

    public void setReasons(List<ReportAuthorReason> reasons) {
        this.reasons = reasons;
        list.removeAllViews();
        if (reasons == null) {
            return;
        }
        for (int i = 0; i < reasons.size(); i++) {
            final int position = i;
            final ReportAuthorReason reason = reasons.get(i);
            TextView row = new TextView(getContext());
            row.setText(reason == null ? "" : reason.getReason());
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 32, 0, 32);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItem(reason, position);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnItemCallback(ItemCallback<ReportAuthorReason> callback) {
        this.callback = callback;
    }

    public void setOnReasonClickListener(ItemCallback<ReportAuthorReason> callback) {
        this.callback = callback;
    }

    public void setOnReasonClick(ItemCallback<ReportAuthorReason> callback) {
        this.callback = callback;
    }
}
