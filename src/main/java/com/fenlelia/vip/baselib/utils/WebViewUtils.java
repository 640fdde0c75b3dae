/*
 * Appends a fixed marker token to a WebView's user agent string.
 */
package com.fenlelia.vip.baselib.utils;

import android.webkit.WebSettings;

public class WebViewUtils {

    public static void appendUserAgentSuffix(WebSettings webSettings) {
        if (webSettings != null) {
            String userAgent = webSettings.getUserAgentString();
            // The contains check keeps repeated calls on the same settings from appending the
            // marker twice. Null settings or a null agent are left untouched.
            if (userAgent != null && !userAgent.contains("DQAndroidBrowser")) {
                userAgent = userAgent + "; " + "DQAndroidBrowser";
                webSettings.setUserAgentString(userAgent);
            }
        }
    }
}
