/*
 * Shows a match page in a WebView under a sport-themed loading overlay that hides when the page
 * finishes. If the main frame fails, the overlay switches to an error panel with retry text. All
 * content sits in fullScreenContainer: enterFullScreen moves it from this view into the activity's
 * content view, and exitFullScreen moves it back. An OrientationEventListener maps device angles
 * to the three switchTo methods. These track currentOrientation, request an activity orientation,
 * toggle full screen and notify ScreenOrientationListener. loadUrl and play each install a fresh
 * PageWebViewClient, whose callbacks share pageError and pageLoaded. Rotation tracking starts only
 * after setAutoRotate is given an activity.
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
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.airbnb.lottie.LottieAnimationView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.fenlelia.vip.baselib.utils.WebViewUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import statusbar.StatusBarUtils2;

@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class MatchWebView extends FrameLayout {
    private static HashMap<String, Boolean> flagCache = new HashMap<String, Boolean>();
    public static int PORTRAIT = 1; // 竖屏
    public static int LANDSCAPE = 2; //横屏
    public static int REVERSE_LANDSCAPE = 3; // 横屏反向

    private TextView retryText;
    private ImageView bottomIcon;
    private LinearLayout errorLayout;
    private ImageView ballIcon;

    private WebView webView;
    private View clickView;
    private ImageView backImage;
    private RelativeLayout rootLayout;
    private View.OnClickListener backListener;
    private LottieAnimationView loadingAnimation;

    private TextView signalNameView;
    // pageError is set by a main-frame error and cleared in onPageStarted. pageLoaded becomes true
    // only when a page finishes without error, and loadUrl or play reset it.
    private boolean pageError = false;
    private boolean pageLoaded = false;

    // When false, all three switchTo methods return at once, and setVisibility and
    // onAttachedToWindow keep the orientation helper disabled.
    boolean autoRotate = true;
    // Holds PORTRAIT, LANDSCAPE or REVERSE_LANDSCAPE. It starts at 0, which matches none of them,
    // so the first sensor reading is never dropped as a repeat.
    private int currentOrientation = 0;
    private OrientationHelper2 orientationHelper;
    // Parent of the inflated layout and of any video controller. It moves as one unit between this
    // view and the activity content view.
    protected FrameLayout fullScreenContainer;
    private ScreenOrientationListener orientationListener;


    private boolean isFullScreen = false;

    protected @Nullable BaseVideoController videoController;
    private SwitchListener switchListener;

    // Resets the overlay to its loading look: the error panel and bottom icon are hidden,
    // clickView becomes INVISIBLE and the lottie animation is shown. rootLayout's visibility is
    // not changed here; onPageStarted makes it visible.
    private void showSportPlaceholder(int sportId, boolean vs) {
        errorLayout.setVisibility(View.GONE);
        bottomIcon.setVisibility(View.GONE);
        clickView.setVisibility(INVISIBLE);
        loadingAnimation.setVisibility(View.VISIBLE);

        // sportId 1, 2, 3 and 5 select the football, basketball, baseball and tennis assets. Any
        // other id, 4 included, gets the esports set.
        switch (sportId) {
            case 1:
                rootLayout.setBackgroundColor(Color.parseColor("#459b20"));
                loadingAnimation.setAnimation("anim/football.json");
                // vs changes the ball icon only for football and basketball.
                ballIcon.setImageResource(vs ? DrawableIds.ic_football_vs : DrawableIds.ic_football);
                bottomIcon.setImageResource(DrawableIds.ic_bottom_football);
                break;
            case 2:
                rootLayout.setBackgroundColor(Color.parseColor("#0a1f3c"));
                loadingAnimation.setAnimation("anim/basketball.json");
                ballIcon.setImageResource(vs ? DrawableIds.ic_basketball_vs : DrawableIds.ic_basketball);
                bottomIcon.setImageResource(DrawableIds.ic_bottom_basketball);
                break;
            case 3:
                rootLayout.setBackgroundColor(Color.parseColor("#8f9132"));
                loadingAnimation.setAnimation("anim/baseball.json");
                ballIcon.setImageResource(DrawableIds.ic_baseball);
                bottomIcon.setImageResource(DrawableIds.ic_bottom_baseball);
                break;
            case 5:
                rootLayout.setBackgroundColor(Color.parseColor("#376899"));
                loadingAnimation.setAnimation("anim/tennisball.json");
                ballIcon.setImageResource(DrawableIds.ic_tennis);
                // Tennis reuses the football bottom icon, and the default case reuses the
                // basketball one.
                bottomIcon.setImageResource(DrawableIds.ic_bottom_football);
                break;
            default:
                rootLayout.setBackgroundColor(Color.parseColor("#111827"));
                loadingAnimation.setAnimation("anim/dianjing.json");
                ballIcon.setImageResource(DrawableIds.ic_esports);
                bottomIcon.setImageResource(DrawableIds.ic_bottom_basketball);
        }
        loadingAnimation.playAnimation();
    }

    // The flag is set first so that isFullScreenMode already reads true when the caller notifies
    // its listener. With a null activity, only the flag and the window flag change.
    private void enterFullScreen(Activity activity) {
        isFullScreen = true;
        setFullScreen(getContext());
        if (activity != null) {
            //从原有的布局移除视频播放布局
            removeView(fullScreenContainer);
            //然后添加到android.R.id.content 顶层布局
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            // The container is detached from both possible parents before addView. addView on a
            // view that still has a parent throws IllegalStateException.
            decorView.removeView(fullScreenContainer);
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            decorView.addView(fullScreenContainer, params);


            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
            // In full screen the back button is pushed right by the status bar height. The cast
            // requires backImage to sit in a RelativeLayout.
            layoutParams.setMargins(StatusBarUtils2.getStatusBarHeight(activity), 0, 0, 0);
            backImage.setLayoutParams(layoutParams);
        }
    }

    // The window flag is cleared through getActivity's unwrapping. Moving the container back
    // happens only when the context itself is an Activity.
    private void exitFullScreen() {
        isFullScreen = false;
        clearFullScreenFlag(getContext());
        //从全屏返回时，将视频从decorView移除，然后添加回原位置
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (activity != null) {
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            decorView.removeView(fullScreenContainer);
            removeView(fullScreenContainer);
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView(fullScreenContainer, params);


            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
            // Undoes the status-bar margin that enterFullScreen applied.
            layoutParams.setMargins(0, 0, 0, 0);
            backImage.setLayoutParams(layoutParams);
        }
    }

    public MatchWebView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MatchWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MatchWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // The container is added before inflating into it, so every inflated view, the WebView
    // included, moves with it in and out of full screen.
    private void initViews() {

        fullScreenContainer = new FrameLayout(getContext());
        fullScreenContainer.setBackgroundColor(Color.BLACK);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(fullScreenContainer, params);
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.view_match_webview, fullScreenContainer);

        backImage = view.findViewById(IdRes2.iv_web_back);
        bottomIcon = view.findViewById(IdRes2.iv_bottom_icon);
        retryText = view.findViewById(IdRes2.tv_retry);

        rootLayout = view.findViewById(IdRes2.rl_root);
        errorLayout = view.findViewById(IdRes2.ll_error);
        loadingAnimation = view.findViewById(IdRes2.lottie_loading);
        ballIcon = view.findViewById(IdRes2.iv_ball_icon);

        clickView = view.findViewById(IdRes2.click_view);
        webView = view.findViewById(IdRes2.web_view);
        signalNameView = view.findViewById(IdRes2.tv_signal_name);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setUseWideViewPort(true);//缩放至屏幕大小
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        //将图片调整到合适的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        WebViewUtils.appendUserAgentSuffix(webView.getSettings());
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 调试webView
        try {
            // Same reflective call as elsewhere: WebView debugging is enabled only for a
            // debuggable app. Any exception is printed and ignored.
            Class<?> clazz = Class.forName("android.webkit.WebView");
            @SuppressLint("DiscouragedPrivateApi")
            Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(null, (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 消费滑动事件，禁止页面拖动
        webView.setOnTouchListener((view1, event) -> isMoveEvent(view1, event));
    }

    private boolean isFullScreenMode() {
        return isFullScreen;
    }

    private static boolean isMoveEvent(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    // In full screen, back asks for portrait, which leaves full screen. With autoRotate off, that
    // request returns early and the tap does nothing. Outside full screen, the tap goes to
    // backListener with backImage as the view.
    private void onBackClick(View v) {
        if (isFullScreen) {
            Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
            if (activity != null) {
                switchToPortrait(activity);
            }
        } else if (backListener != null) {
            backListener.onClick(backImage);
        }
    }


    protected void switchToPortrait(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!autoRotate) return;

        if (currentOrientation == PORTRAIT) return;

        // In landscape but not full screen, only the state is recorded. The activity orientation
        // and layout are left alone. For example, LANDSCAPE with isFullScreen true instead goes on
        // to request portrait, exit full screen and report onChange(false).
        if ((currentOrientation == LANDSCAPE || currentOrientation == REVERSE_LANDSCAPE) && !isFullScreenMode()) {
            // 非全屏 横屏 应该忽略竖屏请求
            currentOrientation = PORTRAIT;
            return;
        }


        // Without the flag check above, this would move the container back even when it had never
        // left.
        currentOrientation = PORTRAIT;

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        exitFullScreen();


        if (orientationListener != null) {
            orientationListener.onChange(isFullScreenMode());
        }

    }

    protected void switchToReverseLandscape(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!autoRotate) return;

        if (currentOrientation == REVERSE_LANDSCAPE) return;



        // A landscape reading while portrait and already in full screen is only recorded.
        if (currentOrientation == PORTRAIT && isFullScreenMode()) {
            // 忽略全屏下的反转横屏请求
            currentOrientation = REVERSE_LANDSCAPE;
            return;
        }

        currentOrientation = REVERSE_LANDSCAPE;


        // Full screen is entered before the orientation request, so the listener below receives
        // true. Example: from state 0 and not full screen, an angle of 80 gives REVERSE_LANDSCAPE,
        // enterFullScreen, the request, then onChange(true).
        if (!isFullScreenMode()) enterFullScreen(activity);

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

        if (orientationListener != null) {
            orientationListener.onChange(isFullScreenMode());
        }

    }

    protected void switchToLandscape(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!autoRotate) return;

        if (currentOrientation == LANDSCAPE) return;

        // Mirrors switchToReverseLandscape: from PORTRAIT while full screen, the new state is
        // stored and nothing else happens.
        if (currentOrientation == PORTRAIT && isFullScreenMode()) {
            // 忽略全屏下的横屏请求
            currentOrientation = LANDSCAPE;
            return;
        }

        currentOrientation = LANDSCAPE;


        if (!isFullScreenMode()) enterFullScreen(activity);

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        if (orientationListener != null) {
            orientationListener.onChange(isFullScreenMode());
        }

    }


    // Each load resets both flags, redraws the sport overlay and installs a new client before
    // loading. Unlike play, it does not change this view's visibility.
    public void loadUrl(String url, int sportId, boolean vs) {
        pageLoaded = false;
        pageError = false;


        showSportPlaceholder(sportId, vs);


        // 页面跳转时显示加载框
        PageWebViewClient client = new PageWebViewClient();
        webView.setWebViewClient(client);
        webView.loadUrl(url);

    }

    // Any existing helper is disabled and dropped first. A null activity therefore ends rotation
    // tracking. Otherwise a new helper is enabled only when autoRotate is true.
    public void setAutoRotate(boolean autoRotate, Activity activity) {
        this.autoRotate = autoRotate;
        if (orientationHelper != null) {
            orientationHelper.disable();
            orientationHelper = null;
        }
        if (activity == null) return;


        orientationHelper = new OrientationHelper2(activity);
        if (autoRotate) {
            orientationHelper.enable();
        } else {
            orientationHelper.disable();
        }

    }

    public void showBackButton() {
        if (backImage != null) {
            backImage.setVisibility(View.VISIBLE);
        }
    }

    public void setSwitchVisible(boolean visible) {
        if (signalNameView != null) {
            signalNameView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // Inner class, so its callbacks write the enclosing view's fields and overlay views directly.
    class PageWebViewClient extends WebViewClient {

        /**
         * This overload also fires for failed subresources, which are ignored. A failed page keeps
         * the overlay, and onPageFinished will not hide it until the next onPageStarted resets
         * pageError.
         */
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) return;
            pageError = true;
            if (errorLayout == null) {
                return;
            }
            // The panel appears on top of the still-visible rootLayout, with the loading animation
            // hidden.
            retryText.setText("点击重新加载");
            bottomIcon.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书错误一律拒绝
            sslErrorHandler.cancel();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // URLs starting with "ugkaoshi" are swallowed: true is returned and nothing is loaded.
            if (request != null && request.getUrl() != null && request.getUrl().toString().startsWith("ugkaoshi")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // http and https links load in this same WebView. Other schemes get the default
            // handling.
            String unknownUrl = url;
            if (unknownUrl.startsWith("http://") || unknownUrl.startsWith("https://")) {
                webView.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }


        /**
         * 载入页面完成
         * 仅在相应的网页为最上一层框架时触发
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            // On success the whole overlay is hidden, touches on the WebView are enabled again,
            // and clickView, left INVISIBLE by showSportPlaceholder, becomes visible.
            if (!pageError) {
                rootLayout.setVisibility(View.GONE);
                loadingAnimation.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                MatchWebView.this.webView.setEnabled(true);
                clickView.setVisibility(View.VISIBLE);
                pageLoaded = true;
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            pageError = false;
            rootLayout.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            // The outer field is named explicitly because the webView parameter hides it. The
            // WebView stays disabled until onPageFinished runs without error.
            MatchWebView.this.webView.setEnabled(false);
            super.onPageStarted(webView, s, bitmap);
        }
    }

    public void hideBackButton() {
        if (backImage != null) {
            backImage.setVisibility(View.GONE);
        }
    }

    public void setBackListener(OnClickListener listener) {
        backListener = listener;

        if (backImage != null) {
            backImage.setOnClickListener(this::onBackClick);
        }

    }


    // Holds the activity through a WeakReference, so the listener itself does not keep the
    // activity alive.
    private class OrientationHelper2 extends OrientationEventListener {

        private WeakReference<Context> activityRef;

        public OrientationHelper2(Context context) {
            super(context);
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (activityRef == null) return;
            Context context = activityRef.get();
            // A context that is not an Activity becomes null, and every switchTo method returns at
            // once on null.
            Activity activity = context instanceof Activity ? ((Activity) context) : null;
            // At 330 and above the result is portrait, 250 to 290 is landscape, and 60 to 100 is
            // reverse landscape. Angles in the gaps, and the unknown value -1, leave the current
            // state as it is.
            if (orientation >= 330) {
                //当前竖屏
                switchToPortrait(activity);
            } else if (orientation >= 250 && orientation <= 290) {
                //当前横屏 右横屏
                switchToLandscape(activity);
            } else if (orientation >= 60 && orientation <= 100) {
                //当前横屏 反向横屏
                switchToReverseLandscape(activity);
            }
        }

    }

    public void setClickViewListener(OnClickListener listener) {
        clickView.setOnClickListener(listener);
    }

    public void setFullScreen(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    public void setOnScreenOrientationListener(ScreenOrientationListener listener) {
        this.orientationListener = listener;
    }


    // Walks up androidx ContextThemeWrapper base contexts until it finds an AppCompatActivity. A
    // plain Activity or any other wrapper gives null, so the window flag is not touched.
    AppCompatActivity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    // The listener is read when the click happens, and it receives signalNameView.
    public void setOnSwitchListener(SwitchListener listener) {
        this.switchListener = listener;
        if (signalNameView != null) {
            signalNameView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (switchListener != null) {
                        switchListener.onSwitch(signalNameView);
                    }
                }
            });
        }
    }

    // The loading animation is shown before the listener runs. errorLayout stays visible until a
    // reload fires onPageStarted. A null listener only shows the animation.
    public void setPageErrorRetryListener(OnClickListener listener) {
        retryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingAnimation.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void clearFullScreenFlag(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setSignalName(String title) {
        if (signalNameView != null) {
            signalNameView.setText(title);
        }
    }

    // Replaces the previous controller. The new one is added after the inflated layout, so it
    // draws above it. Passing null only removes the old one.
    public void setVideoController(@Nullable BaseVideoController controller) {
        fullScreenContainer.removeView(videoController);
        this.videoController = controller;
        if (this.videoController != null) {
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            fullScreenContainer.addView(videoController, params);

        }
    }

    public ImageView getIvWebBack() {
        return backImage;
    }

    /**
     * 横竖屏切换的回调
     */
    public interface ScreenOrientationListener {
        public void onChange(boolean fullscreen);
    }


    public interface SwitchListener {
        void onSwitch(TextView switchView);
    }

    // The orientation helper runs only while visible with autoRotate on. Any other visibility, or
    // autoRotate off, disables it.
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (autoRotate) {
                if (orientationHelper != null) {
                    orientationHelper.enable();
                }
            } else {
                if (orientationHelper != null) {
                    orientationHelper.disable();
                }
            }
        } else {
            if (orientationHelper != null) {
                orientationHelper.disable();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listening resumes on reattach only if it would be enabled by setVisibility.
        if (orientationHelper != null && autoRotate && getVisibility() == View.VISIBLE) {
            orientationHelper.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Sensor updates are stopped before detaching, so no rotation is requested for a view that
        // is off screen.
        if (orientationHelper != null) {
            orientationHelper.disable();
        }
        super.onDetachedFromWindow();
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    // Same steps as loadUrl, plus setVisibility(VISIBLE), which also enables the orientation
    // helper when autoRotate is on.
    public void play(String url, int sport, boolean vs) {
        pageLoaded = false;
        pageError = false;

        setVisibility(View.VISIBLE);

        showSportPlaceholder(sport, vs);


        // 页面跳转时显示加载框
        PageWebViewClient client = new PageWebViewClient();
        webView.setWebViewClient(client);
        webView.loadUrl(url);

    }
}
