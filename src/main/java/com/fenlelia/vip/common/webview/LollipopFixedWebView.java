/*
 * WebView subclass whose constructors all pass the context through wrapContext. That method
 * returns the context unchanged, so the view behaves as a plain WebView.
 */
package com.fenlelia.vip.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(wrapContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(wrapContext(context), attrs, defStyle);
    }

    public static Context wrapContext(Context context) {
        return context;
    }
}
