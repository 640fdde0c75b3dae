/*
 * Builds a popup menu tied to an anchor view that offers three entries, each of which navigates to
 * a fixed ARouter path and then closes the popup. The content view is inflated once in the
 * constructor and reused. show creates the AnchoredPopup lazily on its first call, binds the
 * content to the anchor passed at that call, and reuses the same popup on later calls. When the
 * popup closes, the anchor is rotated back from 45 to 0 degrees if rotateOnDismiss is set.
 */
package com.fenlelia.vip.baselib.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;

import com.alibaba.android.arouter.launcher.ARouter;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import density.DensityUtil;

import popup.AnchoredPopup;

public class InformationMenu implements View.OnClickListener {

    private final View contentView;
    private AnchoredPopup popupWindow;
    private Activity activity;

    /**
     * A null label becomes the empty string, so later reads of label never see null.
     */
    public InformationMenu(Activity activity, String label) {
        this.activity = activity;
        this.label = label;
        if (this.label == null) {
            this.label = "";
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(LayoutRes2.popup_information_menu, null);
        // Each item gets its own method reference, so the class-level onClick is not used for
        // these items.
        contentView.findViewById(IdRes2.item_auk).setOnClickListener(this::onAukClick);
        contentView.findViewById(IdRes2.item_awz).setOnClickListener(this::onAwzClick);
        contentView.findViewById(IdRes2.item_bab).setOnClickListener(this::onBabClick);
    }

    /**
     * Safe to call before show, because the popup only exists after the first show.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Navigation starts before the popup is dismissed. The same pattern holds in the other two
     * handlers.
     */
    private void onAukClick(View view) {
        ARouter.getInstance().build("/INFORMATION/AUK").navigation();
        dismissPopup();
    }

    private void onAwzClick(View view) {
        ARouter.getInstance().build("/INFORMATION/AWZ").navigation();
        dismissPopup();
    }

    private void onBabClick(View view) {
        ARouter.getInstance().build("/INFORMATION/BAB").navigation();
        dismissPopup();
    }

    private boolean rotateOnDismiss;
    private String label;

    private void onDismiss(View buttonView) {
        if (rotateOnDismiss) {
            rotateView(buttonView, 45f, 0f);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void rotateView(View view, float start, float end) {
        try {
            // The pivot is half the measured size, computed with integer division; a 101 px wide
            // view pivots at x = 50. An unmeasured view gives a pivot of 0.
            RotateAnimation rotate = new RotateAnimation(start, end, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
            rotate.setDuration(300);
            // Fill-after keeps the end angle once the 300 ms animation finishes, instead of
            // snapping back to the start.
            rotate.setFillAfter(true);
            view.startAnimation(rotate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View show(View anchorView) {

        if (popupWindow == null) {

            popupWindow = new AnchoredPopup(
                    activity,
                    DensityUtil.dp2px(136),
                    DensityUtil.dp2px(152)
            );
            popupWindow.bindContent(contentView, anchorView);
            // The listener captures the anchor from the first show, so later calls with a
            // different anchor still rotate the original one.
            popupWindow.setOnDismissListener(() -> InformationMenu.this.onDismiss(anchorView));
        }
        popupWindow.showDimmed();
        // The inflated view is returned so callers can reach its items directly.
        return contentView;
    }
}
