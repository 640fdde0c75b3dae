/*
 * Provides a draggable floating window for a match and inflates the same float layout as
 * VideoFloatView. It moves itself through WindowManager as the finger drags, and it turns taps
 * into ControlClickListener callbacks by comparing the lift point with icon bounds. Its touch code
 * is the same as VideoFloatView's, but it has no methods to put content into its player container.
 * setParams must be called before dragging can move the window.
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

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

@Deprecated
public class VideoFloatViewMatch extends FrameLayout {
    /**
     * downX and downY hold the press point inside this view, which becomes the offset between the
     * finger and the window's corner.
     */
    private float downX;
    private float downY;
    private float rawX;
    private float rawY;
    /**
     * pressX and pressY keep the screen point at press, so the lift can be judged as a tap or a
     * drag.
     */
    private float pressX;
    private float pressY;

    private boolean locked = false;
    private boolean showing = false;
    private WindowManager windowManager = null;
    private FrameLayout playerContainer;
    private FrameLayout controlLayout;
    private ControlClickListener controlListener;
    private WindowManager.LayoutParams layoutParams = null;
    private ImageView muteIv;
    private ImageView backIv;
    private ImageView fullIv;
    private Button actionButton;
    private boolean controlsVisible = false;

    public VideoFloatViewMatch(Context context) {
        super(context);
        init();
    }

    /**
     * Looks up the controls on the inflated layout, then adds that layout as this view's only
     * child.
     */
    private void init() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        View view = View.inflate(getContext(), LayoutRes2.layout_video_float, null);
        backIv = view.findViewById(IdRes2.iv_back);
        muteIv = view.findViewById(IdRes2.iv_mute);
        playerContainer = view.findViewById(IdRes2.fl_player_container);
        fullIv = view.findViewById(IdRes2.iv_full_screen);
        controlLayout = view.findViewById(IdRes2.fl_controls);
        actionButton = view.findViewById(IdRes2.btn_action);
        addView(view);
    }

    private void updatePosition() {
        if (this.layoutParams == null) {
            return;
        }
        // For example, a press at view point (20,10) with the finger at screen point (300,600)
        // moves the window to x=280, y=590.
        this.layoutParams.x = (int) (rawX - downX);
        this.layoutParams.y = (int) (rawY - downY);
        this.windowManager.updateViewLayout(this, this.layoutParams);
    }

    public ImageView getMuteIv() {
        return muteIv;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the children, so the icons work only through the position
        // checks in onTouchEvent.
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

                // Fires no callback if the last recorded move went past the touch slop on either
                // axis, which makes the gesture a drag.
                int threshHold = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(pressX - rawX) > threshHold || Math.abs(pressY - rawY) > threshHold) {
                    break;
                }
                // Only the first matching zone fires, so the mute test, which spans everything
                // left of the mute icon's right edge and below its top, takes priority over the
                // zones after it.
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
                    // A blank tap is reported only while the controls are hidden.
                    if (controlListener != null && !controlsVisible) {
                        controlListener.onBlankClick();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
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

    public interface ControlClickListener {
        void onBlankClick();

        void onButtonClick();

        void onMuteClick();

        void onCloseClick();

        void onFullScreenClick();

    }
}
