package webview;

import android.webkit.WebView;

/** WebView lifecycle helper of the web pages. */
public final class WebViewHelper {
    private WebViewHelper() {}

    /** Resumes a paused page (timers, media) when its screen comes back. */
    public static void resume(WebView webView) {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }
}
