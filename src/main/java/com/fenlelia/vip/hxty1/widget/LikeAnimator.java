/*
 * Shows a text label, with an optional left icon, in a transparent popup near an anchor. It moves
 * the label up while fading it out, and dismisses the popup when the animation ends. attachTo,
 * show and start all store the anchor and call play.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "+1" that floats up from a like or follow button: a popup above the anchor that rises and
 * fades, then closes.
 */
public class LikeAnimator {
    private static final long DURATION = 800;
    private final PopupWindow popup;
    private final TextView label;
    private View anchor;

    public LikeAnimator(Context context) {
        label = new TextView(context);
        label.setTextColor(Color.RED);
        label.setTextSize(16);
        label.setGravity(Gravity.CENTER);
        popup = new PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setTouchable(false);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables needs bounds, so they are set to the drawable's own size; a
            // null drawable clears the icon.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        label.setCompoundDrawables(drawable, null, null, null);
    }

    public void setIcon(Drawable drawable) {
        setDrawable(drawable);
    }

    public void attachTo(View view) {
        anchor = view;
        play();
    }

    public void start(View view) {
        show(view);
    }

    public void show(View view) {
        anchor = view;
        play();
    }

    /** Plays over the anchor last given; without one there is nothing to rise from. */
    public void play() {
        // With no anchor, or an anchor not yet attached to a window, the popup cannot be shown, so
        // the call returns and nothing plays.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        // Dismissing a popup that is still showing, then resetting alpha and offset below, lets a
        // quick second call start again from the anchor.
        if (popup.isShowing()) {
            popup.dismiss();
        }
        label.setAlpha(1f);
        label.setTranslationY(0);
        // For a 60 px tall anchor, the popup opens 120 px above the anchor's bottom and half the
        // anchor's width in from its left, then rises 60 px more over 800 ms.
        popup.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight() * 2);
        label.animate().translationY(-anchor.getHeight()).alpha(0f).setDuration(DURATION)
                .withEndAction(popup::dismiss).start();
    }
}
