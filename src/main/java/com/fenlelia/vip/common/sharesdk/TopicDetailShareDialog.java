package com.fenlelia.vip.common.sharesdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import share.ShareParams;

/**
 * The share dialog of a news detail for a signed-in reader who is not the author: the share
 * targets of InfoShareDialog plus a report entry, which reports share type 7 to the listener.
 */
public class TopicDetailShareDialog extends InfoShareDialog {
    public static final int SHARE_TYPE_REPORT = 7;

    public interface OnShareTypeListener {
        void onShareType(int shareType);
    }

    private final OnShareTypeListener listener;

    public TopicDetailShareDialog(Activity context, ShareParams info, OnShareTypeListener listener) {
        super(context, info);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0 || !(content.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        TextView report = new TextView(getContext());
        report.setText("\u4e3e\u62a5");
        report.setGravity(Gravity.CENTER);
        report.setPadding(0, 24, 0, 24);
        report.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onShareType(SHARE_TYPE_REPORT);
            }
        });
        // with the share targets, above 取消, which stays at the bottom of the sheet
        ViewGroup sheet = (ViewGroup) content.getChildAt(0);
        sheet.addView(report, sheet.indexOfChild(findViewById(app.resources2.IdRes2.tv_info_share_cancel)), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
