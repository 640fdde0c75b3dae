package webhelper;

import android.webkit.WebView;

/** After a screen opened from a web page returns OK, the page loads again to show the new state. */
public final class WebResultHelper {
    private WebResultHelper() {}

    public static void handleResult(WebView webView) {
        if (webView != null) webView.reload();
    }
}
