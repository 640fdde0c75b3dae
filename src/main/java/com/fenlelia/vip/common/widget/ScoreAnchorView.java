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

import skinsupport.BannerLifecycle;

import app.util.ImageLoader;

import app.config3.SkinManager;

import app.resources2.DimenRes;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class ScoreAnchorView extends FrameLayout implements BannerLifecycle {

    private ImageView animationView;

    private ImageView anchorImage;


    private AnimationDrawable animation;

    private int anchorSize;

    private boolean showAnimation = false;

    public ScoreAnchorView(@NonNull Context context) {
        this(context, null);
    }

    public ScoreAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreAnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.mji, this, true);
        animationView = findViewById(IdRes2.xe);
        anchorImage = findViewById(IdRes2.ud);
        // In the layout editor a fixed 48 is used and ResourceUtils is not called; at runtime the
        // size comes from the dp_18 dimension.
        anchorSize = isInEditMode() ? 48 : (int) ResourceUtils.getDimension(DimenRes.dp_18);
        // The drawable of the xe view must be an AnimationDrawable, or this cast throws. A missing
        // drawable leaves animation null, which hideAnchor checks for.
        animation = (AnimationDrawable) animationView.getDrawable();
    }

    /**
     * With animation true the live animation keeps showing and running. Otherwise clears
     * showAnimation, stops any running frames and hides the animation view. INVISIBLE keeps
     * its layout space.
     */
    public void hideAnchor(boolean animation) {
        if (animation) {
            setLiving(true);
            return;
        }
        this.showAnimation = false;
        if(this.animation != null) {
            this.animation.stop();
        }
        animationView.setVisibility(INVISIBLE);
    }

    @Override
    public void refresh() {
        if(animationView != null) {
            // After a skin refresh in night mode the animation is stopped and hidden; in day mode it follows showAnimation.
            hideAnchor(SkinManager.getInstance().isNightMode() ? false : showAnimation);
        }
    }

    /** Living: the live animation shows and runs; otherwise it is hidden as by hideAnchor. */
    public void setLiving(boolean living) {
        if (!living) {
            hideAnchor(false);
            return;
        }
        this.showAnimation = true;
        animationView.setVisibility(VISIBLE);
        if (this.animation != null) {
            this.animation.start();
        }
    }

    public void setAnchor(String url){
        // The avatar is requested as a square of anchorSize by anchorSize.
        ImageLoader.displayUserAvatarResized(getContext(), url, anchorImage, anchorSize, anchorSize);
    }

    public void setAnchor2(int resId){
        anchorImage.setImageResource(resId);
    }
}
