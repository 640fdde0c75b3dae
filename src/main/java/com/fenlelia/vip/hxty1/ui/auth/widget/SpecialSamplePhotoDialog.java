package com.fenlelia.vip.hxty1.ui.auth.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows how the ID photo of an author application is to be taken: the holder's face and the
 * card's front side, clearly readable, in one photo.
 */
public class SpecialSamplePhotoDialog extends Dialog {

    public SpecialSamplePhotoDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView tip = new TextView(context);
        tip.setTextColor(Color.BLACK);
        tip.setText("\u8bf7\u624b\u6301\u8eab\u4efd\u8bc1\u6b63\u9762\u62cd\u7167\uff0c\u4eba\u8138\u4e0e\u8bc1\u4ef6\u4fe1\u606f\u6e05\u6670\u53ef\u89c1");
        root.addView(tip);
        TextView ok = new TextView(context);
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(pad, pad, pad, 0);
        ok.setText("\u77e5\u9053\u4e86");
        ok.setOnClickListener(v -> dismiss());
        root.addView(ok);
        setContentView(root);
    }
}
