/*
 * Builds in code a white bottom sheet: a scrolling column of reason rows above a fixed cancel row,
 * at full width along the bottom of the screen. setReasons replaces the rows, one per list entry.
 * Each row hands its reason and index to whichever callback is set at tap time. The three callback
 * setters all write the same field, so the last call wins.
 */
package com.fenlelia.vip.hxty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
        // Without a theme argument, the dialog uses SkinColorRes.common_dialog.
        this(context, SkinColorRes.common_dialog);
    }

    public TipOffDialog(Context context, int themeResId) {
        super(context, themeResId);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // as its sibling RecyclerViewDialog: the reasons, then 取消, across the bottom of the screen
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setGravity(Gravity.CENTER);
        // Here and on each reason row, the padding is 32 px top and bottom and is not scaled by
        // density.
        cancel.setPadding(0, 32, 0, 32);
        cancel.setOnClickListener(v -> dismiss());
        content.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public List<ReportAuthorReason> getReasons() {
        // Returns the list given to setReasons as the same reference, or null if none was set.
        return reasons;
    }

    public void setReasons(List<ReportAuthorReason> reasons) {
        this.reasons = reasons;
        // Old rows are removed first, so a second call replaces the rows instead of adding to
        // them; a null list leaves only the cancel row.
        list.removeAllViews();
        if (reasons == null) {
            return;
        }
        for (int i = 0; i < reasons.size(); i++) {
            final int position = i;
            final ReportAuthorReason reason = reasons.get(i);
            TextView row = new TextView(getContext());
            // A null entry still gets a row with empty text, and its tap passes null as the
            // reason.
            row.setText(reason == null ? "" : reason.getReason());
            row.setTextColor(Color.parseColor("#333333"));
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 32, 0, 32);
            // The callback is read when the row is tapped, so it may be set before or after
            // setReasons.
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
