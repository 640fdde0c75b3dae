/*
 * JavaScript bridge that lets web page code set the title of the hosting `WWebActivity`, holding
 * that activity once `attach` or `init` has been called.
 */
package user;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.user.ui.account.activity.WWebActivity;

import app.jsbridge3.TitleBridge;

/**
 * js 桥
 */
@Route(path = "/USER/WalletJsInterface")
public class WalletJsInterface implements TitleBridge {
    private WWebActivity activity;

    @Override
    public void attach(Context context, WebView webView) {
        init(context);
    }

    /**
     * 可以保存 Activity 对象
     */
    @Override
    public void init(Context context) {
        try {
            // A context that is not a `WWebActivity` throws `ClassCastException`, which is caught,
            // leaving `activity` as it was.
            activity = (WWebActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showTitle(String t) {
        Activity current = this.activity;
        // Ignored when no activity is held or it is finishing, so a late call from the page does
        // not touch a closing screen.
        if (current == null || current.isFinishing()) return;
        activity.setTitleText(t);
    }

    @Override
    public String getName() {
        // The fixed name this bridge reports for itself.
        return "KJPaymentJs";
    }
}
