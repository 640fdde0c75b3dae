/*
 * Routes a banner or ad tap to a screen chosen by a numeric relate-type code. jumpByBanner may
 * rewrite the banner's codes, records it in a static field, then passes its fields to jumpByType.
 * jump forwards with an empty title. jumpByType works in one of two ways. For types 1, 2, 4 and 9
 * it builds an ARouter Postcard that is navigated at the end. For types 3, 5, 7, 8 and 10 it
 * starts the target itself and returns early. Any other code does nothing.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.hxty1.data.MaterialDetailParams;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.common.manager.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;
import app.link.MatchNavigator;
import live.LiveRoomLauncher;
import app.strings.StringConstants;

/**
 * Banner跳转工具类
 */
public class BannerJumpUtils {

    /**
     * Set by jumpByBanner to the banner it was last given, and replaced on every call.
     */
    private static CommonBannerInfo bannerInfo;

    /**
     * 根据Banner信息跳转
     *
     * @param activity Activity上下文（用于启动Activity）
     * @param banner   Banner信息对象
     */
    public static void jumpByBanner(Activity activity, CommonBannerInfo banner) {
        // A null banner is ignored, so nothing opens.
        if (banner == null) return;
        // relateType 为 9 且 transit 为 3 时改为按链接方式打开
        if (banner.getRelateType().equals("9") && banner.getTransit().equals("3")) {
            // Type 9 with transit 3 becomes type 5 with redirect type 1, so jumpByType opens the
            // link in the in-app web page instead of the topic page. The caller's banner object is
            // changed, not a copy.
            banner.setRelateType("5");
            banner.setRedirectType("1");
        }
        bannerInfo = banner;
        // The banner title reaches jumpByType, where type 5 uses it as the web page title.
        jumpByType(activity, banner.getRelateType(), banner.getRedirectType(), banner.getLink(), banner.getSportType(), banner.getMediaType(), banner.getTitle());
    }

    /**
     * 根据关联类型和跳转链接执行跳转
     * 处理广告和轮播图等的跳转
     */
    public static void jump(Activity activity, String relateType, String redirectType, String link, String sportsType, String media_type) {
        // The title is empty, so a type 5 web page opened through here shows an empty title.
        jumpByType(activity, relateType, redirectType, link, sportsType, media_type, "");
    }

    /**
     * 根据关联类型和跳转链接执行跳转
     * 处理广告和轮播图等的跳转
     */
    public static void jumpByType(Activity activity, String relateType, String redirectType, String link, String sportsType, String media_type, String title) {

        //1:资讯;2:个人主页;3:赛事;4:视频;5:链接;7:分享
        Postcard post = null;
        // Type 1: media_type "1" selects the detail page and any other value selects the alternate
        // path; link carries the news id.
        if ("1".equals(relateType)) {
            String path = "1".equals(media_type) ? "/INFORMATION/InformationDetailActivity" : "/INFORMATION/ARG";
            post = ARouter.getInstance().build(path).withString("NEWS_ID", link).withBoolean("NEWS_TYPE", true)
                    .withString("IS_REVIEW", "2");
        } else if ("2".equals(relateType)) {
            // Type 2: link carries the user id, sent together with the fixed type 3.
            post = ARouter.getInstance().build("/USER/CK").withString("userId", link)
                    .withInt("type", 3);

        } else if ("3".equals(relateType)) {
            // Type 3: nothing opens when sportsType is empty. Otherwise both link and sportsType
            // are parsed with NumberUtils.parseInt.
            if (!TextUtils.isEmpty(sportsType)) {
                MatchNavigator.openMatchDetail(activity, NumberUtils.parseInt(link), NumberUtils.parseInt(sportsType), "有料");
            }
            // MatchNavigator starts the screen itself and post is still null, so the method must
            // return before the final navigation.
            return;
        } else if ("4".equals(relateType)) {
            //视频
            MaterialDetailParams candyInfo = new MaterialDetailParams();
            // Type 4: link is used as the video id inside the serialized params object.
            candyInfo.setId(link);
            post = ARouter.getInstance().build("/INFORMATION/BFQ").withSerializable("params", candyInfo);
        } else if ("5".equals(relateType)) {
            // Redirect type "2" opens the link through ResourceUtils.openUrl. Any other value,
            // including the "1" set by jumpByBanner, opens WebActivity with a "关闭" button on the
            // right.
            if ("2".equals(redirectType)) {
                ResourceUtils.openUrl(link);
            } else {
                WebActivity.startWebWithRightText(activity, link, TextUtils.isEmpty(title) ? "" : title, true, 1, "关闭");
            }
            return;
        } else if ("8".equals(relateType)) {
            // Type 8: link is the room id, and an empty link opens nothing.
            if (!TextUtils.isEmpty(link)) {
                LiveRoomLauncher.launch(activity, new LiveParams(link));
            }
            return;
        } else if ("7".equals(relateType)) {
            // Type 7 without a logged-in user opens the login page instead, and the share page is
            // not shown.
            if (!UserSession.isLoggedIn()) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
                return;
            }

            ARouter.getInstance().build("/BASE/CC").withString("mediatype", media_type).withBoolean("isShowQRCode", true).navigation(activity);
            return;

        } else if ("9".equals(relateType)) {
            // Type 9 needs a topic id; with an empty link it returns before building a Postcard.
            if (TextUtils.isEmpty(link)) return;
            post = ARouter.getInstance().build("/INFORMATION/ANS").withString("topicId", link).withBoolean("isToFirst", true);

        } else if ("10".equals(relateType)) {
            // Type 10 tries to view the fixed URI from StringConstants in whatever app handles it,
            // and falls back to opening link.
            Uri uri = Uri.parse(StringConstants.text173);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 在新任务栈中打开

            // Resolving the intent first matters because startActivity throws
            // ActivityNotFoundException when no activity handles it.
            if (canResolveIntent(intent, activity)) {
                activity.startActivity(intent);
            } else {
                ResourceUtils.openUrl(link);
            }

            return;
        } else {
            // Unknown codes, including 6, return with nothing opened.
            return;
        }
        // Only types 1, 2, 4 and 9 reach here, and each sets post. navigation() without a context
        // uses ARouter's own default context.
        post.navigation();
    }

    /**
     * 检查Intent是否能被处理
     */
    private static boolean canResolveIntent(Intent intent, Activity context) {
        // Querying with flags 0 returns true when at least one activity matches the intent.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
