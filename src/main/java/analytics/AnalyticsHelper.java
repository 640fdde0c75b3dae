/*
 * Sends app analytics through the Umeng SDK. preInit and initAnalytics pick the same app key and
 * channel for the current environment. The log methods then each build an attribute map and send
 * it with MobclickAgent.onEventObject, under the event names "eventClick", "eventPage" or
 * "register". Every method reads the logged-in user from UserSession when it runs, so a user_uid
 * attribute appears only while a user is signed in. profileSignIn and profileSignOff bind the
 * SDK's account to that user's uid and then release it.
 */
package analytics;

import android.content.Context;
import android.text.TextUtils;

import app.common2.DeviceIdHook;
import app.state.AppGlobals;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.manager.UserSession;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

    /**
     * Records a click under "eventClick". A page id that is empty or "0" counts as missing, and
     * the match id and sport flag are used in its place. If both ids are missing, the event
     * carries no location key, only the element id, the element name and the user.
     */
    public static void logClick(
            Context context,
            String pg_id,
            String matchId,
            int use_sport_flag, String clickfunc_id, String clickfunc_name
    ) {

        Map<String, Object> mapAttr = new HashMap<String, Object>();


        /*
        元素点击的埋点参数： 在点击元素的时候记录的参数
        clickfunc_id	点击的元素ID	点击的功能元素ID,在UI原型中填写的ID，如：Live0001，表示：Live模块的第一个功能元素
        clickfunc_name	点击的元素名称	点击的功能元素名称，如：返回按钮、某断言的名称
        pg_id	页面ID	被点击元素所在的页面ID，所有功能页面元素都属于一个具体的页面，用于做归类，比如：页面是直播列表页，具体id由产品指定
        */
        if (TextUtils.isEmpty(pg_id) || pg_id.equals("0")) {
            // 如果 pg_id 为空或者为 "0"，则使用 matchId
            if (!TextUtils.isEmpty(matchId) && !matchId.equals("0")) {
                // The sport flag is folded into the value, so pg_id "0", matchId "123" and flag 1
                // give match_id "123,sportType:1".
                String str2 = matchId + ",sportType:" + use_sport_flag;
                mapAttr.put("match_id", str2);
            }
        } else {
            // 否则使用 pg_id
            mapAttr.put("pg_id", pg_id);
        }


        mapAttr.put("clickfunc_id", clickfunc_id);
        mapAttr.put("clickfunc_name", clickfunc_name);
        UserInfo userInfo = UserSession.getUserInfo();

        // Without a logged-in user the event is still sent, just without user_uid.
        if (userInfo != null) {
            mapAttr.put("user_uid", "用户id:" + userInfo.getUid());
        }
        MobclickAgent.onEventObject(context, "eventClick", mapAttr);
    }
    /*固定入参：

参数名称	取值	说明
   clickfunc_id	点击的元素ID     	点击的元素的ID,在UI原型中填写的ID，如：Live0001，表示：Live模块的直播间关注按钮
   clickfunc_name	点击的元素名称	点击的元素名称，如：红色预测按钮
   status	运行状态	程序运行的状态：如：login_status、success、fail、lock等
   user_uid	用户id	用户id

*/

    public static void logClickStatus(
            Context context,
            String clickfunc_id,
            String clickfunc_name,
            String status, int sportType

    ) {
        // Same event name as logClick but with no page or match key, so the two are told apart
        // only by their attributes.
        Map<String, Object> mapAttr = new HashMap<String, Object>();
        mapAttr.put("clickfunc_id", clickfunc_id);
        mapAttr.put("clickfunc_name", clickfunc_name);
        // status is stored twice: here combined with the sport type ("success" and 2 give
        // "success:2"), and raw under "msg".
        mapAttr.put("status", status + ":" + sportType);
        mapAttr.put("msg", status);

        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            mapAttr.put("user_uid", "用户id:" + userInfo.getUid());
        }

        MobclickAgent.onEventObject(context, "eventClick", mapAttr);
    }

    /**
     * The environment checks run in the order test, beta, release, and anything else falls to
     * "dev". Only the release branch reports the build's real channel. The device id hook runs
     * before UMConfigure.init.
     */
    public static void initAnalytics() {
        DeviceIdHook.hookDeviceId(AppGlobals.getContext());
        String channel = ResourceUtils.getChannel();

        if (EnvConfig.isTest()) {
            UMConfigure.init(AppGlobals.getContext(), "YOUR_UMENG_DEBUG_APP_KEY", "test", UMConfigure.DEVICE_TYPE_PHONE, "");
        } else if (EnvConfig.isBeta()) {
            UMConfigure.init(AppGlobals.getContext(), "YOUR_UMENG_DEBUG_APP_KEY", "beta", UMConfigure.DEVICE_TYPE_PHONE, "");
        } else if (EnvConfig.isRelease()) {
            UMConfigure.init(AppGlobals.getContext(), "YOUR_UMENG_RELEASE_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        } else {
            UMConfigure.init(AppGlobals.getContext(), "YOUR_UMENG_DEBUG_APP_KEY", "dev", UMConfigure.DEVICE_TYPE_PHONE, "");
        }


        enableLog(EnvConfig.isEnabled());
        // AUTO lets the SDK record Activity page views by itself. This is separate from the
        // eventPage events sent by logPageView and logPageName.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Returns silently when there is no user or no uid. Otherwise it signs in with the uid in
     * decimal text.
     */
    public static void profileSignIn() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            return;
        }
        Long uid = userInfo.getUid();
        if (uid == null) {
            return;
        }
        MobclickAgent.onProfileSignIn(String.valueOf(uid));
    }

    public static void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * type must not be null, because type.equals runs on it. A missing designId (empty or "0") is
     * accepted only for "login". An unknown type leaves both labels empty, so pg_name is "".
     */
    public static void logPageView(Context context, String designId, int sportType, String type) {
        if (TextUtils.isEmpty(designId) || designId.equals("0")) {
            if (!type.equals("login")) {
                return; // designId 为空或为 "0" 且不是登录页时直接返回
            }
        }
        Map<String, Object> mapAttr = new HashMap<String, Object>();
        String str = "";
        String str2 = "";

        switch (type) {
            case "login":
                str = "登录详情页";
                str2 = "登录";
                break;
            case "match":
                str = "比赛详情页";
                str2 = "比赛";
                break;
            case "experts":
                str = "专家详情页";
                str2 = "专家";
                break;

            case "information":
                str = "资讯详情页";
                str2 = "资讯";
                break;

            case "material":
                str = "有料详情页";
                str2 = "有料";
                break;
            case "live":
                str = "直播详情页";
                str2 = "直播";
                break;

            case "video":

                str = "视频详情页";
                str2 = "视频";
                break;
        }
        mapAttr.put("pg_name", str);
        String pageId = str2 + "id :  " + designId;
        // -1 means there is no sport. For example, "match", "55" and sportType 1 give pg_id "比赛id
        // :  55 ,sportType = 1", while -1 drops the suffix. The sportType attribute below is still
        // sent, as "sportType:-1".
        if (sportType != -1) {
            mapAttr.put("pg_id", pageId + " ,sportType = " + sportType);
        } else {
            mapAttr.put("pg_id", pageId);
        }
        mapAttr.put("sportType", "sportType:" + sportType);

        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            // 用户查看自己的专家页时不上报
            if (type.equals("experts") && designId.equals(userInfo.getUid().toString())) {
                return;
            }
            // A uid of 0 is treated like no user, and user_uid is left out.
            if (!TextUtils.isEmpty(userInfo.getUid().toString()) && !userInfo.getUid().equals(0L))
                mapAttr.put("user_uid", "用户id : " + userInfo.getUid());
        }


        MobclickAgent.onEventObject(context, "eventPage", mapAttr);
    }


    /**
     * Uses the same "eventPage" event as logPageView, but sends the caller's string as pg_name and
     * adds no pg_id or sportType.
     */
    public static void logPageName(Context context, String designId) {
        Map<String, Object> mapAttr = new HashMap<String, Object>();

        mapAttr.put("pg_name", designId);

        UserInfo userInfo = UserSession.getUserInfo();

        if (userInfo != null && userInfo.getUid() != null) {
            if (!TextUtils.isEmpty(userInfo.getUid().toString()) && !userInfo.getUid().equals(0L))
                mapAttr.put("user_uid", "用户id : " + userInfo.getUid());
        }

        MobclickAgent.onEventObject(context, "eventPage", mapAttr);
    }


    /**
     * Uses the same environment order and keys as initAnalytics. The channel is read only for
     * release.
     */
    public static void preInit() {

        if (EnvConfig.isTest()) {
            // isRelease 为 false 的时候为调试阶段（未上架之前）
            UMConfigure.preInit(AppGlobals.getContext(), "YOUR_UMENG_DEBUG_APP_KEY", "test");
        } else if (EnvConfig.isBeta()) {
            // isRelease 为 false 的时候为调试阶段（未上架之前）
            UMConfigure.preInit(AppGlobals.getContext(), "YOUR_UMENG_DEBUG_APP_KEY", "beta");
        } else if (EnvConfig.isRelease()) {
            String channel = ResourceUtils.getChannel();
            UMConfigure.preInit(AppGlobals.getContext(), "YOUR_UMENG_RELEASE_APP_KEY", channel);
        } else {
            // isRelease 为 false 的时候为调试阶段（未上架之前）
            UMConfigure.preInit(AppGlobals.getContext(), "YOUR_UMENG_DEBUG_APP_KEY", "dev");
        }

    }

    /**
     * Sent whether or not anyone is logged in, with uid being whatever String.valueOf makes of
     * UserSession.getUserId().
     */
    public static void logRegister(Context context) {
        Map<String, Object> mapAttr = new HashMap<String, Object>();
        mapAttr.put("platform", "app");
        mapAttr.put("uid", String.valueOf(UserSession.getUserId()));

        MobclickAgent.onEventObject(context, "register", mapAttr);
    }

    // 始终开启统计SDK日志输出，参数未使用
    public static void enableLog(boolean enable) {
        UMConfigure.setLogEnabled(true);

    }
}
