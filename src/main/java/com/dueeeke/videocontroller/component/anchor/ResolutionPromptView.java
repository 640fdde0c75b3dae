/*
 * Shows a text prompt naming a resolution: show(String) makes it visible and sets the text,
 * replacing PlayerConstant.Auto with PlayerConstant.Suit_Quality, and play state 3 or hide()
 * removes it. The controller's animated show and hide do nothing here, so only these calls change
 * its visibility.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import res.IdRes;
import res.LayoutRes;

/**
 * 分辨率切换提示
 */
public class ResolutionPromptView extends FrameLayout implements IControlComponent {
    private TextView resolutionNameTv;

    public ResolutionPromptView(@NonNull Context context) {
        this(context, null);
    }

    public ResolutionPromptView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // Starts hidden until show(String) is called.
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.dkplayer_layout_resolution_prompt, this, true);
        resolutionNameTv=findViewById(IdRes.resolution_name);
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
        // Only state 3 hides the prompt; all other states keep it as it is.
        if (playState == 3) {
           hide();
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

    }

    @Override
    public void hide(Animation anim) {

    }

    public void show(String text){
        setVisibility(View.VISIBLE);

        if(resolutionNameTv!=null){
            // The comparison is made on the constant, so a null text passes through and is set as
            // is.
            if(PlayerConstant.Auto.equals(text)){
                text=PlayerConstant.Suit_Quality;
            }

            resolutionNameTv.setText(text);
        }
    }

    public void hide(){
        setVisibility(View.GONE);
    }
}
