/*
 * Shows a modal notice with a title, message, note and styled tip, all passed to the constructor
 * but applied to views only once onCreate has inflated the layout. onCreate makes the window full
 * width and centred, turns off cancel-on-outside-touch, then initViews binds the text and wires
 * the close icon to dismiss.
 */
package com.fenlelia.vip.hxty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import resources.IdRes;
import resources.LayoutRes;
import app.resources.SkinColorRes;

public class CommunityPostBlockTipDialog extends Dialog {
    private TextView titleView;
    private Context context;
    private String title;
    private String message;
    private String note;
    /**
     * Kept as a SpannableString so any spans the caller applied survive when it is set on the tip
     * view.
     */
    private SpannableString tip;


    public CommunityPostBlockTipDialog(@NonNull Context context, String title, String message, String note, SpannableString tip) {
        super(context, SkinColorRes.common_dialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.note = note;
        this.tip = tip;
    }

    /**
     * Must run after setContentView, because every findViewById here searches the inflated layout
     * and would return null before it.
     */
    private void initViews() {
        titleView = findViewById(IdRes.gc);
        ImageView closeView = findViewById(IdRes.lds);
        TextView messageView = findViewById(IdRes.mxd);
        TextView noteView = findViewById(IdRes.lhk);
        TextView tipView = findViewById(IdRes.lh0);

        titleView.setText(title);
        messageView.setText(message);
        noteView.setText(note);
        tipView.setText(tip);

        TextPaint paint = titleView.getPaint();
        // Fake bold thickens strokes on the title's own paint, so only this view is affected and
        // no bold typeface is needed.
        paint.setFakeBoldText(true);

        closeView.setOnClickListener(view -> onCloseClicked(view));
    }


    private void onCloseClicked(View v) {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.m3h);
        // Any exception from window setup or view binding is printed and swallowed, so the dialog
        // still appears instead of onCreate failing.
        try {
            // With outside touches ignored, the close icon is the on-screen way to leave.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            initViews();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
