/*
 * Lets a web page hosted by AnchorApplyWebActivity call into the app through JavaScript-callable
 * methods, registered under a route path. attach (or init) must run first to store the hosting
 * activity. Each page call first checks that the activity is non-null and not finishing, then
 * hands the work to an activity method. Most calls are posted with runOnUiThread, because
 * JavascriptInterface methods arrive on the WebView's bridge thread rather than the main thread.
 * onDestroy clears the stored references, and exceptions are printed and swallowed so a failure is
 * not passed back to the page's script.
 */
package app.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.main.anchor.activity.AnchorApplyWebActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.res.LayoutIds;

import app.jsbridge3.PageBridge;

import router.Router;

import org.json.JSONObject;

@Route(path = "/LIVE/AnchorApplyJsInterface")
public class AnchorApplyJsBridge implements PageBridge {

    /**
     * Holds the host only when init received an AnchorApplyWebActivity. It is null before attach
     * and after onDestroy, and every bridge method then does nothing.
     */
    private AnchorApplyWebActivity activity;
    private WebView webView;

    @Override
    public void init(Context activity) {
        // The cast throws ClassCastException for any other Context type; the catch leaves the
        // field as it was instead of failing the attach.
        try {
            if (activity != null) {
                this.activity = (AnchorApplyWebActivity) activity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attach(Context activity, WebView webView) {
        // attach reuses init so the cast and null check are in one place, then keeps the WebView
        // until onDestroy.
        init(activity);
        this.webView = webView;
    }

    @JavascriptInterface
    @Override
    public void showToastMsgShort(String msg) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // The toast must be shown on the main thread, so it is posted there from the
                // bridge thread; the loading, title and back calls below follow the same pattern.
                activity.runOnUiThread(() -> showShortToastOnUi(msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 短Toast
     */
    private void showShortToastOnUi(String msg) {
        activity.showShortToast(msg);
    }


    @JavascriptInterface
    @Override
    public void showToastMsgLong(String msg) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> showLongToastOnUi(msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 长Toast
     */
    private void showLongToastOnUi(String msg) {
        activity.showLongToast(msg);
    }

    @JavascriptInterface
    @Override
    public void showPageLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> showPageOnUi());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载
     */
    private void showPageOnUi() {
        // Shows the full-page placeholder loading, which is separate from the dialog loading
        // driven by showDialogLoading and hideDialogLoading.
        activity.showPlaceholderLoading();
    }


    @JavascriptInterface
    @Override
    public void hidePageLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> hidePageOnUi());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载
     */
    private void hidePageOnUi() {
        activity.hidePlaceholder();
    }


    @JavascriptInterface
    @Override
    public void showDialogLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> showDialogOnUi());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载
     */
    private void showDialogOnUi() {
        activity.showLoading();
    }


    @JavascriptInterface
    @Override
    public void hideDialogLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> hideDialogOnUi());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载
     */
    private void hideDialogOnUi() {
        activity.dismissLoading();
    }


    @JavascriptInterface
    @Override
    public void setPageTitle(String pageTitle) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> setPageTitleOnUi(pageTitle));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Title
     */
    private void setPageTitleOnUi(String pageTitle) {
        activity.setTitleText(pageTitle);
    }


    @JavascriptInterface
    @Override
    public void setOnBackPressed(String backCallback) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> setBackPressedOnUi(backCallback));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回操作
     */
    private void setBackPressedOnUi(String backCallback) {
        // Stores the script function name the activity keeps for back presses, passed through as
        // given, including null or empty.
        activity.setBackCallbackName(backCallback);
    }


    @JavascriptInterface
    @Override
    public void runCamera(String callback) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // This call is not posted to the UI thread; the activity method runs directly on
                // the bridge thread, and callback is passed through unchanged.
                activity.pickImageAfterMediaPermissions(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    @Override
    public void runAlbum(String callback) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // Album picking goes through the storage-permission variant, while runCamera uses
                // the media-permissions one.
                activity.pickImageAfterStoragePermission(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void login() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> navigateToLogin());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToLogin() {
        // Opens the login screen through the router with request code 3000, so the activity's
        // result handling can tell the return from login by that code.
        Router.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(activity, 3000);
    }

    @JavascriptInterface
    @Override
    public void back() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            // The state-change event sits outside the guard, so it is posted with true even when
            // the activity is null or already finishing.
            LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class).post(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void forward(String url) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // When the page gives no title, a default string resource becomes the title of the
                // new web screen.
                String title = ResourceUtils.getString(LayoutIds.default_title, ResourceUtils.getContext());
                // Opens a new WebActivity on top of this one, directly from the bridge thread,
                // unlike the UI calls above.
                WebActivity.startWeb(activity, url, title, true, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void forward(String url, String title) {
        try {
            if (activity != null && !activity.isFinishing()) {
                WebActivity.startWeb(activity, url, title, true, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    @Override
    public String getAnchorApplySaveParams() {
        try {
            // Builds a JSON string such as {"userId":..., "token":...} that goes straight back to
            // the calling script as the return value.
            JSONObject jsonObject = new JSONObject();
            String token = UserSession.getToken();
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                jsonObject.put("userId", userInfo.getUid());
                // The session token wins, and the user object's own token is used only when the
                // session one is null or empty.
                if (TextUtils.isEmpty(token)) {
                    token = userInfo.getToken();
                }
            }
            // With no user info only token is written, and org.json drops a key put with null, so
            // the result can be "{}".
            jsonObject.put("token", token);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any exception the page receives an empty string instead of JSON, so the script must
        // handle both forms.
        return "";
    }

    @Override
    public void onDestroy() {
        // Dropping both references lets the activity be collected, and turns any later page calls
        // into no-ops through the null checks.
        this.webView = null;
        if (activity != null) {
            this.activity = null;
        }
    }

    @Override
    public String getName() {
        return "anchorApplyJs";
    }
}
