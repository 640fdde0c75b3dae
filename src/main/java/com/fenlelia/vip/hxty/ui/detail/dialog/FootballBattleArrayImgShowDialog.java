/*
 * Shows a bitmap given to the constructor in a dialog with a transparent window background and
 * bottom window animation. onCreate inflates the layout, puts the bitmap into the image view and
 * makes a tap on the parent of the content view, or a touch outside, close the dialog.
 */
package com.fenlelia.vip.hxty.ui.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;

public class FootballBattleArrayImgShowDialog extends Dialog {
    /**
     * Stored by the constructor and only read when onCreate binds it to the image view.
     */
    private Bitmap previewBitmap;

    private void bindPreviewImage() {
        ((ImageView) findViewById(IdRes2.l2v)).setImageBitmap(previewBitmap);
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.msd);
        // Any setup failure is only printed, so the dialog can still appear without its image or
        // its close handler.
        try {
            this.setCanceledOnTouchOutside(true);
            Window window = getWindow();
            window.setBackgroundDrawableResource(ColorRes2.transparent);
            window.setWindowAnimations(SkinTextColorIds.dialog_bottom);
            bindPreviewImage();
            ((View) findViewById(IdRes2.u3).getParent()).setOnClickListener(v -> this.onCloseClick(v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected FootballBattleArrayImgShowDialog(Context context, Bitmap previewBitmap) {
        super(context);
        this.previewBitmap = previewBitmap;
    }
}
