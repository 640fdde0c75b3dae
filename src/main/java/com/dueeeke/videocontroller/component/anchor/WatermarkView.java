/*
 * Overlays a watermark image on the player. It stays hidden until play state 2 or 3 shows both the
 * view and the image, and nothing here hides it again. While the controller's UI is shown the
 * image is half transparent, and when that UI is hidden it returns to full opacity.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import res.IdRes;
import res.LayoutRes;

public class WatermarkView extends FrameLayout implements IControlComponent {
    private ImageView watermarkIv;

    public WatermarkView(@NonNull Context context) {
        this(context, null);
    }

    public WatermarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.dkplayer_layout_watermark, this, true);
        watermarkIv=findViewById(IdRes.watermark_iv);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Nothing is applied when the image view is absent from the inflated layout.
        if(watermarkIv==null){
            return;
        }

        // Other states leave visibility unchanged, so once shown the watermark stays up through
        // later states.
        if (playState == 3 || playState == 2) {
            setVisibility(VISIBLE);
            watermarkIv.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void adjustView(int orientation, int val) {
    }

    @Override
    public void show(Animation anim) {
        // Dims rather than hides, so the watermark stays visible behind the controls; the
        // animation is not used.
        if (watermarkIv != null) {
            watermarkIv.setAlpha(0.5f);
        }
    }

    @Override
    public void hide(Animation anim) {
        if (watermarkIv != null) {
            watermarkIv.setAlpha(1.0f);
        }
    }
}
