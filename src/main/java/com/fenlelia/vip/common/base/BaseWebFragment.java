/*
 * Hosts a WebView page whose URL, title and JavaScript bridge codes arrive as fragment arguments.
 * onCreate reads them into fields. initViews finds the views and configures the WebView clients,
 * settings and bridges. initData shows the default placeholder and loads the URL once
 * checkUrlValid passes. The WebViewClient and WebChromeClient callbacks keep the loading,
 * pageFinished and loadError flags, the progress bar, the placeholder and the title in step with
 * the page. Subclasses adjust behaviour through the hooks for page start, URL interception, file
 * choosing, title changes and progress display. onDetach removes and destroys the WebView.
 */
package com.fenlelia.vip.common.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import app.config3.SkinManager;
import app.jsbridge2.MatchInteractProvider;
import app.jsbridge2.PublicInterfaceProvider;
import app.jsbridge3.AppBridge;
import app.jsbridge3.PageBridge;
import app.jsbridge3.TitleBridge;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StringRes2;
import app.state.AppGlobals;
import app.state2.StringUtils;
import app.util.NetworkUtils;

import router.Router;

import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.WebViewUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseWebFragment extends BaseRefreshFragment {

    protected WebView webView;
    protected PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private String webUrl;
    private String webTitle;
    /**
     * Set only by onPageFinished when no main-frame error came first; read through isPageLoaded.
     */
    private boolean pageFinished = false;               // 页面加载完成
    /**
     * Set by a main-frame error and cleared at the end of the next onPageFinished, so it affects
     * only that one load.
     */
    private boolean loadError = false;                  // 加载失败
    /**
     * True from onPageStarted until onPageFinished or a main-frame error; read through isLoading.
     */
    private boolean loading = false;
    /**
     * Kept so onDetach can call onDestroy on it; assigned only for bridge code 204.
     */
    private PageBridge anchorApplyJsInterface;              // 主播入驻口子

    /**
     * Both fields are read from the same argument key. The array is used when non-empty; otherwise
     * the single code is used if it is not -1.
     */
    private int[] jsTypes = new int[0];                   // 口子类型
    private int jsType = -1;                   // 口子类型
    /**
     * Wraps the arguments Bundle for its typed getters; setupWebView also writes a timestamp extra
     * into it.
     */
    private Intent intent;

    private void injectJsInterfaces(WebView wb) {
        // The loop sits inside the try, so an exception while setting up one bridge is printed and
        // the remaining codes in the array are not registered.
        try {
            if (jsTypes != null && jsTypes.length > 0) {
                for (int s : jsTypes) {
                    addJsInterface(s, wb);
                }
            } else if (jsType != -1) {
                addJsInterface(jsType, wb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void addJsInterface(int javaScript, WebView webView) {
        // Each recognised code yields one bridge object plus its getName() as the JavaScript name.
        // Codes 202, 203, unknown codes and a routed bridge that resolves to null all return
        // before addJavascriptInterface.
        Object objectJs = null;
        String keyJs = "";
        if (javaScript == 201) {
            PublicInterfaceProvider publicInterface = new PublicInterfaceProvider();
            publicInterface.bind(context, webView, this);
            objectJs = publicInterface;
            keyJs = publicInterface.getName();
        } else if (javaScript == 204) {
            // Resolved through Router by path, so the object comes from whatever is registered
            // there; a null result means no bridge is added.
            PageBridge jsInterface = (PageBridge) Router.getInstance()
                    .build("/LIVE/AnchorApplyJsInterface").navigation();
            // Assigned before the null check, so a failed lookup also clears any earlier bridge
            // held in this field.
            anchorApplyJsInterface = jsInterface;
            if (anchorApplyJsInterface == null) return;
            anchorApplyJsInterface.attach(context, webView);
            objectJs = anchorApplyJsInterface;
            keyJs = anchorApplyJsInterface.getName();
        } else if (javaScript == 202) {
            return;
        } else if (javaScript == 205) {
            MatchInteractProvider provider = new MatchInteractProvider();
            provider.attachWebView(context, webView);
            objectJs = provider;
            keyJs = provider.getName();
        } else if (javaScript == 203) {
            return;
        } else if (javaScript == 206) {
            TitleBridge bridge = (TitleBridge) Router.getInstance()
                    .build("/USER/WalletJsInterface").navigation();
            if (bridge == null) return;
            objectJs = bridge;
            TitleBridge titleBridge = bridge;
            titleBridge.attach(context, webView);
            keyJs = titleBridge.getName();
        } else if (javaScript == 207) {
            AppBridge jsInterface = (AppBridge) Router.getInstance()
                    .build("/LIVE/RegisterActivitiesJsInterface").navigation();
            if (jsInterface == null) return;
            objectJs = jsInterface;
            jsInterface.attach(context, webView);
            keyJs = jsInterface.getName();
        } else {
            return;
        }
        // Reached only with a non-null object and its name; the page sees the object as a
        // JavaScript global under that name.
        webView.addJavascriptInterface(objectJs, keyJs);
    }

    /**
     * 黑夜模式H5拼接参数
     */
    private String appendDarkTheme(String url) {
        // In night mode, a URL without '?' gets '?theme=dark' appended and one that already has a
        // query gets '&theme=dark'. In day mode, or for null or empty input, the URL comes back
        // unchanged.
        if (!SkinManager.getInstance().isNightMode() || StringUtils.isNullOrEmpty(url)) {
            return url;
        }
        if(url.contains("?")){
            return url+"&theme=dark";
        }else{
            return url+"?theme=dark";
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private Intent buildIntent(Bundle bundle) {
        Intent intent = new Intent();
        // A null Bundle yields an empty Intent, so the extras lookups return null or their
        // defaults instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private void readArguments() {
        // Remote debugging of WebView contents is switched on only for a debuggable build; the
        // setting applies process-wide to every WebView.
        WebView.setWebContentsDebuggingEnabled(
                (AppGlobals.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        intent = buildIntent(getArguments());
        webUrl = intent.getStringExtra("KEY_WEB_URL");
        // The theme parameter is added once, here; URLs passed straight to loadUrl2 are loaded as
        // given.
        webUrl = appendDarkTheme(webUrl);
        webTitle = intent.getStringExtra("KEY_WEB_TITLE");
        // Bundle typed getters return null or the default on a type mismatch. So only one of these
        // two reads gets a value, depending on whether an int array or an int was stored.
        jsTypes = intent.getIntArrayExtra("KEY_WEB_JS_TYPE");
        jsType = intent.getIntExtra("KEY_WEB_JS_TYPE", -1);
        // Called even when no title was passed, in which case it receives null.
        onTitleChanged(webTitle);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void setupWebView() {
        // Goes through getWebView, so a subclass override supplies the view being configured.
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        webView.setLongClickable(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of images, scripts or other subresources are ignored; only a failed
                // main document switches to the error state.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadError = true;
                pageFinished = false;
                loading = false;
                showPlaceholderContent();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading = false;
                try {
                    // onPageFinished still fires after a main-frame error; loadError keeps
                    // pageFinished false for that load and is then reset for the next one.
                    if (!loadError) {
                        pageFinished = true;
                    }

                    showPlaceholderContent();
                    loadError = false;
                    // When offline, the network-error placeholder is shown and the title update is
                    // skipped; isViewInitialized guards against a view that is not ready yet.
                    if (!NetworkUtils.isConnected(AppGlobals.getContext())) {
                        if (isViewInitialized()) {
                            showPlaceholderLoading(getString(StringRes2.net_error_toast));
                        }
                        return;
                    }

                    // The page's own title is used only when no title came from the arguments.
                    if (!TextUtils.isEmpty(view.getTitle()) && TextUtils.isEmpty(webTitle)) {
                        onTitleChanged(view.getTitle());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The flag is set before the hook, so onPageStart overrides already see
                // isLoading() as true.
                loading = true;
                super.onPageStarted(view, url, favicon);
                onPageStart(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false, the default, lets the WebView load the URL itself; true stops
                // the load.
                return BaseWebFragment.this.shouldOverrideUrl(view, request.getUrl().toString());
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(webTitle)) {
                    onTitleChanged(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Example: progress 40 sets the bar to 40 and shows it; progress 100 fills it and
                // hides it.
                if (shouldShowProgress()) {
                    getProgressBar().setProgress(newProgress);
                    if (newProgress >= 100) {
                        DensityUtils.INSTANCE.setViewGone(getProgressBar());
                    } else {
                        showView(getProgressBar());
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells WebView the chooser is handled here. Under the platform
                // contract, the onFileChooser override is then responsible for answering
                // filePathCallback, with null to cancel.
                onFileChooser(webView, filePathCallback);
                return true;
            }
            //音视频权限处理
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Requested media resources are all granted only to pages with the same scheme,
                // host and port as webUrl; other origins get the default WebChromeClient handling,
                // which denies them.
                if (isWebUrlOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    super.onPermissionRequest(request);
                }
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Back is acted on; returning false leaves Back to the host
                // when there is no earlier page.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    // 是否是第一页
                    if (webView.canGoBack() && !isAtFirstPage()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript is enabled before the bridges are injected and before any URL is loaded.
        settings.setJavaScriptEnabled(true);
        // Stores the current epoch milliseconds in the argument intent; nothing in this class
        // reads it back.
        intent.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis());
        injectJsInterfaces(webView);
        // Removes any interface registered under that name, in addition to the bridges injected
        // above.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        settings.setAllowContentAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(false);
        WebViewUtils.appendUserAgentSuffix(settings);
        // An https page may not load http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Cookie acceptance is process-wide through the CookieManager singleton.
        CookieManager.getInstance().setAcceptCookie(true);
    }

    private boolean isWebUrlOrigin(Uri origin) {
        // A null origin or an empty page URL never counts as a match.
        if (origin == null || TextUtils.isEmpty(webUrl)) {
            return false;
        }
        Uri page = Uri.parse(webUrl);
        // Scheme and host compare case-insensitively. Uri.getPort returns -1 when no port is
        // written, so an address with an explicit ':443' and one without it do not match.
        return page.getHost() != null && page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(origin.getScheme())
                && page.getHost().equalsIgnoreCase(origin.getHost())
                && page.getPort() == origin.getPort();
    }

    public boolean checkUrlValid() {
        // Checks run in order: network, empty URL, scheme. The first two show a loading-style
        // placeholder; only a bad scheme shows the error placeholder.
        if (!NetworkUtils.isConnected(getContext())) {
            showPlaceholderLoading(getString(StringRes2.net_error_toast));
            return false;
        }

        if (TextUtils.isEmpty(webUrl)) {
            showPlaceholderLoading(getString(StringRes2.loading_url_empty));
            return false;
        }
        // A prefix test, so 'https' passes too, as does any string beginning with 'http'.
        if (!webUrl.startsWith("http")) {
            showPlaceholderError(getString(StringRes2.loading_url_error));
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        // Also run by the placeholder retry button, so a retry reloads webUrl through loadUrl2
        // from the start.
        showPlaceholderDefault();
        if (getWebView() != null)
            getWebView().setVisibility(View.VISIBLE);
        loadUrl2(webUrl);
    }

    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_base_web;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        webView = (WebView) findView(IdRes2.web_view);
        progressBar = (ProgressBar) findView(IdRes2.progress_bar);
        initRefresh();
        setNestedScrollingEnabled2(false);
        setLoadMoreEnabled(false);
        if (shouldShowProgress()) {
            showView(getProgressBar());
        } else {
            hideView(getProgressBar());
        }

        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
        // Runs last because it needs webView from findView above; readArguments has already
        // created intent, which setupWebView writes to.
        setupWebView();
    }


    public boolean isLoading() {
        return loading;
    }

    /**
     * 是否是第一页
     */
    protected boolean isAtFirstPage() {
        // Compares the oldest history entry with the current one. Example: for history A, B, A
        // with the last A current, the URLs match, so Back is not consumed even though canGoBack
        // is true.
        return TextUtils.equals(getWebView().copyBackForwardList().getItemAtIndex(0).getUrl(),
                getWebView().copyBackForwardList().getCurrentItem().getUrl());
    }

    /**
     * A subclass returning false hides the bar in initViews, skips progress updates and gets the
     * default placeholder on each page start instead.
     */
    protected boolean shouldShowProgress() {
        return true;
    }

    public boolean isPageLoaded() {
        return pageFinished;
    }

    public void loadUrl2(String value) {
        // webUrl is updated before validation, so the placeholder checks and isWebUrlOrigin use
        // the new address even when it is rejected.
        webUrl = value;
        if (!checkUrlValid()) {
            return;
        }
        getWebView().loadUrl(value);
    }

    protected void onPageStart(WebView view, String url, Bitmap favicon) {
        if (!shouldShowProgress()) {
            showPlaceholderDefault();
        }
    }

    protected void onFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback) {
    }

    protected boolean shouldOverrideUrl(WebView webView, String url) {
        return false;
    }

    protected void onTitleChanged(String title) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so webUrl, the title and the bridge codes are
        // set before the base fragment's creation logic runs.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewClicked(View view) {
    }

    @Override
    public void onDetach() {
        WebView wb = getWebView();
        if (wb != null) {
            // The WebView is taken out of its parent before destroy, since the platform requires a
            // WebView to be detached from the view hierarchy before it is destroyed.
            ViewParent parent = wb.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(wb);
                }
            }
            // Loading is stopped and JavaScript turned off before the view is destroyed.
            wb.stopLoading();
            wb.getSettings().setJavaScriptEnabled(false);
            wb.removeAllViews();
            wb.destroy();
        }
        // Only the bridge for code 204 is held in a field and gets onDestroy; other bridges are
        // not referenced after registration.
        if (anchorApplyJsInterface != null) {
            anchorApplyJsInterface.onDestroy();
        }
        super.onDetach();
    }
}
