/*
 * A web page fragment built on BaseWebFragment that registers JavaScript bridge objects on its
 * WebView, sends some URLs to other apps, supplies an image picker for page file inputs and
 * reloads the page after a login event. onWebViewReady picks which bridges to install, and each
 * one goes through addJsInterface. A page file request stores the WebView callback in
 * onFileChooserOpened and starts a chooser with request code 1001. onActivityResult then hands the
 * chosen Uris back and clears the stored callback. initEvents subscribes to the login event with a
 * forever observer, and onDestroyView removes the same observer, so these two calls must stay
 * paired.
 */
package com.fenlelia.vip.baselib.web

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.fenlelia.vip.baselib.data.UserInfo
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.jsbridge2.MatchInteractProvider
import app.jsbridge2.PublicInterfaceProvider
import app.jsbridge3.PageBridge as AnchorApplyJsInterface
import app.jsbridge3.AppBridge as RegisterActivitiesJsInterface
import app.jsbridge3.TitleBridge as WalletJsInterface
import app.resources2.IdRes2
import app.resources2.LayoutRes2
import router.Router
import webview.WebViewHelper

open class WebNavFragment : BaseWebFragment() {

    private var singleFileCallback:ValueCallback<Uri>? = null
    /**
     * Holds the WebView's pending file request between onFileChooserOpened and the activity
     * result. It is nulled after delivery, so each request is answered once.
     */
    private var filePathCallback:ValueCallback<Array<Uri>>? = null
    /**
     * Kept as a field so that onDestroyView removes exactly the instance that initEvents
     * registered.
     */
    private val userLoginObserver = Observer<UserInfo> { reloadOnLogin(it) }

    companion object {}

    override fun initViews() {
        super.initViews()
    }

    /**
     * Missing arguments or a missing key both default to showing the right container.
     */
    override fun isRightContainerVisible(): Boolean {
        if (arguments != null) {
            return requireArguments().getBoolean("KEY_WEB_SHOW_RIGHT_VIEW", true)
        }
        return true
    }

    /**
     * Finishes the host activity only when the WebView can be found in the layout.
     */
    override fun onRightClicked() {
        if (webView != null)
            attachedActivity.finish()
    }

    /**
     * Steps back through the page history until the first entry, and finishes the activity there.
     * With no WebView it does nothing.
     */
    override fun closePage() {
        if (webView != null) {
            if (!isAtHistoryStart) {
                webView?.goBack()
            } else {
                attachedActivity.finish()
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    fun addJsInterface(jsType: Int?, webView: WebView?, intent: Intent?) {
        var videoJsInterface :Any? = null
        var funcName :String = ""
        when (jsType) {
            201 -> {
                val jsInterface = PublicInterfaceProvider().apply {
                    bind(context, webView, this@WebNavFragment)
                    videoJsInterface = this
                }
                funcName = jsInterface.name
            }
            202 -> {
                return
            }
            203 -> {
                return
            }
            204 -> {
                videoJsInterface = (Router.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation() as AnchorApplyJsInterface).apply {
                    attach(context, webView)
                }
                funcName = (videoJsInterface as AnchorApplyJsInterface).name
            }
            206 -> {
                videoJsInterface = (Router.getInstance().build("/USER/WalletJsInterface").navigation() as WalletJsInterface).apply {
                    attach(context, webView)
                }
                funcName = (videoJsInterface as WalletJsInterface).name
            }
            207 -> {
                videoJsInterface = (Router.getInstance().build("/LIVE/RegisterActivitiesJsInterface").navigation() as RegisterActivitiesJsInterface).apply {
                    attach(context, webView)
                }
                funcName = (videoJsInterface as RegisterActivitiesJsInterface).name
            }
            205 -> {
                videoJsInterface = MatchInteractProvider().apply {
                    attachWebView(context, webView)
                }
                funcName = (videoJsInterface as MatchInteractProvider).name
            }
            else -> {
                return
            }
        }
        // addJavascriptInterface exposes the object to the page's JavaScript as a global under
        // funcName.
        webView!!.addJavascriptInterface(videoJsInterface, funcName)

    }

    override val progressBar: ProgressBar? get() = findView(IdRes2.progress_bar) as ProgressBar?

    override val refreshLayout: SmartRefreshLayout? get() = findView(IdRes2.refresh_layout) as SmartRefreshLayout?

    @SuppressLint("AddJavascriptInterface")
    override fun onWebViewReady(intent: Intent?, webView: WebView?) {
        // Any exception is printed and swallowed. A failure partway through the jsTypes loop
        // therefore skips the remaining codes.
        try {
            val jsTypes = this.jsTypes//js实现的集合
            // A non-empty jsTypes list takes priority over jsType. A jsType of -1 selects the
            // default bridge, which also lets the page set this fragment's title.
            if (jsTypes != null && jsTypes.size > 0) {
                jsTypes.forEach {
                    addJsInterface(it,webView,intent)
                }
            } else {
                if (jsType != -1) {
                    addJsInterface(jsType,webView,intent)
                } else {
                    val jsInterface = PublicInterfaceProvider().apply {
                        setTitleCallback {
                            this@WebNavFragment.setTitleText(it)
                        }
                        bind(context, webView, this@WebNavFragment)
                    }
                    webView!!.addJavascriptInterface(jsInterface, jsInterface.name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val webView: WebView? get() = findView(IdRes2.web_view) as WebView?

    override fun getContentLayoutId(): Int = LayoutRes2.fragment_web_nav

    override fun initEvents() {
        super.initEvents()
        (findView(IdRes2.placeholder_view) as PlaceholderView?)?.let {
            // Retry switches the placeholder back to content before reloading the data.
            it.setPageErrorRetryListener {
                showPlaceholderContent()
                initData()
            }
        }
        // observeForever is not tied to the fragment lifecycle, so the removal in onDestroyView is
        // what stops callbacks after the view is gone.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).observeForever(userLoginObserver)
    }

    override fun onDestroyView() {
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).removeObserver(userLoginObserver)
        super.onDestroyView()
    }

    private fun reloadOnLogin(userInfo: UserInfo?) {
        // Reloads only for a non-null user while the WebView is present.
        if (userInfo != null && webView != null) {
            webView?.reload()
        }
    }

    override fun onFileChooserOpened(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>
    ) {
        this.filePathCallback=filePathCallback
        openFileChooser()
    }

    /**
     * CATEGORY_OPENABLE limits the results to content that can be opened as a stream. The type
     * restricts the picker to images. Request code 1001 must match the checks in
     * handleFileChooserResult and onActivityResult.
     */
    private fun openFileChooser() {
        var i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 1001)
    }

    @TargetApi(21)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        var results: Array<Uri>? = null;
        if (requestCode == 1001 && filePathCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    val dataString = intent.dataString
                    val clipData = intent.clipData
                    if (clipData != null) {
                        results = Array(clipData.itemCount, { i -> clipData.getItemAt(i).uri })
                    }
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (singleFileCallback == null && filePathCallback == null) return
            // This single Uri is used only on the singleFileCallback path. The multi-file path
            // rebuilds its own result from the intent.
            var result: Uri? = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            } else {
                singleFileCallback?.let {
                    it.onReceiveValue(result)
                    singleFileCallback = null
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        WebViewHelper.resume(webView)
    }

    /**
     * Returns true when the URL is handled here and false to leave it to the WebView's default
     * handling. A failed external launch is printed and still counts as handled.
     */
    override fun handleUrlOverride(webView: WebView?, url: String?): Boolean {
        if (webView == null || TextUtils.isEmpty(url)) {
            return false
        }
        var intent: Intent? = null
        // Payment-scheme URLs are opened through ACTION_VIEW by whichever app claims that scheme.
        return if (url!!.startsWith("weixin://wap/pay?")) {
            intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            true
        } else {
            // This check runs before the http branch, so a URL ending in .apk goes to an external
            // viewer even over http or https.
            if (url.endsWith(".apk")) {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                true
            } else {
                // Other http(s) URLs stay in this WebView. Any remaining scheme returns false.
                if (url.startsWith("http") || url.startsWith("https")) {
                    webView.loadUrl(url)
                    true
                } else {
                    false
                }
            }
        }
    }
}
