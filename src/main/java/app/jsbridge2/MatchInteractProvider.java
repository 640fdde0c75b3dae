/*
 * Exposes two JavaScript-callable methods to a WebView page: one returns the app version code as a
 * string, and the other opens a new web page using the Context stored by init or attachWebView, so
 * one of those must run before startWebPage.
 */
package app.jsbridge2;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;

public class MatchInteractProvider implements IProvider {

    private Context context;

    @JavascriptInterface
    public String getVersionCode() {
        return String.valueOf(ResourceUtils.getVersionCode());
    }

    @JavascriptInterface
    public void startWebPage(String url, String title) {
        try {
            // The last two arguments are fixed here; goNextWebActivity in PublicInterfaceProvider
            // passes 0 instead of 3.
            WebActivity.startWeb(context, url, title, true, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the Context is kept; the WebView argument is not stored.
     */
    public void attachWebView(Context context, WebView webView) {
        init(context);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public String getName() {
        return "MatchInteract";
    }
}
