/*
 * Hosts a live-stream page in a WebView inside an inner container, along with a back button, a
 * placeholder for loading and error states, and an optional video controller overlay. A
 * device-orientation sensor listener drives switches between portrait, landscape and reverse
 * landscape. Entering either landscape moves the container into the activity's content view and
 * sets the window full-screen flag. Returning to portrait moves the container back and clears the
 * flag. orientationState and fullScreen are shared by the three switch methods and decide whether
 * a call requests a new orientation, only records the state, or does nothing. The sensor runs only
 * while the view is attached, visible and orientation switching is enabled.
 */
package com.fenlelia.vip.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.WebViewUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderSmallView;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import statusbar.StatusBarUtils2;

/**
 * Des:直播webview
 */
@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class MatchWebViewOld extends FrameLayout {

    private WebView webView;
    private ImageView backView;
    // Told after each switch that actually requests an orientation, with the resulting full-screen
    // flag; a switch that only records the state does not call it.
    private OnScreenOrientationListener screenOrientationListener;

    /**
     * 屏幕容器
     */
    protected FrameLayout fullScreenContainer;
    // Added over the page inside fullScreenContainer by setVideoController, so it moves in and out
    // of full screen together with the page.
    protected @Nullable
    BaseVideoController videoController;
    // 监听返回
    protected Function0<Unit> backListener;


    // These are the values held in orientationState. orientationState starts at 0, which matches
    // none of them, so the first switch of any kind passes the same-state check.
    public static int portraitMode = 1;//竖屏
    public static int landscapeMode = 2;//正向横屏
    public static int reverseLandscapeMode = 3;//反向横屏
    // Set by a main-frame load error and reset when the next page load starts, so onPageFinished
    // knows whether to keep the error message on screen.
    boolean loadFailed = false;

    /**
     * 允许其他外部调节切换横竖屏
     */
    boolean orientationEnabled = true;
    private DeviceOrientationListener orientationListener; //加速度传感器监听器
    private int orientationState = 0;

    //是否为全屏状态
    private boolean fullScreen = false;

    private boolean isFullScreen() {
        return fullScreen;
    }

    public MatchWebViewOld(@NonNull Context context) {
        this(context, null);
    }

    public MatchWebViewOld(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    // Every constructor ends here, so initView runs once per instance before any setter or
    // visibility callback can be used.
    public MatchWebViewOld(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    // Retry action for the placeholder's error state; reloading triggers onPageStarted again,
    // which resets loadFailed and shows the loading view.
    private void reloadPage(View view) {
        webView.reload();
    }

    // Used as the WebView touch listener. Returning true for ACTION_MOVE consumes drag events so
    // the WebView never receives them. Down, up and other actions return false and reach the
    // WebView normally.
    private static boolean isMoveEvent(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return false;
    }

    // While full screen, this first rotates back to portrait, which also returns the container to
    // this view; that step is skipped when the context is not itself an Activity, and
    // switchToPortrait still applies its own guards. Hiding the view then disables the sensor
    // through setVisibility, and the back listener runs last.
    private void onBackClick(View view) {
        if (fullScreen) {
            Activity activity = null;
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            }
            if (activity != null)
                switchToPortrait(activity);

        }

        setVisibility(GONE);
        if (backListener != null) {
            backListener.invoke();
        }
    }

    // The sensor listener is created first because setVisibility and onAttachedToWindow
    // dereference it. The layout must be inflated into fullScreenContainer while the container is
    // still attached here, so that the findViewById lookups, which search this view's hierarchy,
    // can reach its children.
    private void initView() {
        orientationListener = new DeviceOrientationListener(getContext());
        setBackgroundColor(Color.BLACK);
        fullScreenContainer = new FrameLayout(getContext());
        fullScreenContainer.setBackgroundColor(Color.BLACK);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(fullScreenContainer, params);

        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_match_webview, fullScreenContainer);
        webView = findViewById(IdRes2.wv);
        backView = findViewById(IdRes2.c_v_back2);
        PlaceholderSmallView placeholderView = findViewById(IdRes2.placeham);
        placeholderView.setBackgroundColor(DensityUtils.INSTANCE.getColor(ColorResources.text_black));
        placeholderView.setPageErrorRetryListener(this::reloadPage);
        // Clears the disk and memory cache and the back history, so each new instance starts
        // without cached pages.
        webView.clearCache(true);
        webView.clearHistory();
        webView.requestFocus();

        // 设置Web视图
        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        // Database storage goes into a webcache subfolder of the app cache directory.
        String cacheDirPath = getContext().getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
        webSettings.setDatabasePath(cacheDirPath);
        webView.setDrawingCacheEnabled(true);
        WebViewUtils.appendUserAgentSuffix(webSettings);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient() {
        });
        webView.setWebViewClient(new WebViewClient() {
            // Callbacks arrive as onPageStarted, then any onReceivedError, then onPageFinished.
            // The placeholder is hidden only when no main-frame error happened in between, so an
            // error message stays visible.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!loadFailed) {
                    placeholderView.hide();
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
                placeholderView.showLoading();
            }

            // Errors for sub-resources such as images or scripts are ignored. Only a main-frame
            // error marks the load as failed and replaces the loading view with the error message.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request != null && !request.isForMainFrame()) {
                    return;
                }
                loadFailed = true;
                placeholderView.showMessage("直播加载失败");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 拦截 ugkaoshi 开头的url
                if (request != null && request.getUrl() != null && request.getUrl().toString().startsWith("ugkaoshi")) {
                    // Returning true tells the WebView the URL is handled, so nothing is loaded
                    // and the current page stays.
                    return true;
                }
                // The framework's default for this overload forwards to the String overload below,
                // so http and https links arriving here are also loaded there.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果直接以网址形式请求的url头部必定为http://或https://
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // http and https links load into this same WebView rather than being passed
                    // elsewhere; other schemes fall through to the default handling.
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }


        });
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);

        //设置自适应屏幕
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //多窗口
        webSettings.setSupportMultipleWindows(true);
        // Pages served over https may still load http sub-resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // setWebContentsDebuggingEnabled is static, so it is invoked through reflection with a
        // null receiver. Remote debugging is turned on only when the app's debuggable flag is set.
        // Any reflection failure is printed and otherwise ignored, which leaves the setting
        // unchanged.
        try {
            Class<?> clazz = Class.forName("android.webkit.WebView");
            Method method = clazz.getMethod("setWebContentsDebuggingEnabled", Boolean.TYPE);
            if (method != null) {
                method.setAccessible(true);
                boolean debuggable = (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                method.invoke(null, debuggable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.setOnTouchListener((view, motionEvent) -> isMoveEvent(view, motionEvent));


    }

    /**
     * 横竖屏被用户旋转的监听器，根据角度切换横竖屏.
     */
    private class DeviceOrientationListener extends OrientationEventListener {

        /**
         * Used only to find the Activity; when it is not an Activity, the switch methods receive
         * null and return at once.
         */
        private Context context;

        public DeviceOrientationListener(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Angles are in degrees: 330 to 359 selects portrait, 250 to 290 landscape, and 60 to 100
         * reverse landscape. Angles in the gaps, including 0 to 59 and the -1 reported when the
         * device lies flat, change nothing, so the current orientation holds until a band is
         * reached. For example, 270 calls switchToLandscape and 45 does nothing.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (orientation >= 330) {
                //切换竖屏
                switchToPortrait(activity);
            } else if (orientation >= 250 && orientation <= 290) {
                //切换为正向横屏模式
                switchToLandscape(activity);
            } else if (orientation >= 60 && orientation <= 100) {
                //切换为反向横屏模式
                switchToReverseLandscape(activity);
            }


        }
    }

    // Clears the flag set by setFullScreen; a context that does not resolve to an
    // AppCompatActivity leaves the window unchanged.
    public void clearFullScreenFlag(Context context) {
        AppCompatActivity activity = getAppCompatActivity(context);
        if (activity != null) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // Unwraps nested androidx ContextThemeWrapper instances until an AppCompatActivity is found. A
    // null context, or any other type including other wrappers, yields null.
    AppCompatActivity getAppCompatActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }


    /**
     * 切换到横屏模式
     *
     * @param activity Activity
     */
    protected void switchToLandscape(Activity activity) {
        // Guards, in order: no activity, switching disabled, or already in landscape each make the
        // call do nothing.
        if (activity == null) {
            return;
        }
        if (!orientationEnabled) {
            return;
        }

        if (orientationState == landscapeMode) {
            return;
        }

        // When in portrait while already full screen, only the new state is recorded, with no
        // orientation request and no listener call.
        if (orientationState == portraitMode && isFullScreen()) {
            orientationState = landscapeMode;
            return;
        }

        // Otherwise the state is recorded, full screen is entered if needed, landscape is
        // requested and the listener receives true. Example: from the initial state 0, not full
        // screen, the state becomes 2, the container moves into the content view and the listener
        // gets true.
        orientationState = landscapeMode;
        if (!isFullScreen()) {
            enterFullScreen();
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        if (screenOrientationListener != null) {
            screenOrientationListener.onChange(isFullScreen());
        }

    }

    /**
     * 切换到竖屏模式
     *
     * @param activity Activity
     */
    protected void switchToPortrait(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!orientationEnabled) {
            return;
        }

        if (orientationState == portraitMode) {
            return;
        }

        // When in either landscape state but not full screen, only portrait is recorded; the
        // orientation and the container stay as they are.
        if ((orientationState == landscapeMode || orientationState == reverseLandscapeMode) && !isFullScreen()) {
            orientationState = portraitMode;
            return;
        }

        // Example: from state 2 while full screen, the state becomes 1, portrait is requested, and
        // the container returns to this view before the listener gets false.
        orientationState = portraitMode;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exitFullScreen();

        if (screenOrientationListener != null) {
            screenOrientationListener.onChange(isFullScreen());
        }

    }

    /**
     * 切换为反向横屏模式
     *
     * @param activity Activity
     */
    protected void switchToReverseLandscape(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!orientationEnabled) {
            return;
        }

        if (orientationState == reverseLandscapeMode) {
            return;
        }

        // Follows the same rules as switchToLandscape with reverse landscape as the target:
        // portrait while full screen only records the state.
        if (orientationState == portraitMode && isFullScreen()) {
            orientationState = reverseLandscapeMode;
            return;
        }

        orientationState = reverseLandscapeMode;
        if (!isFullScreen()) {
            enterFullScreen();
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

        if (screenOrientationListener != null) {
            screenOrientationListener.onChange(isFullScreen());
        }

    }

    // The click handler is attached here rather than in initView, so the back button does nothing
    // until this is called. Passing null still attaches it; a click then only rotates back and
    // hides the view.
    public void setBackListener(final Function0<Unit> listener) {
        this.backListener = listener;
        if (null != backView) {
            backView.setOnClickListener(this::onBackClick);
        }
    }


    /**
     * 开启或关闭横竖屏切换
     *
     * @param enable 是否开启
     */
    public void setEnableOrientation(boolean enable) {
        // Sets both the flag checked by the three switch methods and the sensor state. Enabling
        // starts the sensor even while the view is hidden or detached, until the next
        // setVisibility or detach stops it.
        this.orientationEnabled = enable;
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }


    /**
     * 进入全屏
     */
    private void enterFullScreen() {
        // Only the container moves, so this view stays in place, empty. The container is removed
        // from both possible parents before being added, because a view that already has a parent
        // cannot be added again; it is added last to the content view, so it draws over the
        // existing content. The window flag is set through the AppCompatActivity lookup, but the
        // move happens only when the context itself is an Activity.
        fullScreen = true;
        this.setFullScreen(getContext());
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity != null) {
            removeView(fullScreenContainer);
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            decorView.removeView(fullScreenContainer);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            decorView.addView(fullScreenContainer, params);
            // The cast assumes the back button's parent in the inflated layout is a
            // RelativeLayout; the button's left margin is set to the status bar height.
            MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
            layoutParams.setMargins(StatusBarUtils2.getStatusBarHeight(activity), 0, 0, 0);
            backView.setLayoutParams(layoutParams);
        }


    }

    /**
     * 退出全屏
     */
    private void exitFullScreen() {
        // Reverses enterFullScreen: the flag is cleared, the container leaves the content view and
        // returns to this view, and the back button's margins go back to zero.
        fullScreen = false;
        this.clearFullScreenFlag(getContext());
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity != null) {
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            decorView.removeView(fullScreenContainer);
            removeView(fullScreenContainer);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(fullScreenContainer, params);
            MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            backView.setLayoutParams(layoutParams);
        }


    }

    // Sets the window full-screen flag, which hides the status bar, for contexts that resolve to
    // an AppCompatActivity; other contexts are ignored.
    public void setFullScreen(Context context) {
        AppCompatActivity activity = this.getAppCompatActivity(context);
        if (activity != null) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


    }

    /**
     * 屏幕方向改变监听器
     */
    public interface OnScreenOrientationListener {

        /**
         * 屏幕方向改变时调用
         *
         * @param isLandscape true全屏(横屏), false竖屏
         */
        void onChange(boolean isLandscape);
    }

    public void setOnScreenOrientationListener(OnScreenOrientationListener listener) {
        this.screenOrientationListener = listener;
    }

    // The previous controller is removed from the container before the new one is added, so at
    // most one controller set here is present. Passing null only removes the current one.
    public void setVideoController(BaseVideoController videoController) {
        fullScreenContainer.removeView(this.videoController);
        this.videoController = videoController;
        if (videoController != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            fullScreenContainer.addView(this.videoController, params);
        }


    }

    // Ties the sensor to visibility: it runs only when the view is visible and switching is
    // enabled, and every other visibility, including INVISIBLE, stops it.
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && orientationEnabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    // Restarts the sensor on reattach, under the same conditions as setVisibility.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE && orientationEnabled) {
            orientationListener.enable();
        }
    }

    // Stops the sensor before detaching, so no angles, and therefore no switch requests, arrive
    // while the view is off screen.
    @Override
    protected void onDetachedFromWindow() {
        orientationListener.disable();
        super.onDetachedFromWindow();
    }
}
