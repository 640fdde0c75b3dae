/*
 * Bottom-anchored, full-width dialog fragment that shows a message, an avatar image and an
 * optional badge, with a follow button and two ways to close. Callers pass the data with setData
 * and the click listener with addOnAttentionListener. initArguments binds the views and wires the
 * clicks, and initViews fills the views from the stored data.
 */
package com.fenlelia.vip.common.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.vip.common.base.BaseDialogFragment;

import app.common2.SharedCounter;

import app.util.ImageLoader;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

/**
 * 关注直播间的弹窗
 */
public class AttentionLiveDialog extends BaseDialogFragment {

    private ImageView badgeView;
    private ImageView imageView;
    private TextView messageView;

    private String message;
    private String imageUrl;
    private String badgeUrl;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.mjd;
    }

    @Override
    protected void initViews() {
        setBottomGravity(true);
        setFullWidth(true);
        messageView.setText(message);
        ImageLoader.displayUserAvatar(getContext(), imageUrl, imageView);

        // The badge is hidden first and shown only when badgeUrl is non-empty, so a null or "" URL
        // leaves no visible badge view.
        badgeView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(badgeUrl)) {
            badgeView.setVisibility(View.VISIBLE);
            ImageLoader.displayNoPlaceholder(getContext(), badgeUrl, badgeView);
        }
    }

    @Override
    protected void initArguments() {
        // Binds the views that initViews fills, so initViews depends on this having run. The
        // attention listener is read when the clicks are wired here, so addOnAttentionListener
        // must be called before this runs; a later call does not reach the button.
        imageView = (ImageView) findView(IdRes2.ix);
        messageView = (TextView) findView(IdRes2.iq);
        badgeView = (ImageView) findView(IdRes2.i3);
        ((RelativeLayout) findView(IdRes2.i9)).setOnClickListener(attentionListener);

        setDimBackground(false);

        // This view fills the parent below a top offset read from SharedCounter, and tapping it
        // dismisses the dialog, just as the close button does.
        View view = findView(IdRes2.gb);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, SharedCounter.getCount() - 2, 0, 0);
        view.setLayoutParams(lp);
        view.setOnClickListener(this::onBackgroundClick);
        findView(IdRes2.go).setOnClickListener(this::onCloseClick);
    }

    // 点击背景关闭弹窗
    private void onBackgroundClick(View view) {
        dismiss();
    }

    // 关闭按钮点击事件
    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void initListeners() {

    }

    private View.OnClickListener attentionListener;

    public void setData(String message, String imageUrl, String badgeUrl) {
        this.message = message;
        this.imageUrl = imageUrl;
        this.badgeUrl = badgeUrl;
    }

    // 关注按钮点击
    public void addOnAttentionListener(View.OnClickListener listener) {
        // Only stores the listener; the button gets it when initArguments wires the clicks.
        this.attentionListener = listener;
    }
}
