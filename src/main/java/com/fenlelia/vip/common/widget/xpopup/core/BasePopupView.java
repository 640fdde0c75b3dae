/*
 * Wraps a FrameLayout in a Dialog created on the first show and places its window by the settings
 * in popupInfo. show builds the content once, builds and positions the dialog once, then shows it
 * and reports onShow. Dismissal and back-key releases are reported to the same callback.
 */
package com.fenlelia.vip.common.widget.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenlelia.vip.common.widget.xpopup.enums.PopupPosition;
import com.fenlelia.vip.common.widget.xpopup.interfaces.SimpleCallback;

/**
 * A popup shown in its own dialog window: in the centre, at the bottom, or under the view it is
 * attached to. Subclasses build their content in onCreate, which runs once, at the first show.
 */
public abstract class BasePopupView extends FrameLayout {

    /** How the popup is shown, as set through XPopup.Builder. */
    public static class PopupInfo {
        public boolean autoDismiss = true;
        public boolean shadowEnabled = true;
        public boolean dismissOnTouchOutside = true;
        public int maxWidth;
        public View atView;
        public int offsetY;
        public PopupPosition position;
        public SimpleCallback callback;
    }

    /**
     * XPopup.Builder.asCustom replaces this object, so builder settings must be applied before the
     * first show.
     */
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Builds the content; called once, before the first show. */
    protected void onCreate() {
    }

    /** The gravity of the popup's window when it is not attached to a view. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            onCreate();
        }
        // Window placement and the outside-touch setting are applied only here, so changing
        // popupInfo after the first show does not move or resize an existing dialog.
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
            dialog.setOnDismissListener(d -> {
                if (popupInfo.callback != null) {
                    popupInfo.callback.onDismiss();
                }
            });
            // Consumes only the back key's ACTION_UP, and only when the callback returns true.
            // Otherwise the dialog handles the key itself and closes.
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP
                    && popupInfo.callback != null && popupInfo.callback.onBackPressed());
            placeWindow(dialog.getWindow());
        }
        dialog.show();
        // Called on every show, not only the first.
        if (popupInfo.callback != null) {
            popupInfo.callback.onShow();
        }
        return this;
    }

    private void placeWindow(Window window) {
        if (window == null) {
            return;
        }
        // A transparent window background leaves only the content drawn. Dimming is removed only
        // when shadowEnabled is false.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!popupInfo.shadowEnabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // A maxWidth of 0 or less gives WRAP_CONTENT, while 600 gives a window 600 pixels wide.
        params.width = popupInfo.maxWidth > 0 ? popupInfo.maxWidth : WindowManager.LayoutParams.WRAP_CONTENT;
        if (popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationOnScreen(location);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            // TOP|START makes x and y offsets from the top-left corner. With the anchor at y 500,
            // height 100 and offsetY 10, Top gives 490 and any other position, including null,
            // gives 610.
            params.y = popupInfo.position == PopupPosition.Top
                    ? location[1] - popupInfo.offsetY
                    : location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        } else {
            params.gravity = getPopupGravity();
        }
        window.setAttributes(params);
    }

    public boolean isShow() {
        // Returns false before the first show, because no dialog exists yet.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
