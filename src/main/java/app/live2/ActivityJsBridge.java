/*
 * Exposes a set of native callbacks to the JavaScript of a promotion web page under the name
 * android_Js, so the page can read the login token, close itself, share, open live rooms and save
 * images. attach and init take the hosting context. Every page action goes through the hosting
 * PromotionWebActivity, and only while that activity exists and is not finishing. If the context
 * is not that activity, those calls quietly do nothing.
 */
package app.live2;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.main.ui.activity.PromotionWebActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.jsbridge3.AppBridge;

/**
 * 活动页JS本地SDK桥
 */
@Route(path = "/LIVE/RegisterActivitiesJsInterface")
public class ActivityJsBridge implements AppBridge {

  private PromotionWebActivity activity;
  private WebView webView;

  @Override
  public void attach(Context context, WebView callback) {
    init(context);
    this.webView = callback;
  }

  @Override
  public String getName() {
    return "android_Js";
  }

  @Override
  public void init(Context context) {
    try {
      // A context of another type throws ClassCastException here, which is caught, so activity
      // keeps its previous value (null on first use).
      activity = (PromotionWebActivity) context;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 登录+Token
   */
  @Override
  @JavascriptInterface
  public String toGetAppToken() {
    // Starts as the empty string, so the page gets "" if the session lookup throws before any
    // value is assigned.
    String token = "";
    try {
      token = UserSession.getChatToken();
      UserInfo userInfo = UserSession.getUserInfo();
      if (userInfo != null) {
        // The chat token wins whenever it is non-empty; the user's own token is only a fallback.
        // Example: chat token "" and user token "abc" returns "abc". With no user info, whatever
        // getChatToken returned, even null, is passed through.
        if (TextUtils.isEmpty(token)) {
          token = userInfo.getToken();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return token;
  }

  /**
   * 返回上一页条件
   *
   * @param state 返回上一页条件
   */
  @Override
  @JavascriptInterface
  public void toCanWebGoBack(int state) {
    // Only state 0 closes the page; any other value is ignored.
    if (state == 0) {
      if (activity != null && !activity.isFinishing()) {
        // Posted before finish() so observers of this key learn the page is closing with a true
        // result.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);

        activity.finish();
      }
    }
  }

  /**
   * 分享活动+活动ID
   *
   * @param activitiesCd 待分享的活动ID
   */
  @Override
  @JavascriptInterface
  public void toShareString(String activitiesCd) {
    if (activity != null && !activity.isFinishing()) {
      activity.copyLink(activitiesCd);
    }
  }

  /**
   * 带聊天室进入直播间（开启聊天室）+房间UID
   *
   * @param roomUid 待前往的房间号
   */
  @Override
  @JavascriptInterface
  public void toLiveDetailsActivityOnChat(String roomUid) {
    if (activity != null && !activity.isFinishing()) {
      activity.enterLiveRoom(roomUid);
    }

  }

  /**
   * 带直播流进入直播间（开启直播流）+房间UID
   *
   * @param roomUid 待前往的房间号
   */
  @Override
  @JavascriptInterface
  public void toLiveDetailsActivityOnLive(String roomUid) {
    if (activity != null && !activity.isFinishing()) {
      activity.enterAnchorLiveRoom(roomUid);
    }
  }

  /**
   * 保存图片 base64
   */
  @Override
  @JavascriptInterface
  public void saveImageBase64(String base64) {
    // Null or empty image data is dropped before the activity is touched.
    if (TextUtils.isEmpty(base64)) {
      return;
    }
    if (activity != null && !activity.isFinishing()) {
      activity.saveImage(base64);
    }
  }

}
