/*
 * Service contract, registered through ARouter's IProvider, for an object that a WebView page
 * calls into. Only the methods marked @JavascriptInterface are callable from the page's
 * JavaScript; attach and getName are for native code.
 */
package app.jsbridge3;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppBridge extends IProvider {
    void attach(Context context, WebView mView);

    String getName();

    @JavascriptInterface
    void saveImageBase64(String imageUrl);

    @JavascriptInterface
    void toCanWebGoBack(int isBackIntercept);

    @JavascriptInterface
    String toGetAppToken();

    @JavascriptInterface
    void toShareString(String objectArray);

    @JavascriptInterface
    void toLiveDetailsActivityOnChat(String anchorId);

    @JavascriptInterface
    void toLiveDetailsActivityOnLive(String anchorId);


}
