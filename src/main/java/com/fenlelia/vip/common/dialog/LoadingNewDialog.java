/*
 * Loading indicator as a plain Dialog attached to the activity on top of ActivityStack. Its window
 * is transparent and undimmed. onCreate finds the views and calls refresh, which applies the
 * message and icon and restarts the rotation. onStop cancels the animator and onStart restarts it
 * when it is not running, so the icon spins only while the dialog is started. reshow closes a
 * visible instance before showing it again.
 */
package com.fenlelia.vip.common.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import com.fenlelia.vip.baselib.utils.ActivityStack;

public class LoadingNewDialog extends Dialog {
    private String message;
    private ImageView loadingIcon;
    private TextView messageView;
    private int iconRes;
    private ObjectAnimator rotateAnimator;

    public LoadingNewDialog() {
        // A top activity must exist when this is constructed. The window gets a transparent
        // background and no dim, so only the layout content appears over the activity.
        super(ActivityStack.getTopActivity());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0);
    }

    private void startRotation(ImageView imageView) {
        if (imageView == null) return;

        // Cancels any previous animator, so a second refresh does not leave two animations driving
        // the same view.
        if (rotateAnimator != null) rotateAnimator.cancel();
        rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 359f).setDuration(1200);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }


    public void close() {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isStarted check keeps an animator that is already running from being restarted.
        if (rotateAnimator != null && !rotateAnimator.isStarted()) rotateAnimator.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (rotateAnimator != null) rotateAnimator.cancel();
    }

    protected void refresh() {
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (iconRes > 0) loadingIcon.setImageResource(iconRes);
        startRotation(loadingIcon);
    }


    protected void initViews() {
        loadingIcon = (ImageView) findViewById(IdRes2.loading_icon);
        messageView = (TextView) findViewById(IdRes2.loading_message);
    }

    /**
     * Dismissing first runs onStop, so the following show goes through onStart again and restarts
     * the rotation.
     */
    public void reshow(){
        if(isShowing()){
            dismiss();
        }
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_loading_new);
        // refresh uses the views that initViews looks up, so the order matters.
        initViews();
        refresh();
    }
}
