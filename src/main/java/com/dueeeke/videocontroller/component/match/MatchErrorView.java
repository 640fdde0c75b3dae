/*
 * Overlay that appears when playback reports state -1. It shows a message chosen from the network
 * type and has a button area that asks the attached ControlWrapper to replay. The player first
 * calls attach to hand over the wrapper, then feeds play states to onPlayStateChanged. That method
 * shows the view for -1 and hides it for 0, 1 and 3. Before attach runs, every replay path checks
 * the wrapper for null and does nothing. dispatchTouchEvent stops the parent from taking taps, but
 * gives touches back once the finger slides.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

import res.IdRes;
import res.LayoutRes;

/**
 * 播放出错界面
 */
public class MatchErrorView extends LinearLayout implements IControlComponent {

    /**
     * Set by attach and null before it; the click handler and replay() both check for that.
     */
    private ControlWrapper mControlWrapper;

    private TextView errorTIp;
    private ViewGroup layoutBt;

    public MatchErrorView(Context context) {
        // Delegates to the two-argument constructor, so instances created in code get the same
        // layout and click wiring.
        this(context, null);
    }

    public MatchErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden; only play state -1 makes it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_error_view, this, true);
        errorTIp=(TextView)findViewById(IdRes.error_tip);
        layoutBt=(ViewGroup) findViewById(IdRes.layout_bt);
        layoutBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.replay(false);
                }
            }
        });
    }

    public MatchErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_error_view, this, true);
        errorTIp=(TextView)findViewById(IdRes.error_tip);
        layoutBt=(ViewGroup) findViewById(IdRes.layout_bt);
        layoutBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.replay(false);
                }
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {

    }

    @Override
    public void hide(Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any value not listed here leaves the visibility unchanged.
        switch (playState) {
            case -1:
                int netType = PlayerUtils.getNetworkType(getContext());
                // If PlayerUtils.getNetworkType returns 0 or 1, the no-network message is used;
                // any other value gives the general playback error text.
                if (netType == 0 || netType == 1) {
                    errorTIp.setText(PlayerConstant.Have_No_Net_Please_Check_Net);
                } else {
                    errorTIp.setText(PlayerConstant.Play_Have_Error);
                }
                // bringToFront places this view above its siblings in the parent, so other
                // components do not cover the message.
                bringToFront();
                setVisibility(VISIBLE);
                break;
            case 0:
            case 3:
            case 1:
                setVisibility(GONE);
                break;

        }
    }

    /**
     * Does the same as tapping the button area, for callers outside the view.
     */
    public void replay() {
        if (mControlWrapper != null) {
            mControlWrapper.replay(false);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch handling here only changes whether the parent may intercept. The event still goes
        // through normal dispatch at the end, so clicks on children keep working.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                //一旦手指落下就通知父容器不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - mDownX);
                float moveY = Math.abs(ev.getY() - mDownY);
                // Movement on either axis alone counts. For example, with a touch slop of 8 px, a
                // move of 10 px sideways and 2 px down hands interception back to the parent.
                if (moveX > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || moveY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    //手指滑动时，通知父容器可以拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Finger position at ACTION_DOWN, used as the reference point for movement in ACTION_MOVE.
     */
    private float mDownX, mDownY;

    @Override
    public void adjustView(int currentOrientation, int lastOrientation) {

    }
}
