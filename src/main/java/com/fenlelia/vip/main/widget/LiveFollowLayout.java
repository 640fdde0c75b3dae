/*
 * Follow button view that inflates its own layout, switches between three visual states, and keeps
 * a local fan count that moves by one whenever the followed flag changes. Callers seed the count
 * and the previous state with setFansCount and setLastFollowState, then call updateFollowState on
 * each change. The displayed count is redrawn only inside updateFollowState.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.DrawableIds;
import res.LayoutIds;
import app.res.ViewIds;
import app.util.StringUtils;

import skin.ColorUtils;

public class LiveFollowLayout extends FrameLayout {
    private ImageView followIcon;
    private TextView fansCountText,followText;
    private long fansCount;
    private boolean lastFollowState;
    public LiveFollowLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveFollowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveFollowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_live_follow,this,true);
        followIcon = findViewById(ViewIds.iv_follow);
        followText = findViewById(ViewIds.tv_follow);
        fansCountText = findViewById(ViewIds.tv_fans_count);
        setBackground(ColorUtils.getDrawable(getContext(),DrawableIds.main_vp_right_attention_selector));
    }

    /**
     * Mutual follow takes priority over followed. The followed state disables the view and marks
     * both texts selected, while the other two states keep it clickable.
     */
    public void updateFollowState(boolean followed,boolean followedEach){
        if(followedEach) {
            setEnabled(true);
            followIcon.setVisibility(View.GONE);
            followText.setText("粉丝");
        }else if(followed) {
            setEnabled(false);
            followIcon.setVisibility(View.GONE);
            followText.setText("已关注");
            followText.setSelected(true);
            fansCountText.setSelected(true);
        }else{
            setEnabled(true);
            followIcon.setVisibility(View.VISIBLE);
            followText.setText("关注");
            followText.setSelected(false);
            fansCountText.setSelected(false);
        }

        // The count changes only when the followed flag changes, so repeated calls are idempotent.
        // With a count of 10 and last state false, updateFollowState(true, false) shows 11, and
        // calling it again still shows 11; unfollowing from 0 stays at 0. lastFollowState defaults
        // to false, so without setLastFollowState a first call with followed true adds one.
        if(lastFollowState != followed) {
            fansCount = followed ? (fansCount+1) : (fansCount - 1);
            if(fansCount < 0) fansCount = 0;
            lastFollowState = followed;
        }

        fansCountText.setText(StringUtils.formatWanUp(""+fansCount));
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public void setFansCountVisibility(boolean isVisible) {
        fansCountText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setLastFollowState(boolean lastFollowState) {
        this.lastFollowState = lastFollowState;
    }
}
