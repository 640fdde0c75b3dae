/*
 * Builds the sheet in code as a column of text rows, shows it at the bottom across the screen's
 * width, and closes it on any row's tap before acting. The share row sends the title and link
 * through the system chooser; the other rows pass their action code and the tapped view to the
 * listener.
 */
package com.fenlelia.vip.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.R;

import share.ShareParams;

/**
 * Bottom sheet of a micro video: share it through the system, and the video's own actions, told
 * to the listener by code: 6 favourite or unfavourite, 7 save, 8 report (others' videos), 9 delete
 * (own videos).
 */
public class MicroVideoShareDialog extends Dialog {

    public interface OnItemActionListener {
        void onItemAction(int action, View v);
    }

    private final Activity activity;
    private final ShareParams shareInfo;
    private final boolean isSelf;
    private final boolean isFavorite;
    private final OnItemActionListener listener;

    public MicroVideoShareDialog(@NonNull Activity activity, ShareParams shareInfo, boolean isSelf,
                                 boolean isFavorite, OnItemActionListener listener) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
        this.shareInfo = shareInfo;
        this.isSelf = isSelf;
        this.isFavorite = isFavorite;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        // The rows run share, favourite, save, then delete or report, then cancel.
        addItem(content, R.string.micro_video_share, v -> shareBySystem());
        // Only the label follows isFavorite; the code is 6 either way, so the listener must know
        // the current state.
        addItem(content, isFavorite ? R.string.micro_video_unfavorite : R.string.micro_video_favorite, v -> act(6, v));
        addItem(content, R.string.micro_video_save, v -> act(7, v));
        // Exactly one of delete (9) and report (8) is offered.
        if (isSelf) {
            addItem(content, R.string.micro_video_delete, v -> act(9, v));
        } else {
            addItem(content, R.string.micro_video_report, v -> act(8, v));
        }
        // Cancel only closes the sheet and tells the listener nothing.
        addItem(content, android.R.string.cancel, v -> dismiss());
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_bottom);
        }
    }

    private void addItem(LinearLayout content, int text, View.OnClickListener click) {
        TextView item = new TextView(getContext());
        // 14dp of padding in pixels; at density 3 it is 42px.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(0xff333333);
        item.setText(text);
        item.setOnClickListener(click);
        content.addView(item);
    }

    private void act(int action, View v) {
        // The sheet closes even when no listener is set.
        dismiss();
        if (listener != null) listener.onItemAction(action, v);
    }

    private void shareBySystem() {
        dismiss();
        // With no share data, the tap only closes the sheet.
        if (shareInfo == null) return;
        // Title and link are joined by one space: title A and link u give "A u"; only a title
        // gives "A " trimmed to "A"; neither gives an empty text, which is still sent.
        String text = TextUtils.isEmpty(shareInfo.getTitle()) ? "" : shareInfo.getTitle() + " ";
        text += TextUtils.isEmpty(shareInfo.getTargetUrl()) ? "" : shareInfo.getTargetUrl();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.trim());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
