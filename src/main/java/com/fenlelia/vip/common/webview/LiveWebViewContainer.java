/*
 * Hosts a black inner frame with a back button and switches it between an embedded layout and a
 * full-window layout as the device turns. A sensor listener maps rotation angles to portrait,
 * landscape or reverse landscape. On landscape it sets the window's fullscreen flag, moves the
 * inner frame into the activity's content view and requests that orientation. On portrait it
 * undoes both steps. Two fields track this: orientationState (the last mode handled) and
 * fullScreen (where the frame currently sits). The listener is enabled or disabled by window
 * focus, visibility and setEnableOrientation.
 */
package com.fenlelia.vip.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.resources2.DimenRes;
import app.resources2.DrawableRes2;

@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class LiveWebViewContainer extends FrameLayout {
    // These mode values are compared against both orientationState and screenMode.
    public static int MODE_PORTRAIT = 1;
    public static int MODE_LANDSCAPE = 2;
    public static int MODE_REVERSE_LANDSCAPE = 3;

    boolean enableOrientation = true;
    // Starts at 0, which matches no mode, so the first enter call gets past its "already in this
    // mode" check.
    private int orientationState = 0;
    private boolean fullScreen = false;

    private LiveWebview liveWebView;
    protected FrameLayout contentFrame;
    private ImageView backButton;

    protected Function0<Unit> backListener;
    private OrientationChangeListener orientationChangeListener;
    private ScreenOrientationListener orientationListener;
    // Starts as portrait, so readings in the portrait range change nothing until a landscape
    // reading has been handled.
    private int screenMode = MODE_PORTRAIT;

    public LiveWebViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public LiveWebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Created here but not enabled; it only starts reporting after window focus,
        // setVisibility(VISIBLE) or setEnableOrientation(true).
        orientationListener = new ScreenOrientationListener(getContext());
        this.setBackgroundColor(Color.BLACK);

        contentFrame = new FrameLayout(getContext());
        contentFrame.setBackgroundColor(Color.BLACK);
        addView(contentFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        backButton = new ImageView(getContext());
        backButton.setImageResource(DrawableRes2.ic_back);
        int padding = (int) (getContext().getResources().getDimension(DimenRes.dp_12));
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // The back button sits inside contentFrame rather than this container, so it moves with
        // the frame into the full-window layout.
        contentFrame.addView(backButton, params);
    }

    /**
     * 进入横屏全屏模式。
     *
     * @param activity 当前Activity。
     */
    protected void enterLandscape(Activity activity) {
        if (activity == null) {
            return;
        }
        if (orientationState == MODE_LANDSCAPE) {
            return;
        }
        // The state says portrait but the frame is still full-window, so only the mode is
        // recorded; no orientation is requested and the listener is not called.
        if (orientationState == MODE_PORTRAIT && isFullScreen()) {
            orientationState = MODE_LANDSCAPE;
            return;
        }
        orientationState = MODE_LANDSCAPE;
        // When coming from reverse landscape the frame is already full-window and is not moved
        // again.
        if (!isFullScreen()) {
            enterFullScreenLayout();
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (orientationChangeListener != null) {
            orientationChangeListener.onChange(isFullScreen());
        }
    }

    /**
     * 进入全屏模式。
     */
    private void enterFullScreenLayout() {
        fullScreen = true;
        setFullScreen(getContext());
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity != null) {
            // The frame is detached from both possible parents before adding, because addView
            // throws if the child still has a parent.
            removeView(contentFrame);
            // This only runs when the context is an Activity; otherwise the fullscreen flag is set
            // but the frame stays in this container.
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.removeView(contentFrame);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            content.addView(contentFrame, params);
        }

    }


    /**
     * 进入竖屏模式。
     *
     * @param activity 当前Activity。
     */
    protected void enterPortrait(Activity activity) {
        if (activity == null) {
            return;
        }
        if (orientationState == MODE_PORTRAIT) {
            return;
        }
        // The state says landscape but the frame is not full-window, so only portrait is recorded
        // and nothing is requested or moved.
        if ((orientationState == MODE_LANDSCAPE || orientationState == MODE_REVERSE_LANDSCAPE) && !isFullScreen()) {
            orientationState = MODE_PORTRAIT;
            return;
        }
        orientationState = MODE_PORTRAIT;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exitFullScreenLayout();

        if (orientationChangeListener != null) {
            orientationChangeListener.onChange(isFullScreen());
        }
    }

    /**
     * 进入反向横屏全屏模式。
     *
     * @param activity 当前Activity。
     */
    protected void enterReverseLandscape(Activity activity) {
        if (activity == null) {
            return;
        }
        if (orientationState == MODE_REVERSE_LANDSCAPE) {
            return;
        }
        if (orientationState == MODE_PORTRAIT && isFullScreen()) {
            orientationState = MODE_REVERSE_LANDSCAPE;
            return;
        }
        orientationState = MODE_REVERSE_LANDSCAPE;
        if (!isFullScreen()) {
            enterFullScreenLayout();
        }
        // Unlike enterLandscape, this method makes no OrientationChangeListener call.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }

    /**
     * 退出全屏模式。
     */
    private void exitFullScreenLayout() {
        fullScreen = false;
        clearFullScreen(getContext());
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity != null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // This mirrors enterFullScreenLayout: the frame is removed from the content view and
            // from this container before it is re-added here at full size.
            content.removeView(contentFrame);
            removeView(contentFrame);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(contentFrame, params);
        }
    }

    /**
     * 是否是全屏模式。
     *
     * @return true，全屏模式，false，非全屏模式。
     */
    private boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * 回退按钮点击事件。
     *
     * @param view 被点击的按钮View。
     */
    private void onBackClick(View view) {
        // While full-window, back returns to portrait instead of calling the listener; the
        // listener only runs in the embedded layout.
        if (fullScreen) {
            restorePortrait();
        } else {
            if (null != backListener) {
                backListener.invoke();
            }
        }
    }

    /**
     * 退出全屏。
     *
     * @param context 上下文。
     */
    public void clearFullScreen(Context context) {
        AppCompatActivity activity = getActivity(context);
        if (activity != null) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 从上下文中获取Activity。
     *
     * @param context 上下文。
     * @return Activity对象，找不到时为null。
     */
    AppCompatActivity getActivity(Context context) {
        // Walks down androidx ContextThemeWrapper layers until it reaches an AppCompatActivity.
        // For example, a wrapper whose base is the activity returns that activity. Any other
        // context type, including other wrappers, gives null, and then the window flags are left
        // as they are.
        if (context == null) {
            return null;
        } else if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 获取直播WebView。
     *
     * @return 直播WebView。
     */
    public LiveWebview getLiveWebView() {
        return liveWebView;
    }

    /**
     * 恢复竖屏
     */
    public void restorePortrait() {
        // This does nothing unless the frame is full-window. It does not reset screenMode, so
        // while screenMode is still landscape, a later landscape reading is ignored until a
        // portrait reading has been handled.
        if (isFullScreen()) {
            Activity activity = null;
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            }
            if (activity != null) {
                enterPortrait(activity);
            }
        }
    }

    /**
     * 设置Activity焦点发生变化事件。
     *
     * @param hasFocus true，获得焦点，false，失去焦点。
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When orientation is disabled, focus changes leave the listener alone;
        // setEnableOrientation(false) has already disabled it.
        if (enableOrientation) {
            if (hasFocus) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }

    }

    /**
     * 设置窗口全屏。
     *
     * @param context 上下文。
     */
    public void setFullScreen(Context context) {
        AppCompatActivity activity = getActivity(context);
        if (activity != null) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 返回按钮点击事件。
     *
     * @param listener 回调事件。
     */
    public void setBackListener2(Function0<Unit> listener) {
        this.backListener = listener;
        if (backButton != null) {
            // The click handler is attached only here, so the back button does nothing until this
            // method has been called.
            backButton.setOnClickListener(this::onBackClick);
        }
    }

    /**
     * 设置是否可以自动横竖屏
     */
    public void setEnableOrientation(boolean enable) {
        this.enableOrientation = enable;
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    /**
     * 当前Activity的方向发生变化回调事件。
     *
     * @param listener 回调事件。
     */
    public void setOnScreenOrientationListener(OrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    /***
     * 方向改变的监听。
     */
    private class ScreenOrientationListener extends OrientationEventListener {
        private Context context;

        /**
         * 构造传感器监听对象。
         *
         * @param context 上下文。
         */
        public ScreenOrientationListener(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * 方向发生变化事件。
         *
         * @param orientation 方向值。
         */
        @Override
        public void onOrientationChanged(int orientation) {
            // This check repeats the field check because the listener can still receive events
            // after enableOrientation has been set to false.
            if (!enableOrientation) {
                return;
            }
            // If the context is not an Activity, activity stays null and every enter method
            // returns at once. screenMode is still updated in that case.
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            // Angles are in degrees, 0 to 359, or -1 when the angle is unknown. Only 330–359
            // counts as portrait, so 0–59, 101–249 and 291–329 are dead zones that keep the
            // current mode. For example, 270 with screenMode portrait sets landscape and calls
            // enterLandscape; a later 280 does nothing.
            if ((orientation >= 330)) {
                // screenMode is set before the call, so each band triggers one enter call per
                // change, not one per sensor event.
                if (screenMode != MODE_PORTRAIT) {
                    screenMode = MODE_PORTRAIT;
                    enterPortrait(activity);
                }
            } else if ((orientation >= 250 && orientation <= 290)) {
                if (screenMode != MODE_LANDSCAPE) {
                    screenMode = MODE_LANDSCAPE;
                    enterLandscape(activity);
                }
            } else if ((orientation >= 60 && orientation <= 100)) {
                if (screenMode != MODE_REVERSE_LANDSCAPE) {
                    screenMode = MODE_REVERSE_LANDSCAPE;
                    enterReverseLandscape(activity);
                }
            }
        }
    }

    /**
     * 方向变化回调接口。
     */
    public interface OrientationChangeListener {
        /**
         * 改变事件。
         *
         * @param isFullContainer true，全屏，false 非全屏。
         */
        void onChange(boolean isFullContainer);
    }



    /**
     * 设置视图显示隐藏
     * values:Visibility is View.VISIBLE  : 可视，View.GONE   : 不可视
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any value other than VISIBLE, including INVISIBLE, disables the listener, so a hidden
        // container does not react to rotation.
        if (visibility == View.VISIBLE && enableOrientation) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }



}
