/*
 * Top bar of the match player, built in code: a back label, a title that fills the spare width, a
 * signal-name label and a share icon. It starts hidden and follows the controller: show and hide
 * set its visibility, play states 0 and 1 show it, and the lock state hides or shows it. A tap on
 * the signal name hands that label to the OnSwitchListener, so the listener can rewrite its text
 * after switching.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Title bar of the match player: back, the league title, the signal (source) name that switches the
 * source on a tap, and the cast-to-screen button. Shown with the controls.
 */
public class MatchTitleView extends FrameLayout implements IControlComponent {

    public interface OnSwitchListener {
        void onSwitch(TextView signalNameView);
    }

    private final TextView back;
    private final TextView title;
    private final TextView signalName;
    private final ImageView shareScreen;
    private OnSwitchListener onSwitchListener;

    public MatchTitleView(Context context) {
        super(context);
        // Hidden until show, play state 0 or 1, or an unlock makes it visible.
        setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // ARGB: alpha 0x99 is 153 of 255, about 60% black, so the video shows through the bar.
        bar.setBackgroundColor(0x99000000);
        back = text("返回");
        title = text("");
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        signalName = text("");
        shareScreen = new ImageView(context);
        shareScreen.setImageResource(android.R.drawable.ic_menu_share);
        bar.addView(back);
        // Width 0 with weight 1 gives the title all the width the other three views leave over;
        // with one line and an end ellipsis, a long title is cut rather than pushing the signal
        // name and share icon off the bar.
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(signalName);
        bar.addView(shareScreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The listener is read when the tap happens, so setting it at any time works; while it is
        // null a tap does nothing.
        signalName.setOnClickListener(v -> {
            if (onSwitchListener != null) onSwitchListener.onSwitch(signalName);
        });
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        // 8 dp in pixels, truncated: at density 2.75 that is 8 × 2.75 = 22 px on each side.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSignalName(String name) {
        signalName.setText(name);
    }

    public void showSignalNameView(boolean show) {
        // GONE rather than INVISIBLE, so the title's weight takes up the freed width.
        signalName.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        onSwitchListener = listener;
    }

    /**
     * Callers set the share icon's click listener and image through the view returned here.
     */
    public ImageView getShareSreenView() {
        return shareScreen;
    }

    /**
     * The wrapper is not kept; the bar reacts only to the callbacks below.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
        // The animation is ignored; the bar appears at once.
        setVisibility(VISIBLE);
    }

    @Override
    public void hide(Animation anim) {
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Other play states leave the visibility as it is; no play state hides the bar.
        if (playState == 0 || playState == 1) setVisibility(VISIBLE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // An unlock shows the bar even if the other controls are hidden at that moment.
        setVisibility(isLocked ? GONE : VISIBLE);
    }

    @Override
    public void adjustView(int orientation, int space) {
    }
}
