/*
 * A web page fragment that supplies the views and hooks its base class asks for. It finds the
 * progress bar, WebView, placeholder, background and refresh layout in its layout. It decides
 * which URLs the WebView loads itself and which go to another app, and binds JavaScript bridge
 * objects chosen by integer type codes. For page file inputs, the callback reported by the base
 * class is stored and a system image picker is started with request code 1001. onActivityResult
 * then hands the picked URIs to the stored callback and clears it, so each callback gets one
 * answer.
 */
package com.fenlelia.vip.baselib.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.baselib.utils.StatusBarHelper2;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.jsbridge2.MatchInteractProvider;
import app.jsbridge2.PublicInterfaceProvider;
import app.jsbridge3.AppBridge;
import app.jsbridge3.PageBridge;
import app.jsbridge3.TitleBridge;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class WebNavFragment2 extends BaseWebFragment {

    private SmartRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private WebView webView;
    private PlaceholderView placeholderView;
    private View backgroundView;
    /**
     * Shared by openImageChooser and onActivityResult to recognise the picker's result.
     */
    private final int fileChooserRequestCode = 1001;
    private ValueCallback<Uri> uploadMessage = null;
    /**
     * Set by onFileChooserOpened and reset to null once a result is delivered, so a later result
     * cannot reach an old callback.
     */
    private ValueCallback<Uri[]> uploadMessageArray = null;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    // 上传图片选择回调
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Does nothing for other request codes or when no array callback is pending.
        if (requestCode == fileChooserRequestCode && null != uploadMessageArray) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // With a multi-select result, every ClipData item becomes one array entry. For
                    // example, two picked images give a two-element array.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A non-null data string replaces any clip results with a one-element array
                    // holding that URI.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // results stays null when the picker was cancelled or returned no data, which tells
            // the page that nothing was picked.
            uploadMessageArray.onReceiveValue(results);
            uploadMessageArray = null;
        }
    }

    private void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Limits the picker to image MIME types.
        intent.setType("image/*");
        startActivityForResult(
                Intent.createChooser(intent, "Image Chooser"),
                fileChooserRequestCode
        );
    }

    @Override
    protected void onFileChooserOpened(WebView webView, ValueCallback<Uri[]> fileChooserParams) {
        // The callback is stored before the picker opens, so onActivityResult can find it when the
        // result arrives.
        uploadMessageArray = fileChooserParams;
        openImageChooser();
    }

    @Override
    protected boolean handleUrlOverride(WebView view, String url) {
        // A null view or an empty URL returns false without doing anything.
        if (view == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent;
        // URLs with this payment scheme are handed to whatever app handles ACTION_VIEW for them.
        if (url.startsWith("weixin://wap/pay?")) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
        } else if (url.endsWith(".apk")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        } else {
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }
        // A missing handler app is caught and printed, and the URL is still reported as handled.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @SuppressLint("JavascriptInterface")
    void addJsInterface(int jsType, WebView webView, Intent arg) {
        Object jsInterface;
        String interfaceName;
        if (jsType == 201) {
            jsInterface = new PublicInterfaceProvider();
            ((PublicInterfaceProvider) jsInterface).bind(context, webView, this);
            interfaceName = ((PublicInterfaceProvider) jsInterface).getName();
        } else if (jsType == 202) {
            return;
        } else if (jsType == 203) {
            return;
        } else if (jsType == 204) {//主播申请
            jsInterface = ARouter.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation();
            ((PageBridge) jsInterface).attach(context, webView);
            interfaceName = ((PageBridge) jsInterface).getName();
        } else if (jsType == 205) {
            jsInterface = new MatchInteractProvider();
            ((MatchInteractProvider) jsInterface).attachWebView(context, webView);
            interfaceName = ((MatchInteractProvider) jsInterface).getName();
        } else if (jsType == 206) {
            jsInterface = ARouter.getInstance().build("/USER/WalletJsInterface").navigation();
            ((TitleBridge) jsInterface).attach(context, webView);
            interfaceName = ((TitleBridge) jsInterface).getName();
        } else if (jsType == 207) {
            jsInterface = ARouter.getInstance().build("/LIVE/RegisterActivitiesJsInterface").navigation();
            ((AppBridge) jsInterface).attach(context, webView);
            interfaceName = ((AppBridge) jsInterface).getName();
        } else {
            return;
        }
        // The bridge is registered under the name it reports itself.
        webView.addJavascriptInterface(jsInterface, interfaceName);
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes2.fragment_web_nav2;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Retry switches back to the content view and reloads through initData.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderContent();
                initData();
            }
        });

    }

    @Override
    protected void initViews() {
        super.initViews();
        progressBar = (ProgressBar) findView(IdRes2.progress_bar);
        webView = (WebView) findView(IdRes2.web_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        backgroundView = findView(IdRes2.background_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);

        // The background becomes transparent and the status bar is switched to light mode only
        // when both the title and the divider are visible.
        if (null != backgroundView && isTitleVisible() && isDividerVisible()) {
            backgroundView.setBackgroundColor(Color.TRANSPARENT);
            StatusBarHelper2.INSTANCE.setStatusBarLightMode(getAttachedActivity(), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for other request codes are left to the superclass. Without a pending callback
        // there is nothing to answer.
        if (requestCode == fileChooserRequestCode) {
            if (null == uploadMessage && null == uploadMessageArray)
                return;
            // Single-URI result: null when the picker was cancelled or no intent came back,
            // otherwise the intent's data URI.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The array callback takes precedence, and its result is built by
            // handleFileChooserResult.
            if (uploadMessageArray != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same check as in initViews, run again on every resume so the status bar mode is
        // reapplied after returning to this screen.
        if (null != backgroundView && isTitleVisible() && isDividerVisible()) {
            backgroundView.setBackgroundColor(Color.TRANSPARENT);
            StatusBarHelper2.INSTANCE.setStatusBarLightMode(getAttachedActivity(), true);
        }
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void onWebViewReady(@Nullable Intent arg, WebView webView) {
        // An exception from any bridge is printed, and it also stops binding the remaining types
        // in the list.
        try {
            // A non-empty type array takes precedence over the single type, and a single type of
            // -1 means no bridge is bound.
            if (null != getJsTypes() && getJsTypes().length > 0) {
                for (int jsType : getJsTypes()) {
                    addJsInterface(jsType, webView, arg);
                }
            } else if (getJsType() != -1) {
                addJsInterface(getJsType(), webView, arg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These getters hand the views found in initViews to the base class, so they are null until
     * initViews has run.
     */
    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
