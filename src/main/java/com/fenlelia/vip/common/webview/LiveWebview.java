/*
 * Hosts a WebView in a FrameLayout together with a placeholder that shows loading on each page
 * start, hides once the page finishes, or shows an error message whose retry reloads the page. The
 * WebViewClient callbacks share the loadFailed flag. onPageStarted clears it, a main-frame
 * onReceivedError sets it, and onPageFinished hides the placeholder only while it is still clear.
 * Callers go through loadUrl, which makes this view visible before loading.
 */
package com.fenlelia.vip.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.WebViewUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderSmallView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

/**
 * 直播 webview
 */
@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class LiveWebview extends FrameLayout {

    private WebView webView;

    // Read by onPageFinished. A failed load finishes too, and this flag keeps the error
    // placeholder from being hidden by that finish.
    private boolean loadFailed;

    public LiveWebview(@NonNull Context context) {
        this(context, null);
    }

    public LiveWebview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // The other two constructors delegate here, so the layout is inflated and the WebView
    // configured once per instance.
    public LiveWebview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    private void initWebView() {

        // With attachToRoot true the inflated children are added to this FrameLayout, so the
        // findViewById calls below search them directly.
        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_live_webview, this, true);
        webView = findViewById(IdRes2.web_view);
        findViewById(IdRes2.iv_web_back).setVisibility(GONE);
        final PlaceholderSmallView placeholderView = findViewById(IdRes2.placeholder_view);
        placeholderView.setBackgroundColor(DensityUtils.INSTANCE.getColor(ColorResources.text_black));
        // Retry calls webView.reload, which fires onPageStarted again; that clears loadFailed and
        // switches the placeholder back to loading.
        placeholderView.setPageErrorRetryListener(this::retry);

        // Cache and history are wiped when the view is built, so a new instance does not start
        // from earlier pages.
        webView.clearCache(true);
        webView.clearHistory();
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        settings.setDatabaseEnabled(true);
        // The web database is kept in a "webcache" folder under the application cache directory.
        settings.setDatabasePath(getContext().getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache");
        webView.setDrawingCacheEnabled(true);
        WebViewUtils.appendUserAgentSuffix(settings);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // 隐藏垂直滚动栏
        webView.setVerticalScrollBarEnabled(false);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 载入页面完成
             * 仅在相应的网页为最上一层框架时触发
             */
            @Override
            public void onPageFinished(WebView webView, String s) {
                // onPageStarted 早于 onReceivedError, 如果加载失败
                // 此处应该保持placeholder状态
                if (!loadFailed) placeholderView.hide();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Cleared on every start so that an error from an earlier load cannot keep the
                // placeholder up after a later load succeeds.
                loadFailed = false;
                // 显示加载框
                placeholderView.showLoading();
            }

            // Sets the failure flag so that the onPageFinished which follows keeps the error
            // message. This overload also fires for failed subresources, which are ignored here.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // A null request is not filtered out here and is treated like a main-frame
                // failure.
                if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) return;
                loadFailed = true;
                placeholderView.showMessage("直播加载失败");
            }

            // Cancelling fails the load on any certificate problem instead of proceeding.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书错误一律拒绝
                sslErrorHandler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Links whose URL starts with "ugkaoshi" return true, so the WebView does not
                // navigate to them and nothing else is done. Other URLs get the default handling.
                if (request != null && request.getUrl() != null && request.getUrl().toString().startsWith("ugkaoshi")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // In this String overload, http and https links are loaded into the same WebView
                // and reported as handled. Other schemes fall through to the default.
                String unknownUrl = url;
                if (unknownUrl.startsWith("http://") || unknownUrl.startsWith("https://")) {
                    webView.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

        });

        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);

        //开启自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //使WebView缩放到适合屏幕宽度
        settings.setUseWideViewPort(true);
        //超过WebView宽度的，将被剪切掉
        settings.setLoadWithOverviewMode(false);
        //将图片调整到合适的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //开启并使用DOM storage API
        settings.setDomStorageEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        //支持多窗口
        settings.setSupportMultipleWindows(true);
        //设置组件允许混合模式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 调试webView
        try {
            // WebView.setWebContentsDebuggingEnabled is called by reflection. It is static, so
            // invoke gets a null receiver, and debugging turns on only when FLAG_DEBUGGABLE is set
            // for the app. A failure is printed and setup goes on.
            Class<?> clazz = Class.forName("android.webkit.WebView");
            @SuppressLint("DiscouragedPrivateApi")
            Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(null, (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
        } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException
                | InvocationTargetException e) {
            e.printStackTrace();
        }

        // 消费滑动事件，禁止页面拖动
        webView.setOnTouchListener((view, event) -> isMoveEvent(view, event));
    }


    private void retry(View v) {
        webView.reload();
    }


    private static boolean isMoveEvent(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrl(String url) {
        // Shows this view before it loads, so a caller can keep it hidden until the first URL
        // arrives.
        if (webView != null) {
            setVisibility(VISIBLE);
            webView.loadUrl(url);
        }
    }
}
