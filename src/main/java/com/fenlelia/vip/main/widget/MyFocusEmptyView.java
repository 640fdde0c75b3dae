/*
 * Builds a centred vertical column of an image, a message and a fixed hint, and switches which of
 * them are visible. Each show method first calls hideAll, so only its own views stay visible: the
 * message states show the image and the message, and the hint state shows only the hint.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.vip.R;

/**
 * The empty state of the followed-anchors list: an image with a message, the default text for a
 * guest, or a hint that recommended anchors follow. Each show method shows one state.
 */
public class MyFocusEmptyView extends LinearLayout {

    private final ImageView image;
    private final TextView message;
    private final TextView hint;

    public MyFocusEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp of padding converted to pixels; at density 2.0 this is 32 px on every side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        image = new ImageView(context);
        image.setImageResource(R.drawable.bg_live_search_empty_img);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        hint = new TextView(context);
        hint.setText(R.string.live_focus_recommend_hint);
        addView(image);
        addView(message);
        addView(hint);
    }

    public void hideAll() {
        image.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
    }

    public void showEmptyWithMessage(String text) {
        hideAll();
        message.setText(text);
        image.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
    }

    public void showDefaultEmpty() {
        // Reuses the message state, with the default text taken from resources.
        showEmptyWithMessage(getResources().getString(R.string.live_focus_empty_default));
    }

    public void showRecommendHint() {
        hideAll();
        // The image and message stay hidden, and the message keeps whatever text it last had.
        hint.setVisibility(View.VISIBLE);
    }
}
