/*
 * Bridges a WebView page to native features: methods marked @JavascriptInterface let page script
 * read login data, follow or unfollow users, open native screens, save a base64 image and buy
 * content. Results of asynchronous calls go back to the page by running a named JavaScript
 * function through callJs. bind or attachWebView must run first, since they store the WebView,
 * Context and LifecycleOwner that callJs, follow, unFollow and the login listener need. Many
 * methods cast the stored Context to Activity or BaseActivity, so it must be one.
 */
package app.jsbridge2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.google.gson.Gson;
import com.fenlelia.vip.anchor.AnchorRecordBean;
import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.JsonUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.LiveVideoParams;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import user.UserInfoNavigator;

import app.util.NetworkUtils;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import router.Router;
import app.api3.BarrageApi;
import app.image2.FileUtils;
import app.link.MatchNavigator;
import app.state.AppGlobals;
import app.util.BannerJumpUtils;
import app.util.LoginNavigator;
import callback2.OwnerResultCallback;
import callback2.ResultCallback;
import constants.AppConstants;
import share.ShareUtils;

public class PublicInterfaceProvider implements IProvider {

    /**
     * Bound to the main looper so payAI can move toasts, reloads and loading changes onto the UI
     * thread, because JavascriptInterface methods run on a WebView background thread.
     */
    private Handler handler;
    private Context context;
    private Gson gson;
    private WebView webView;

    /**
     * Looked up through the router on the first follow or unFollow call, then reused.
     */
    private UserInfoNavigator infoService;
    /**
     * Receives titles from getAITitle; set through setTitleCallback and may stay null.
     */
    private TitleCallback titleCallback;
    private LifecycleOwner lifecycleOwner;
    /**
     * Holds the JavaScript function name given to login; when a login-success event arrives, that
     * function is called with "1".
     */
    private String isFocus;

    public PublicInterfaceProvider() {
        gson = new Gson();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void init(Context context) {
        this.context = context;
        getUserInfo();
        //监听用户登录成功
        if (lifecycleOwner != null) {
            // The observer is tied to lifecycleOwner, so it stops with that owner; each init call
            // made while an owner is set registers another observer.
            LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(lifecycleOwner, new Observer<UserInfo>() {
                @Override
                public void onChanged(UserInfo userInfo) {
                    // Only a page that earlier called login has a stored function to notify.
                    if (!TextUtils.isEmpty(isFocus))
                        callJs(isFocus, "1");
                }
            });
        }
    }

    /**
     * 是否已有存储权限
     * @param context
     * @return
     */
    private boolean hasStoragePermission(Context context) {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

        // True only when both read and write storage permissions are granted.
        return EasyPermissions.hasPermissions(context, perms);
    }

    /**
     * Implemented by the host screen to receive titles that the page sends through getAITitle.
     */
    public interface TitleCallback {
        void onTitle(String title);
    }

    /**
     * 处理结束
     *
     * @param callback  回调的函数名称
     * @param result    回调参数
     */
    private void callJs(String callback, String result) {
        // For callback "onDone" and result {"code":200} the URL becomes
        // javascript:onDone("{\"code\":200}"), so the page receives the whole result as one string
        // argument. Nothing runs when no WebView is attached or the name is empty.
        try {
            if (webView != null && !TextUtils.isEmpty(callback)) {
                // 参数转成 JS 字符串字面量，避免引号破坏脚本
                String url = "javascript:" + callback + "(" + JSONObject.quote(result) + ")";
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //返回数据格式
    private String buildResult(int code, String msg, String data) {
        // Builds the reply sent through callJs: the numeric code plus msg and data, each passed
        // through nullToEmpty first.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("code", code);
            jsonObject.putOpt("msg", ValueUtils.nullToEmpty(msg));
            jsonObject.putOpt("data", ValueUtils.nullToEmpty(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 保存图片到本地
     * @param base64
     */
    private void saveImage(String base64) {
        // Without both permissions nothing is saved; the user is asked for them with request code
        // 1204, and the page has to call again after they are granted.
        if (hasStoragePermission(context)) {
            try {
                if (context != null && !TextUtils.isEmpty(base64)) {
                    // Strips a data-URL prefix: for "data:image/png;base64,iVBOR" everything up to
                    // and including the first comma is dropped. With no comma, indexOf returns -1
                    // and substring(0) keeps the whole string.
                    Bitmap bitmap = decodeBase64Bitmap(base64.substring(base64.indexOf(",") + 1));
                    // Bytes that are not an image make decodeByteArray return null, so compress in
                    // saveBitmap throws a NullPointerException, which the catch below turns into
                    // the failure toast.
                    if (saveBitmap(context, bitmap)) {
                        ToastUtils.show("保存成功");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached on every failed path: no context, empty input, a decode error, or saveBitmap
            // returning false.
            ToastUtils.show("保存失败");
        } else {
            EasyPermissions.requestPermissions((Activity) context, "这个应用程序需要申请以下权限", 1204,
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80 into the images directory, in a file named after the
     * current time in milliseconds, then asks the media scanner to index it. Returns what compress
     * reported, or false on an IOException.
     */
    public static boolean saveBitmap(Context context, Bitmap bmp) {
        //在图片目录下创建文件对象用来保存图片
        String imagesDir = FileUtils.getImagesDir(context);
        String savePath = System.currentTimeMillis() + ".jpg";
        File file = new File(imagesDir, savePath);

        //输出流对象
        FileOutputStream outStream = null;
        boolean result;
        try {
            //创建目录
            if (!file.getParentFile().exists()) {
                // Parent directories are created first, because FileOutputStream cannot open a
                // file whose directory does not exist.
                file.getParentFile().mkdirs();
            }
            //文件不存在时手动创建文件
            if (!file.exists()) {
                file.createNewFile();
            }
            //初始化输出流
            outStream = new FileOutputStream(file);
            //写入磁盘
            result = bmp.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
            //刷新并关闭
            outStream.flush();
            // Closing before the scan broadcast lets the scanner see the finished file; the
            // finally block closes again, which FileOutputStream tolerates.
            outStream.close();
            Uri uri = Uri.fromFile(file);
            // ACTION_MEDIA_SCANNER_SCAN_FILE tells the media scanner to index this file so gallery
            // apps can list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (result)
            return true;
        return false;
    }

    public Bitmap decodeBase64Bitmap(String base64) {
        // Base64.decode throws IllegalArgumentException on malformed input, which the caller
        // saveImage catches.
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    public String getName() {
        return "publicInterfaceJs";
    }

    //返回用户id
    @JavascriptInterface
    public String getAPPUserId() {
        // Concatenation with an empty string turns the id into its string form for the page.
        return UserSession.getUserId()+"";
    }

    //关注
    @JavascriptInterface
    public void follow(String auid, final String callback) {
        // If the router returns null, or no lifecycleOwner has been bound, the call does nothing
        // and the page callback is never run.
        if (infoService == null)
            infoService = (UserInfoNavigator) Router.getInstance().build("/USER/info_http_api_provider").navigation();

        if (infoService != null && lifecycleOwner != null) {
            infoService.follow(auid, new OwnerResultCallback<String>(lifecycleOwner) {
                @Override
                public void onSuccess(String s) {
                    try {
                        // Success reports code 200 with the server's string as data; failure
                        // reports the server's error code and puts errorMsg into both msg and
                        // data.
                        String result = buildResult(200, "操作成功", s);
                        callJs(callback, result);
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    try {
                        String result = buildResult(errorCode, errorMsg, errorMsg);
                        callJs(callback, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    //取消关注
    @JavascriptInterface
    public void unFollow(String auid, final String callback) {
        // Same lookup and reply shape as follow, only calling unFollow on the service.
        if (infoService == null)
            infoService = (UserInfoNavigator) Router.getInstance().build("/USER/info_http_api_provider").navigation();

        if (infoService != null && lifecycleOwner != null) {
            infoService.unFollow(auid, new OwnerResultCallback<String>(lifecycleOwner) {
                @Override
                public void onSuccess(String s) {
                    try {
                        String result = buildResult(200, "操作成功", s);
                        callJs(callback, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    try {
                        String result = buildResult(errorCode, errorMsg, errorMsg);
                        callJs(callback, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }


    //返回用户信息
    @JavascriptInterface
    public String getUserInfo() {
        // With no stored user info only the token is put in; otherwise areaNo, phone, userId and
        // client_type are added, and an empty session token falls back to the one on UserInfo.
        // JSONObject.put with a null value leaves the key out, and "" is returned if building the
        // JSON throws.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            String token = UserSession.getToken();
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                jsonObject.put("areaNo", userInfo.getAreaNo());
                jsonObject.put("phone", UserSession.getPhoneNumber());
                jsonObject.put("userId", userInfo.getUid());
                jsonObject.put("client_type", "android");
                if (TextUtils.isEmpty(token))
                    token = userInfo.getToken();
            }
            jsonObject.put("token", token);
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 关闭当前页面并跳转主页对应页面
     * target: 0~4，其他值不指定页面
     */
    @JavascriptInterface
    public void toMainPage(int target) {
        // The current activity is finished before the tab event is posted. Target 3 maps to
        // TAB_YOU_LIAO; 0 to 4 each pick a tab, while any other value posts an empty action
        // string.
        try {
            if (context != null) {
                ((Activity) context).finish();
                String action = "";
                switch (target) {
                    case 1:
                        action = LoginNavigator.StringRes2.TAB_SECOND;
                        break;
                    case 2:
                        action = LoginNavigator.StringRes2.TAB_THIRD;
                        break;
                    case 3:
                        action = LoginNavigator.StringRes2.TAB_YOU_LIAO;
                        break;
                    case 4:
                        action = LoginNavigator.StringRes2.TAB_FIFTH;
                        break;
                    case 0:
                        action = LoginNavigator.StringRes2.TAB_FIRST;
                        break;
                }
                LoginNavigator.postTaskIntegralEvent(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳轉友聊
     */
    @JavascriptInterface
    public void goYouLiaoPage() {
        // Same as toMainPage(3): finishes this page and posts the TAB_YOU_LIAO action.
        toMainPage(3);
    }

    /**
     * 网页登录，登录成功后回调 callback
     *
     * @param callback 回调结果
     */
    @JavascriptInterface
    public void login(String callback) {
        try {
            // The function name is stored even when already logged in; in that case no login
            // screen opens and the function runs only on a later login-success event. Request code
            // 3000 returns the result to the hosting activity.
            isFocus = callback;
            if (!UserSession.isLoggedIn())
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation((Activity) context, 3000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转主播详情
     * anchorId 主播ID
     */
    @JavascriptInterface
    public void goLiveDetailPage(String anchorId) {
        try {
            Intent intent = new Intent();
            // The activity class name comes from the route config at run time; an unknown name
            // throws ClassNotFoundException, which is caught here. FLAG_ACTIVITY_NEW_TASK lets
            // startActivity work from a non-Activity Context.
            intent.setClass(context, Class.forName(AppGlobals.getApplication().getRouteConfig().getLiveDetailClassName()));
            LiveParams params = new LiveParams();
            params.setAnchorId(anchorId);
            intent.putExtra("params", params);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存base64图片
     */
    @JavascriptInterface
    public void goPreviewImage(String path) {
        saveImage(path);
    }

    /**
     * 根据配置跳转到指定模块
     */
    @JavascriptInterface
    public void goToModuleByBanner(String type, String parameter, String parameter2, String data, String remark) {
        try {
            // All five arguments go unchanged to BannerJumpUtils, which chooses the destination.
            BannerJumpUtils.jump((Activity) context, type, parameter, parameter2, data, remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据newsid跳转资讯详情页
     */
    @JavascriptInterface
    public void goToNewsDetailById(int type, String id) {
        try {
            String path = "";
            // Type 1 opens one news route and any other type opens the detail activity; both get
            // the same three extras.
            if (type == 1)
                path = "/INFORMATION/ARG";
            else
                path = "/INFORMATION/InformationDetailActivity";

            Router.getInstance().build(path)
                    .withString("NEWS_ID",id)
                    .withBoolean("NEWS_TYPE",true)
                    .withString("IS_REVIEW","2")
                    .navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享活动
     */
    @JavascriptInterface
    public void goToShare(String content) {
        try {
            ShareUtils.share(context, AppConstants.ACTIVITY_SHARE, "活动", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转直播回放页
     * anchorId 主播ID
     */
    @JavascriptInterface
    public void goPlaybackPage(String anchorId, String userId, String recordId, String recordItem) {
        try {
            String recordPlayUrl = "";
            if (!TextUtils.isEmpty(recordItem)) {
                // recordItem is JSON for a record address; its playable URL goes into the params,
                // and without recordItem the play URL stays empty. A parse failure throws and is
                // caught below, so nothing opens.
                AnchorRecordBean.RecordAddrBean recordAddrBean = JsonUtils.fromJson2(recordItem, AnchorRecordBean.RecordAddrBean.class);
                recordPlayUrl = recordAddrBean.getCanPlayUrl();
            }
            LiveVideoParams liveParams = new LiveVideoParams();
            liveParams.setAnchorId(anchorId);
            liveParams.setUserId(userId);
            liveParams.setPlayUrl(recordPlayUrl);
            liveParams.setRecordId(recordId);
            Router.getInstance().build("/LIVE/LiveVideoActivity")
                    .withSerializable("params", liveParams)
                    .navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 支付AI解读页面
     */
    @JavascriptInterface
    public void payAI(String id, String price) {
        // Needs the network up and both id and price set as whole numbers; a value such as "12.5"
        // makes parseInt throw, and the method returns with no toast and no loading shown.
        if (NetworkUtils.isNetworkAvailable(context) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(price)) {
            final int priceValue;
            final int idValue;
            try {
                priceValue = Integer.parseInt(price);
                idValue = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
            ((BaseActivity) context).showLoading();
            new BarrageApi().requestBarragePrice(
                    priceValue,
                    idValue,
                    new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // Posting to the main looper keeps the toast, the WebView reload and
                            // dismissing the loading indicator on the UI thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("购买成功");
                                    webView.reload();
                                    ((BaseActivity) context).dismissLoading();
                                }
                            });
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(msg);
                                    ((BaseActivity) context).dismissLoading();
                                    // Error code 31008 also opens the wallet screen, after the
                                    // toast.
                                    if (code == 31008) {
                                        Router.getInstance().build("/USER/WalletActivity").navigation(context);
                                    }
                                }
                            });
                        }
                    }
            );
        } else {
            // Also reached when id or price is empty, so that case shows the same network toast.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("网络不可用");
                }
            });
        }
    }


    /**
     * 获取aiTitle
     */
    @JavascriptInterface
    public void getAITitle(String title) {
        // Ignored when no TitleCallback is set; otherwise it runs on the WebView bridge thread
        // that invoked this method.
        if (titleCallback != null)
            titleCallback.onTitle(title);
    }

    /**
     * 退出当前页面
     */
    @JavascriptInterface
    public void finishPage() {
        try {
            // Needs an Activity Context; a different Context throws a ClassCastException, which
            // the catch below absorbs.
            if (context != null) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转下一个网页
     */
    @JavascriptInterface
    public void goNextWebActivity(String url) {
        try {
            // Opens with an empty title and 0 as the last argument, whereas startWebPage in
            // MatchInteractProvider passes the title and 3.
            WebActivity.startWeb(context, url, "", true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转赛事详情
     */
    @JavascriptInterface
    public void goMatchDetail(String matchId, String categoryType) {
        try {
            // Both ids must be non-empty; NumberUtils.parseInt then turns them into the integers
            // the match screen expects.
            if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(categoryType))
                return;

            MatchNavigator.launchMatchActivity(context, NumberUtils.parseInt(matchId), NumberUtils.parseInt(categoryType), "直播", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查看更多数据库
     */
    @JavascriptInterface
    public void goMatchDataBase(String lang) {
        try {
            if (TextUtils.isEmpty(lang))
                return;
            // lang is parsed into the integer sportType extra for the database screen.
            Router.getInstance().build("/SCORE/BZ")
                    .withInt("sportType", NumberUtils.parseInt(lang))
                    .navigation((Activity) context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查看单个数据库
     */
    @JavascriptInterface
    public void goMatchDataBaseDetail(int lang, String aaa, String code) {
        try {
            // The three arguments are wrapped unchanged in one serializable params object passed
            // to the detail route.
            Router.getInstance().build("/SCORE/AAA")
                    .withSerializable(
                            "params",
                            new DrameLixDetailParams(lang, aaa, code)
                    )
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Replaces any earlier callback; passing null stops getAITitle from forwarding titles.
     */
    public void setTitleCallback(TitleCallback titleCallback) {
        this.titleCallback = titleCallback;
    }

    /**
     * Stores the WebView used by callJs and by payAI's reload, then runs init, which registers the
     * login listener only if bind has already set the owner.
     */
    public void attachWebView(Context context, WebView webView) {
        this.webView = webView;
        init(context);
    }

    /**
     * Sets the owner before attachWebView so the init it runs can observe login success; calling
     * attachWebView alone leaves follow, unFollow and the login callback inactive.
     */
    public void bind(Context context, WebView webView, LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        attachWebView(context, webView);
    }
}
