/*
 * Loading indicator built on BaseDialogFragment. The caller can set a message and an icon through
 * chained setters before showing. initViews then applies them to the views that initArguments
 * looks up and starts an endless rotation of the icon. The rotation is stopped by dismiss, by
 * dismissAllowingStateLoss and by the dismiss listener. stopRotation clears the animator, so
 * repeated calls do nothing.
 */
package com.fenlelia.vip.common.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import com.fenlelia.vip.common.base.BaseDialogFragment;

import skin.ColorUtils;

public class LoadingDialog extends BaseDialogFragment {
    private String message;
    private ImageView loadingIcon;
    private TextView messageView;
    private ObjectAnimator rotateAnimator;
    /**
     * Color resource id. It is applied to the message only when greater than 0, since 0 means
     * unset.
     */
    private int textColor;
    private int iconRes;
    private View backgroundView;

    private void onDialogDismissed() {
        stopRotation();
    }

    /**
     * With a null icon nothing happens, not even the background. Otherwise the placeholder
     * background is set and the icon turns from 0 to 359 degrees every 1200 ms, repeating forever
     * at linear speed.
     */
    private void startRotation(ImageView imageView) {
        if (imageView == null) return;

        backgroundView.setBackground(ColorUtils.getDrawable(getContext(), DrawableIds.place_holder_loading_pic));

        rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 359f).setDuration(1200);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.dialog_loading;
    }

    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        if (textColor > 0) {
            messageView.setTextColor(ColorUtils.getColor(getContext(), textColor));
        }
        // Outside taps do not close the indicator.
        getDialog().setCanceledOnTouchOutside(false);
        // 0 keeps the layout's own icon.
        if (iconRes > 0) loadingIcon.setImageResource(iconRes);
        startRotation(loadingIcon);


        // Stops the rotation however the dialog is dismissed.
        setOnDismissListener(this::onDialogDismissed);
    }


    @Override
    protected void initArguments() {
        loadingIcon = (ImageView) findView(IdRes2.loading_icon);
        messageView = (TextView) findView(IdRes2.loading_message);
        backgroundView = findView(IdRes2.loading_background);
    }

    @Override
    protected void initListeners() {

    }



    public LoadingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public LoadingDialog setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    @Override
    public void dismiss() {
        stopRotation();
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        stopRotation();
        super.dismissAllowingStateLoss();
    }

    /**
     * end moves the animation to its final value before cancel. Setting the field to null makes
     * later calls no-ops.
     */
    public void stopRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.end();
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }
}
