/*
 * Provides a draggable floating window that holds either a video player or a web view in its
 * container. It moves itself by updating WindowManager.LayoutParams as the finger drags. It
 * intercepts every touch from its children, so the icons never get clicks of their own. Instead,
 * onTouchEvent compares the lift point with icon bounds and reports to a ControlClickListener.
 * setParams must be called before dragging can move the window. controlsVisible decides which taps
 * count: mute, full-screen and blank taps while the controls are hidden, and the action button
 * while they are shown.
 */
package com.fenlelia.vip.common.manager.levitation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenlelia.vip.common.webview.LiveWebview;
import com.tencent.superplayer.SuperPlayerView;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

@Deprecated
public class VideoFloatView extends FrameLayout {
    /**
     * downX and downY hold the press point inside this view, so the window keeps that offset from
     * the finger while it moves.
     */
    private float downX;
    private float downY;
    /**
     * rawX and rawY hold the latest screen position of the finger, while pressX and pressY keep
     * the screen position at press; comparing the two tells a tap from a drag.
     */
    private float rawX;
    private float rawY;
    private float pressX;
    private float pressY;

    /**
     * When true, every touch is consumed and nothing else happens.
     */
    private boolean locked = false;
    private boolean showing = false;
    private WindowManager windowManager = null;
    private FrameLayout playerContainer;
    private FrameLayout controlLayout;
    private ControlClickListener controlListener;
    private WindowManager.LayoutParams layoutParams = null;
    private SuperPlayerView player;
    private LiveWebview webview;
    private ImageView muteIv;
    private ImageView backIv;
    private ImageView fullIv;
    private Button actionButton;
    private boolean controlsVisible = false;

    public VideoFloatView(Context context) {
        super(context);
        init();
    }

    private void init() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Inflated without a parent and then added as the only child, so the icon and container
        // ids are looked up on this inflated view.
        View view = View.inflate(getContext(), LayoutRes2.layout_video_float, null);
        backIv = view.findViewById(IdRes2.iv_back);
        muteIv = view.findViewById(IdRes2.iv_mute);
        playerContainer = view.findViewById(IdRes2.fl_player_container);
        fullIv = view.findViewById(IdRes2.iv_full_screen);
        controlLayout = view.findViewById(IdRes2.fl_controls);
        actionButton = view.findViewById(IdRes2.btn_action);
        addView(view);
    }

    /**
     * Window position is the finger's screen point minus the press offset; for example, a press at
     * view point (40,30) with the finger at screen point (500,800) gives x=460, y=770.
     */
    private void updatePosition() {
        if (this.layoutParams == null) {
            return;
        }
        this.layoutParams.x = (int) (rawX - downX);
        this.layoutParams.y = (int) (rawY - downY);
        this.windowManager.updateViewLayout(this, this.layoutParams);
    }



    /**
     * Ignores a null player; the reference is kept so removePlayer can take it out later.
     */
    public void addPlayer(SuperPlayerView player){
        if(playerContainer != null && player != null){
            this.player = player;
            playerContainer.addView(player);
        }
    }

    public void addWebview(LiveWebview webview){
        if(playerContainer != null && webview != null){
            this.webview = webview;
            playerContainer.addView(webview);
        }
    }

    //机选栏选择
    public void setControlsVisible(boolean controlsVisible) {
        this.controlsVisible = controlsVisible;
        // INVISIBLE keeps the control layout's space, so the layout does not shift when controls
        // are toggled.
        controlLayout.setVisibility(controlsVisible?VISIBLE:INVISIBLE);
    }

    public void removePlayer(){
        if(playerContainer != null && player != null){
            playerContainer.removeView(player);
        }
    }

    public void removeWebview(){
        if(playerContainer != null && webview != null){
            playerContainer.removeView(webview);
        }
    }

    public ImageView getMuteIv() {
        return muteIv;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch here, so taps are resolved by position in onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pressX = event.getRawX();
                pressY = event.getRawY();
                rawX = event.getRawX();
                rawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY();

                updatePosition();
                break;
            case MotionEvent.ACTION_UP:
                // Treats the gesture as a drag and fires nothing if the last recorded move strayed
                // more than the touch slop on either axis. rawX is the last DOWN or MOVE value,
                // not the UP point. With a slop of 8, moving from 100 to 105 is a tap and from 100
                // to 120 is a drag.
                int threshHold = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(pressX - rawX) > threshHold || Math.abs(pressY - rawY) > threshHold) {
                    break;
                }
                // Zones are tested in order and the first match wins; mute is any point left of
                // the mute icon's right edge and below its top, and only while the controls are
                // hidden.
                if (event.getX()<  muteIv.getRight() && event.getY() > muteIv.getTop() && !controlsVisible) {
                    if (controlListener != null) {
                        controlListener.onMuteClick();
                    }

                }else if (event.getX() >  backIv.getLeft() && event.getY() < backIv.getBottom()){
                    if (controlListener != null) {
                        controlListener.onCloseClick();
                    }
                }else if (event.getX() >  fullIv.getLeft() && event.getY() > fullIv.getTop() && !controlsVisible){
                    if (controlListener != null) {
                        controlListener.onFullScreenClick();
                    }
                }
                //点击了机选按钮
                else if (event.getX() >  actionButton.getLeft() && event.getX() < actionButton.getRight() && event.getY() > actionButton.getTop() && event.getY() < actionButton.getBottom() && controlsVisible){
                    if (controlListener != null) {
                        controlListener.onButtonClick();
                    }
                }
                //点击空白区域
                else {
                    // While the controls are shown, a tap outside the action button fires nothing.
                    if (controlListener != null && !controlsVisible) {
                        controlListener.onBlankClick();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }
        // Returns true for every event so the view keeps getting the rest of the gesture.
        return true;
    }

    public void setIsShowing(boolean showing) {
        this.showing = showing;
    }

    public void setOnControlClickListener(ControlClickListener controlListener) {
        this.controlListener = controlListener;
    }

    public void setParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * Each tap gesture fires at most one of these callbacks, chosen by position in onTouchEvent.
     */
    public interface ControlClickListener {
        void onBlankClick();

        void onButtonClick();

        void onMuteClick();

        void onCloseClick();

        void onFullScreenClick();

    }
}
