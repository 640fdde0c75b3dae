/*
 * Builds a composite anchor widget by inflating one layout into this frame and keeping references
 * to its animation image, round avatar and round badge. Callers load the avatar from a URL through
 * the shared image loader, resized to a fixed square, and show or hide the badge.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.util.ImageLoader;

import app.resources2.DimenRes;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class ScoreDetailAnchorView extends FrameLayout {

    private ImageView animationView;
    private STCircleImageView avatarView;
    private STCircleImageView badgeView;

    private AnimationDrawable animation;

    private int avatarSize;

    public ScoreDetailAnchorView(@NonNull Context context) {
        this(context, null);
    }

    public ScoreDetailAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreDetailAnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.mjl, this, true);
        animationView = findViewById(IdRes2.xe);
        avatarView = findViewById(IdRes2.ud);
        badgeView = findViewById(IdRes2.xr);
        // The 38dp dimension is converted once to whole pixels and used as both width and height
        // for every avatar load.
        avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_38);
        // The cast assumes the layout gives this image an AnimationDrawable; any other drawable
        // type throws during construction.
        animation = (AnimationDrawable) animationView.getDrawable();
    }


    public void setBadgeVisible(boolean visible){
        // GONE, unlike INVISIBLE, also frees the badge's layout space.
        badgeView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAnchor(String url){
        ImageLoader.displayUserAvatarResized(getContext(), url, avatarView, avatarSize, avatarSize);
    }
}
