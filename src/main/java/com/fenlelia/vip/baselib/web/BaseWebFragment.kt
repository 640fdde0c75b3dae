/*
 * Hosts a WebView inside a navigation fragment. onCreate copies the fragment arguments (URL,
 * title, right-hand text, flags) into an Intent. onViewsReady configures the refresh layout and
 * the WebView, and initData starts the load. The WebViewClient and WebChromeClient callbacks share
 * the loadError, loadSuccess and pageFinished flags and use them to set the title, drive the
 * progress bar and show placeholders. Subclasses supply the views and can hook page start, page
 * finish, URL overrides, file choosing and WebView setup; onDetach destroys the WebView.
 */
package com.fenlelia.vip.baselib.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.gyf.immersionbar.ImmersionBar
import com.fenlelia.vip.baselib.base.fragment.BaseNavJavaFragment
import com.fenlelia.vip.baselib.utils.DisplayHelper
import com.fenlelia.vip.baselib.utils.WebViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.config3.SkinManager
import app.state.AppGlobals
import app.resources2.IdRes2
import app.resources2.StringRes2
import app.state2.StringUtils
import app.util.NetworkUtils

/**
 * WebView 页面基类
 */
abstract class BaseWebFragment : BaseNavJavaFragment() {
    /**
     * Address after the night-mode theme parameter is appended; initData loads it, getShareText
     * returns it and onPermissionRequest compares origins against it.
     */
    private var url: String? = null
    /**
     * When null or empty, onReceivedTitle may show the document title. Any other value except the
     * sentinel makes onPageFinished replace the title with the page's own title once loading ends.
     */
    private var pageTitle: String? =
        null //为 key_dynaic_web_title 时页面加载完成后不使用网页标题
    /**
     * Set in onPageFinished only when no main-frame error arrived since the previous finish.
     */
    private var loadSuccess = false
    /**
     * Raised by a main-frame error and cleared on every onPageFinished, so it covers one load.
     */
    private var loadError = false
    /**
     * False between onPageStarted and onPageFinished; together with loadSuccess it lets
     * onReceivedError ignore errors after a completed good load.
     */
    private var pageFinished = false
    private var rootView2: View? = null
    /**
     * Empty unless KEY_WEB_RIGHT_TEXT is given; an empty value also selects the night-mode script
     * that restyles span elements.
     */
    private var rightText2 = ""
    /**
     * Both jsTypes and jsType are read from the same KEY_WEB_JS_TYPE extra, one as an int array
     * and one as an int defaulting to -1.
     */
    var jsTypes: IntArray? = null
        private set
    var jsType = -1
        private set
    /**
     * Arguments copied in onCreate. isBackEnabled, isTitleVisible and initData read flags from it,
     * and setupWebView adds the load start time. Being lateinit, any read before onCreate throws.
     */
    private lateinit var mIntent: Intent
    /**
     * Activity window manager captured in parseArguments; full-screen video views are added to the
     * window directly instead of to the fragment layout.
     */
    private var windowManager: WindowManager? = null
    /**
     * Full-screen view currently shown by onShowCustomView, or null once it has been removed.
     */
    private var customView: View? = null
    /**
     * Wraps the Bundle so extras can be read with Intent's typed getters; a null bundle gives an
     * Intent with no extras, so every lookup returns its default.
     */
    private fun buildIntent(bundle: Bundle?): Intent {
        val intent = Intent()
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        return intent
    }

    /**
     * 夜间模式下为链接追加 theme=dark 参数
     */
    private fun appendThemeParam(s: String?): String {
        var result = s
        if (SkinManager.getInstance().isNightMode && result != null && !StringUtils.isNullOrEmpty(result)) {
            result = if (result.contains("?") == true) {
                "$result&theme=dark"
            } else {
                "$result?theme=dark"
            }
        }
        // A null link becomes an empty string, which checkUrlAvailable treats as missing.
        return result ?: ""
    }

    /**
     * 加载网络URL
     */
    open fun loadUrl3(s: String?) {
        // checkUrlAvailable inspects the url field, not s; when it fails it has already shown a
        // placeholder message and nothing loads.
        if (checkUrlAvailable() && !StringUtils.isNullOrEmpty(s)) {
            val webView = webView
            webView?.loadUrl(s!!)
        }
    }

    private fun parseArguments() {
        rootView2 = findView(IdRes2.webRootView)
        windowManager = activity?.windowManager
        // Remote debugging of web contents follows the app's debuggable flag; the setting applies
        // process-wide, not just to this WebView.
        WebView.setWebContentsDebuggingEnabled(
            (AppGlobals.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        mIntent = buildIntent(arguments).also {
            url = appendThemeParam(it.getStringExtra("KEY_WEB_URL"))
            pageTitle = it.getStringExtra("KEY_WEB_TITLE")
            if (it.hasExtra("KEY_WEB_RIGHT_TEXT")) {
                // The extra is read only when present, and a null value also leaves the empty
                // default unchanged.
                it.getStringExtra("KEY_WEB_RIGHT_TEXT")?.let { text -> rightText2 = text }
            }
            jsTypes = it.getIntArrayExtra("KEY_WEB_JS_TYPE")
            jsType = it.getIntExtra("KEY_WEB_JS_TYPE", -1)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = webView
        // All configuration is skipped when the subclass provides no WebView.
        if (webView != null) {
            webView.isLongClickable = true
            webView.overScrollMode = WebView.OVER_SCROLL_NEVER
            webView.isVerticalScrollBarEnabled = false
            if (SkinManager.getInstance().isNightMode) {
                webView.setBackgroundColor(Color.parseColor("#002D2E30"))
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    if (pageTitle != null && pageTitle != "key_dynaic_web_title") {
                        val title = view?.title ?: ""
                        setTitleText(title)
                    }
                    // A load counts as successful only if no main-frame error arrived since the
                    // last finish; clearing loadError afterwards lets the next navigation start
                    // fresh.
                    if (!loadError) {
                        loadSuccess = true
                    }
                    loadError = false
                    pageFinished = true
                    // Runs after every finished page, including failed ones.
                    injectPageStyle(view, url)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    // Sub-resource failures are ignored; a null request is treated as a main-frame
                    // error, because null == false is false.
                    if (request?.isForMainFrame == false) return
                    loadError = true
                    // An error after a completed successful load leaves the content alone.
                    // Otherwise the failure placeholder appears only when the device is offline.
                    if (!(pageFinished && loadSuccess)) {
                        loadSuccess = false
                        if (!NetworkUtils.isNetworkAvailable()) {
                            showPlaceholderLoading(getString(StringRes2.pageLoadFailed))
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {//处理拨打电话url跳转
                    // tel:, sms: and mailto: links open in another app via ACTION_VIEW. Every
                    // other URL goes to handleUrlOverride, whose default of false lets the WebView
                    // load it.
                    val url = request?.url?.toString()
                    val handleCall = (url != null) && (url.startsWith("tel:")
                            || url.startsWith("sms:")
                            || url.startsWith("mailto:"))
                    if (!handleCall) return handleUrlOverride(view, request?.url?.toString())
                    // If no app can take the link, the exception is swallowed and true is still
                    // returned, so the WebView never tries to load it.
                    try {
                        activity?.startActivity(Intent(Intent.ACTION_VIEW).also {
                            it.data = Uri.parse(url)
                        })
                    } catch (exception: ActivityNotFoundException) {
                        // skip
                    }
                    return true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // The subclass hook runs before pageFinished is cleared, so it still sees the
                    // previous page's state.
                    onPageStartedExtra(view, url, favicon)
                    pageFinished = false
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // When isProgressEnabled is false the bar is never touched. Otherwise 100 or
                    // more hides it and any lower value shows it.
                    if (isProgressEnabled) {
                        progressBar?.progress = newProgress
                        if (newProgress >= 100) {
                            DisplayHelper.hideProgress(progressBar)
                        } else {
                            DisplayHelper.setVisible(progressBar, true)
                        }
                    }
                }

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    super.onShowCustomView(view, callback)
                    // The view is added as an application-type window with default layout params,
                    // then given immersive flags. If a navigation bar exists, its height becomes
                    // bottom padding.
                    windowManager?.addView(view, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION))
                    view?.let { setFullScreenFlags(it) }
                    customView = view
                    if (ImmersionBar.hasNavigationBar(attachedActivity)) {
                        val barHeight = ImmersionBar.getNavigationBarHeight(attachedActivity)
                        customView?.setPadding(-1, -1, -1, barHeight)
                    }
                }

                override fun onHideCustomView() {
                    // Removes the view stored by onShowCustomView; clearing customView keeps
                    // closePage from removing it a second time.
                    windowManager?.removeViewImmediate(customView)
                    customView = null
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Sets the title only when no title came from the arguments; an empty reported
                    // title changes nothing.
                    if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(
                            pageTitle)
                    ) {
                        setTitleText(title)
                    }
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    // Only the loaded page's own origin is granted camera or microphone access.
                    val page = Uri.parse(url ?: "")
                    val origin = request.origin
                    if (page.host != null && page.scheme.equals(origin?.scheme, true)
                        && page.host.equals(origin?.host, true) && page.port == origin?.port
                    ) request.grant(request.resources) else request.deny()
                }

                // Always reports the request as taken; the default onFileChooserOpened does
                // nothing with filePathCallback.
                override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                    // 处理文件上传请求
                    onFileChooserOpened(webView, filePathCallback)
                    // 通知 WebView 我们已经处理了文件上传请求
                    return true
                }
            }
            // Back goes back in WebView history only if it can go back, isAtHistoryStart is false
            // and isBackEnabled allows it. Otherwise returning false passes the key on.
            webView.setOnKeyListener { _, keyCode, event ->
                if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                    if (!isAtHistoryStart && isBackEnabled) {
                        webView.goBack() // 返回上一页面
                        return@setOnKeyListener true
                    }
                }
                false
            } //覆写back键
            val settings = webView.settings
            settings.javaScriptEnabled = true
            webView.removeJavascriptInterface("searchBoxJavaBridge_")
            //记录开始加载链接的时间
            mIntent.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis())
            // onWebViewReady runs after the clients and JavaScript are set but before the settings
            // below, so anything a subclass sets for those settings is overwritten.
            onWebViewReady(mIntent, webView)
            settings.allowContentAccess = true
            settings.loadsImagesAutomatically = true
            settings.useWideViewPort = true //设置webview推荐使用的窗口,使html界面自适应屏幕
            settings.loadWithOverviewMode = false
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.setSupportZoom(true)
            settings.setSupportMultipleWindows(false)
            WebViewUtils.appendUserAgentSuffix(settings)
            // Pages loaded over HTTPS cannot load HTTP sub-resources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
        }
    }

    /**
     * Read fresh on each access; every use in this class tolerates null.
     */
    abstract val webView: WebView?
    abstract val progressBar: ProgressBar?
    abstract val refreshLayout: SmartRefreshLayout?

    /**
     * 是否展示Progress
     */
    protected open val isProgressEnabled: Boolean
        get() = true

    /**
     * 是否允许网页内返回上一页
     */
    protected open val isBackEnabled: Boolean
        get() = mIntent.getBooleanExtra("KEY_WEB_BACK", true)

    /**
     * 历史记录是否为起始
     */
    protected open val isAtHistoryStart: Boolean
        get() {
            // Compares URLs, not positions: if the current entry's URL equals the first entry's,
            // back navigation is refused even with deeper history.
            val firstUrl = webView?.copyBackForwardList()?.getItemAtIndex(0)?.url
            val currentUrl = webView?.copyBackForwardList()?.currentItem?.url
            return firstUrl == currentUrl
        }
    protected open fun onFileChooserOpened(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
    ) {}

    /**
     * 页面开始加载时的额外操作
     * 如果需要额外的操作 可重写此函数
     * @param view
     * @param url
     * @param favicon
     */
    protected open fun onPageStartedExtra(view: WebView?, url: String?, favicon: Bitmap?) {
        // With the progress bar disabled, a default placeholder covers the page while it loads;
        // injectPageStyle later shows the content.
        if (!isProgressEnabled) {
            showPlaceholderDefault()
        }
    }

    /**
     * 进入页面后动态注入样式
     * @param webView
     * @param url
     */
    protected open fun injectPageStyle(webView: WebView?, url: String?) {
        // The hardware layer is set on the fragment's own WebView, while the scripts below run on
        // the view passed in.
        this.webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        showPlaceholderContent()
        // In night mode, body, h1 and h2 become transparent with white text, and table cells get a
        // white border. Span elements are restyled only when there is no right-hand text.
        if (SkinManager.getInstance().isNightMode) {
            //webView适配黑色主题
            if (TextUtils.isEmpty(rightText2)) {
                webView?.evaluateJavascript(
                    "javascript:document.body.style.background='transparent';document.body.style.color='#FFFFFF';var spans = document.getElementsByTagName('span');for(var i=0;i<spans.length;i++){ spans[i].style.background='transparent';spans[i].style.color='#FFFFFF';}var h1s = document.getElementsByTagName('h1');for(var i=0;i<h1s.length;i++){ h1s[i].style.background='transparent';h1s[i].style.color='#FFFFFF';}var h2s = document.getElementsByTagName('h2');for(var i=0;i<h2s.length;i++){ h2s[i].style.background='transparent';h2s[i].style.color='#FFFFFF';}var tds = document.getElementsByTagName('td');for(var k=0;k<tds.length;k++){ tds[k].style ='border:solid white 1.0pt;'; }"
                ) { }
            } else {
                webView?.evaluateJavascript(
                    "javascript:document.body.style.background='transparent';document.body.style.color='#FFFFFF';var h1s = document.getElementsByTagName('h1');for(var i=0;i<h1s.length;i++){ h1s[i].style.background='transparent';h1s[i].style.color='#FFFFFF';}var h2s = document.getElementsByTagName('h2');for(var i=0;i<h2s.length;i++){ h2s[i].style.background='transparent';h2s[i].style.color='#FFFFFF';}var tds = document.getElementsByTagName('td');for(var k=0;k<tds.length;k++){ tds[k].style ='border:solid white 1.0pt;'; }"
                ) { }
            }
        }
    }

    /**
     * 全屏显示自定义视图
     */
    private fun setFullScreenFlags(view: View) {
        // Hides the status and navigation bars and dims system UI while keeping the layout stable.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    override fun getRightText(): String {
        return rightText2
    }

    override fun getShareText(): String? {
        return url
    }

    /**
     * Locks the refresh layout into a mode with no load-more, nested scroll or bounce, then
     * configures the WebView.
     */
    override fun onViewsReady() {
        DisplayHelper.setProgressEnabled(progressBar, isProgressEnabled)
        refreshLayout?.setEnablePureScrollMode(false)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableNestedScroll(false)
        refreshLayout?.setEnableOverScrollBounce(false)
        refreshLayout?.setEnableLoadMore(false)
        setupWebView()
    }

    /**
     * Changes only the stored address used by later loadUrl3(url) calls, sharing and permission
     * checks; it neither loads nor adds the theme parameter.
     */
    protected open fun setUrl(url: String) {
        this.url = url
    }

    protected open fun handleUrlOverride(webView: WebView?, url: String?): Boolean {
        return false
    }

    override fun isTitleVisible(): Boolean {
        // The same KEY_WEB_SHOW_BACK flag also decides in initData whether rootView2 is shown.
        return mIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)
    }

    override fun closePage() {
        // A full-screen view lives in the window, not the fragment layout, so it is removed before
        // the activity finishes.
        customView?.let {
            windowManager?.removeViewImmediate(it)
            customView = null
        }
        attachedActivity.finish()
    }

    override fun initData() {
        // Loads the stored url, or shows a placeholder if checkUrlAvailable refuses; the title
        // from the arguments is applied as-is, even when null.
        loadUrl3(url)
        setTitleText(pageTitle)
        if (!mIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)) {
            applyClickEffect(rootView2, true)
            showView(rootView2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are parsed before super.onCreate, so mIntent and url exist for any base-class
        // code that runs there.
        parseArguments()
        super.onCreate(savedInstanceState)
    }

    override fun onDetach() {
        // The WebView is detached from its parent first, since WebView.destroy expects a view
        // outside the hierarchy, then stopped, stripped of JavaScript and child views, and
        // destroyed.
        val webView = webView
        val viewParent = webView?.parent
        if (viewParent != null) {
            val mWebViewContainer = viewParent as ViewGroup
            mWebViewContainer.removeView(webView)
        }
        webView?.stopLoading()
        webView?.settings?.javaScriptEnabled = false
        webView?.removeAllViews()
        webView?.destroy()
        super.onDetach()
    }


    @SuppressLint("ObsoleteSdkInt")
    override fun onPause() {
        // pauseTimers pauses JavaScript timers and layout for every WebView in the process, not
        // only this one; onResume resumes them.
        webView?.let {
            it.pauseTimers()
        }
        super.onPause()
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onResume() {
        super.onResume()
        webView?.let {
            it.resumeTimers()
        }

    }

    /**
     * The intent carries the arguments plus KEY_WEB_LOAD_URL_TIME.
     */
    protected open fun onWebViewReady(intent: Intent?, webView: WebView?) {}

    /**
     * 检查是否加载链接
     */
    protected fun checkUrlAvailable(): Boolean {
        // Network state is checked before the URL. Offline shows the network message and an empty
        // url shows the empty-URL message; both show a placeholder and return false.
        var strId = StringRes2.networkUnavailable
        if (!NetworkUtils.isNetworkAvailable()) {
            strId = StringRes2.networkUnavailable
        } else if (TextUtils.isEmpty(url)) {
            strId = StringRes2.urlEmpty
        } else {
            return true
        }
        showPlaceholderLoading(getString(strId))
        return false
    }
}
