/*
 * Builds a small white column of two text rows in code: the first calls onReport and the second
 * calls onBlock on the listener set through setListener. The popup sizes to its content and closes
 * on a touch outside it, but the row taps do not close it themselves.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "more" menu of an author's space: report the author, or block them.
 */
public class MoreMenuPopup extends PopupWindow {

    public interface MoreMenuListener {
        void onReport();

        void onBlock();
    }

    private MoreMenuListener listener;

    public MoreMenuPopup(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The listener is read at tap time, so it may be set after construction; a tap before then
        // does nothing.
        addItem(root, "\u4e3e\u62a5").setOnClickListener(v -> {
            if (listener != null) listener.onReport();
        });
        addItem(root, "\u5c4f\u853d\u4ed6").setOnClickListener(v -> {
            if (listener != null) listener.onBlock();
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView addItem(LinearLayout root, String text) {
        TextView item = new TextView(root.getContext());
        // Padding is 12 dp top and bottom and twice that on the sides, for example 24 px and 48 px
        // at density 2.
        int pad = (int) (12 * root.getResources().getDisplayMetrics().density);
        item.setPadding(pad * 2, pad, pad * 2, pad);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.BLACK);
        item.setText(text);
        root.addView(item);
        return item;
    }

    public void setListener(MoreMenuListener listener) {
        this.listener = listener;
    }
}
