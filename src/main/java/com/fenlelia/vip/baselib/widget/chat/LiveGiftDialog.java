/*
 * Shows a full-width dialog anchored to the bottom of the screen that hosts a GiftLayout passed in
 * by the caller. onCreate inflates the frame and moves the gift layout into its content container
 * at a fixed height. It then wires two close paths: a tap on the outside area and the gift
 * layout's own dismiss callback. show does nothing when there is no gift layout; after showing, it
 * calls commitSelection on it.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import app.resources2.DimenRes;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

public class LiveGiftDialog extends Dialog {

    private GiftLayout giftLayout;

    private Activity activity;

    /**
     * Only this constructor sets giftLayout. Built with the theme constructor alone, giftLayout
     * stays null and show returns without opening.
     */
    public LiveGiftDialog(Activity activity, GiftLayout giftLayout) {
        this(activity, StyleRes.LiveGiftDialog);
        this.giftLayout = giftLayout;
    }

    public LiveGiftDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    private void bindListeners() {
        findViewById(IdRes2.outside_area).setOnClickListener(v -> {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Dismisses only while showing, so the callback does nothing once the dialog is already
        // closed.
        giftLayout.setDismissListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }


    /**
     * Removes the layout from its current parent first, because addView throws for a child that
     * already has one. This lets the same GiftLayout move into a new dialog.
     */
    private void attachGiftLayout() {
        ViewGroup container = findViewById(IdRes2.content_container);

        // 安全地从父容器中移除
        ViewParent parent = giftLayout.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(giftLayout);
        }

        // Full width, with the height fixed at dp_294.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) activity.getResources().getDimension(DimenRes.dp_294)
        );
        container.addView(giftLayout, params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes2.dialog_live_gift);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        setCancelable(true);

        // Attaches first, because bindListeners calls into giftLayout and the inflated views.
        attachGiftLayout();

        bindListeners();
    }

    @Override
    public void show() {
        if (giftLayout == null) {
            return;
        }
        super.show();
        if (null != giftLayout) {
            giftLayout.commitSelection();
        }
    }
}
