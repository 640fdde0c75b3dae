/*
 * A SmartRefreshLayout pull-to-refresh header that inflates its layout into itself and sets a hint
 * text. ImageLoader supplies a FrameAnimator for the progress image. As onMoving reports the pull,
 * the content scales with the distance. The frame animation starts once percent is at least 0.1
 * and stops at 0.1 or below. onFinish also stops it before returning the base class's value.
 */
package com.fenlelia.vip.baselib.base.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.utils.FrameAnimator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import app.util.ImageLoader;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import app.strings.StringConstants;

public class CommonRefreshHeader extends InternalAbstract implements RefreshHeader {
    private ViewGroup container;
    private FrameAnimator progressAnimator;
    /**
     * This flag makes start and stop run only on a state change, not on every move event.
     */
    private boolean animating;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected CommonRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The views are built in the constructor, so they exist before any refresh callback uses
        // container.
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.common_refresh_header, this, true);
        container = findViewById(IdRes2.refresh_container);
        ImageView progressView = findViewById(IdRes2.iv_refresh_progress);
        // The animator may be null; startAnimation and stopAnimation check for that before using
        // it.
        progressAnimator = ImageLoader.createRefreshHeader(getContext(), progressView);
        TextView tvHint = findViewById(IdRes2.tv_refresh_hint);
        tvHint.setText(StringConstants.text176);
    }

    private void startAnimation() {
        animating = true;
        if (progressAnimator != null) {
            progressAnimator.resume(0);
        }
    }

    private void stopAnimation() {
        animating = false;
        if (progressAnimator != null) {
            progressAnimator.reset(true);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        stopAnimation();
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // At exactly 0.1 the animation starts here and is stopped again below in the same call. It
        // therefore keeps running only when percent is above 0.1.
        if (!animating && percent >= 0.1f) {
            startAnimation();
        }
        // scale the header content with the pull distance, clamped to [0, 1]
        float scale = offset * 1.0f / height;
        // With offset 60 and height 120 the scale is 0.5. An over-pull to 180 gives 1.5, which is
        // capped at 1.
        if (scale > 1) {
            scale = 1;
        }
        // A negative offset gives scale 0, which hides the content.
        if (scale < 0) {
            scale = 0;
        }
        container.setScaleX(scale);
        container.setScaleY(scale);
        if (percent <= 0.1f && animating) {
            stopAnimation();
        }
    }
}
