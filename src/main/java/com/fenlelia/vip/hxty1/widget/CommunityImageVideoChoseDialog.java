/*
 * Builds its whole layout in code: a vertical column of four text rows, where the first three are
 * the media choices and the last closes the dialog. The window is pinned to the bottom of the
 * screen at full width. Each choice row does nothing on tap until the caller gives it a listener
 * through its setter.
 */
package com.fenlelia.vip.hxty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom sheet of the post editor that picks the media source: record a video, take a photo,
 * or choose pictures from the album. Each choice goes to the listener set for it.
 */
public class CommunityImageVideoChoseDialog extends Dialog {
    private final TextView captureVideo;
    private final TextView captureImage;
    private final TextView chooseImage;

    public CommunityImageVideoChoseDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Rows are added top to bottom in this order, and the fields keep the first three so their
        // setters can attach listeners later.
        captureVideo = addItem(root, "\u62cd\u6444\u89c6\u9891");
        captureImage = addItem(root, "\u62cd\u7167");
        chooseImage = addItem(root, "\u4ece\u76f8\u518c\u9009\u62e9");
        TextView cancel = addItem(root, "\u53d6\u6d88");
        // Only this row dismisses the dialog; the three choice rows leave closing it to their own
        // listeners.
        cancel.setOnClickListener(v -> dismiss());
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView addItem(LinearLayout root, String text) {
        TextView item = new TextView(root.getContext());
        // The padding is 14 dp converted to pixels, for example 42 px at density 3; the int cast
        // drops any fraction.
        int pad = (int) (14 * root.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    public void setCaptureVideoClickListener(View.OnClickListener listener) {
        captureVideo.setOnClickListener(listener);
    }

    public void setCaptureImageClickListener(View.OnClickListener listener) {
        captureImage.setOnClickListener(listener);
    }

    public void setImageClickListener(View.OnClickListener listener) {
        chooseImage.setOnClickListener(listener);
    }
}
