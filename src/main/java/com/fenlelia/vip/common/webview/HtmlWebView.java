/*
 * Loads the article's HTML with a script appended that numbers its img tags in document order and
 * calls a JavaScript bridge on a tap; the bridge looks the index up in the picture list that
 * setDocHtml stored. The WebViewClient cancels every link navigation and hands it to the listener.
 */
package com.fenlelia.vip.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import app.webimage.ClickSource;
import app.webimage.ElementClickListener;

/**
 * Shows an article's HTML body. A tap on a picture reports type 2 with the article's pictures and
 * the picture's index; a tap on a link reports type 1 with the link instead of opening it here.
 */
public class HtmlWebView extends WebView {
    /**
     * The index passed is the img tag's position in the page, so it matches the pictures list only
     * when that list is in the same order.
     */
    private static final String PICTURE_SCRIPT = "<script>(function(){var imgs=document.getElementsByTagName('img');"
            + "for(var i=0;i<imgs.length;i++){(function(n){imgs[n].onclick=function(){HtmlWebViewBridge.onPicture(n);};})(i);}})();</script>";

    private ElementClickListener listener;
    private List<String> pictures = new ArrayList<>();

    public HtmlWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public HtmlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The name must match the one the script calls.
        addJavascriptInterface(new Bridge(), "HtmlWebViewBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (listener != null) {
                    listener.onElementClick(request.getUrl().toString(), 1, 0, null);
                }
                // Cancels every navigation, with or without a listener.
                return true;
            }
        });
    }

    public void setOnElementClick(ElementClickListener listener) {
        this.listener = listener;
    }

    public void setDocHtml(ClickSource source) {
        if (source == null) {
            return;
        }
        // A null list becomes empty, so picture taps then report nothing.
        pictures = source.getImages() == null ? new ArrayList<>() : source.getImages();
        String html = source.getHtml() == null ? "" : source.getHtml();
        loadDataWithBaseURL(null, html + PICTURE_SCRIPT, "text/html", "utf-8", null);
    }

    public void release() {
        listener = null;
        stopLoading();
        destroy();
    }

    private class Bridge {
        @JavascriptInterface
        public void onPicture(final int index) {
            // Bridge calls arrive on a WebView background thread; post moves the lookup to the UI
            // thread.
            post(() -> {
                // A tap on a picture beyond the list, say index 5 of a 3-item list, is dropped.
                if (listener != null && index < pictures.size()) {
                    listener.onElementClick(pictures.get(index), 2, index, pictures);
                }
            });
        }
    }
}
