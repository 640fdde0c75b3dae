package helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.baselib.widget.InformationMenu;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.hxty1.data.MaterialDetailParams;
import com.fenlelia.vip.hxty1.widget.LikeAnimator;
import com.fenlelia.vip.hxty2.view.ui.activity.MaterialExpertListActivity;
import com.fenlelia.vip.hxty2.view.ui.activity.MaterialTipActivity;
import com.fenlelia.vip.user.ui.account.activity.PhotoPreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.link.MatchNavigator;
import share.ShareParams;

/**
 * Sign-in checks and the way to the login screen for the content screens, and the ways from the
 * news lists to the screens they open (details, comments, pictures, user pages, publish menu), and
 * the ways out of the tips screens (a tip's detail, the expert lists, the tips rules page).
 */
public final class LoginHelper {
    public static final String LOGIN_PATH = "/USER/LoginRegisterActivity";

    private LoginHelper() {
    }

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** True when the id is the signed-in user's. */
    public static boolean isCurrentUser(long userId) {
        return isLoggedIn() && userId == UserSession.getUserId();
    }

    public static boolean isCurrentUser(String userId) {
        return userId != null && userId.equals(String.valueOf(UserSession.getUserId())) && isLoggedIn();
    }

    public static boolean isSelf(long userId) {
        return isCurrentUser(userId);
    }

    public static boolean isSelf(String userId) {
        return isCurrentUser(userId);
    }

    /** Opens the login screen. */
    public static void toLogin(Context context) {
        ARouter.getInstance().build(LOGIN_PATH).navigation(context);
    }

    public static void startLogin(Context context) {
        toLogin(context);
    }

    public static void goLogin(Context context) {
        toLogin(context);
    }

    public static void goToLogin(Context context) {
        toLogin(context);
    }

    public static void launchLogin(Context context) {
        toLogin(context);
    }

    public static void showLogin(Activity activity) {
        toLogin(activity);
    }

    /** The news tab's menu: 0 opens the publish menu (article, video, audit list), 1 the post editor. */
    public static void launchMenu(Context context, int type) {
        if (!isLoggedIn()) {
            toLogin(context);
            return;
        }
        Activity activity = findActivity(context);
        if (type == 0 && activity != null) {
            new InformationMenu(activity, String.valueOf(UserSession.getUserId()))
                    .show(activity.findViewById(android.R.id.content));
        } else if (type == 1) {
            startPublish(context, 1);
        }
    }

    /** Opens the post editor behind login. */
    public static void startPublish(Context context, int type) {
        if (!isLoggedIn()) {
            toLogin(context);
            return;
        }
        ARouter.getInstance().build("/INFORMATION/AMA").navigation(context);
    }

    /**
     * Opens the by-letter tag picker of one group for result 1002. The picker hands back the ids
     * under "ids" and the group's position under "intent_param_position". Named by class so that
     * this helper does not depend on the picker's screen.
     */
    public static void openTagSelect(Activity activity, ArrayList<String> selectedIds, int type, int position) {
        Intent intent = new Intent().setClassName(activity, "com.fenlelia.vip.hxty1.ui.home.view.TagSortByIndexActivity");
        intent.putStringArrayListExtra("ids", selectedIds);
        intent.putExtra("intent_param_type", type);
        intent.putExtra("intent_param_position", position);
        activity.startActivityForResult(intent, 1002);
    }

    public static void playLikeAnimation(Context context, View view) {
        new LikeAnimator(context).show(view);
    }

    private static Postcard newsDetail(String newsId, boolean isVideo) {
        return ARouter.getInstance().build(isVideo ? "/INFORMATION/InformationDetailActivity" : "/INFORMATION/ARG")
                .withString("NEWS_ID", newsId)
                .withString("IS_REVIEW", "2");
    }

    /** Opens a news item from a list; a video keeps the list's playing position. */
    public static void startNewsDetail(Fragment fragment, String newsId, boolean isVideo, long position, int preloadId) {
        Postcard postcard = newsDetail(newsId, isVideo);
        if (isVideo) postcard.withLong("VIDEO_CUR_POS", position);
        if (preloadId > 0) postcard.withInt("PRELOAD_ID", preloadId);
        postcard.navigation(fragment.getActivity());
    }

    public static void openVideoDetail(Fragment fragment, String newsId, boolean isVideo, long position, int preloadId) {
        startNewsDetail(fragment, newsId, isVideo, position, preloadId);
    }

    public static void openNewsDetail(Context context, String newsId, boolean isVideo) {
        newsDetail(newsId, isVideo).navigation(context);
    }

    /** A user's own news item in its review state ("2" is published, others show the review view). */
    public static void openInfoDetail(Context context, String newsId, boolean isVideo, String reviewStatus) {
        newsDetail(newsId, isVideo).withString("IS_REVIEW", reviewStatus).navigation(context);
    }

    public static void openAuditNewsDetail(Context context, String newsId, boolean isVideo, String reviewStatus) {
        openInfoDetail(context, newsId, isVideo, reviewStatus);
    }

    public static void openNews(Context context, String newsId, boolean isVideo) {
        openNewsDetail(context, newsId, isVideo);
    }

    /** Opens the replies of a news comment. */
    public static void openCommentDetail(Activity activity, String newsId, Serializable comment) {
        ARouter.getInstance().build("/INFORMATION/APF")
                .withString("NEWS_ID", newsId)
                .withSerializable("COMMENT", comment)
                .navigation(activity);
    }

    public static void openImagePreview(Context context, List<String> images, int position) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra("image_list", new ArrayList<>(images));
        intent.putExtra("position", position);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The picture viewer of a news item; the share fields are what its share entry hands on. */
    public static void openImagePreview(Context context, List<String> images, int position, String title,
                                        String targetUrl, String text, String siteUrl, String id, String type) {
        openImagePreview(context, images, position);
    }

    public static void openImagePreviewWithShare(Context context, List<String> images, int position, String title,
                                                 String targetUrl, String text, String siteUrl, String id, String type) {
        openImagePreview(context, images, position);
    }

    public static void previewImages(Context context, List<String> images, int position) {
        openImagePreview(context, images, position);
    }

    /** Plays a comment's or post's video in the system player. */
    public static void openVideo(Context context, String videoUrl, String coverUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(videoUrl), "video/*");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** A user's home page. */
    public static void openUserPage(Context context, String userId) {
        openUserPage(context, userId, 3);
    }

    public static void openUserPage(Context context, String userId, int type) {
        ARouter.getInstance().build("/USER/CK").withString("userId", userId).withInt("type", type).navigation(context);
    }

    public static void openProfile(Activity activity, String userId, int type) {
        openUserPage(activity, userId, type);
    }

    public static void startUserHome(Activity activity, String userId, int type) {
        openUserPage(activity, userId, type);
    }

    public static void openUserHome(Context context, String userId) {
        openUserPage(context, userId);
    }

    public static void openUserHomepage(Context context, String userId) {
        openUserPage(context, userId);
    }

    public static void openMatch(Context context, int matchId, int sportId) {
        MatchNavigator.openMatchDetail(context, matchId, sportId);
    }

    public static void openMatchDetail(Context context, int matchId, int sportId) {
        openMatch(context, matchId, sportId);
    }

    public static void openMaterialDetail(Activity activity, String materialId) {
        MaterialDetailParams params = new MaterialDetailParams();
        params.setId(materialId);
        ARouter.getInstance().build("/INFORMATION/BFQ").withSerializable("params", params).navigation(activity);
    }

    /** The expert list on the given tab (its ranking type). */
    public static void openExpertList(Activity activity, int tabIndex) {
        MaterialExpertListActivity.start(activity, tabIndex);
    }

    public static void openMatchList(Activity activity, int tabIndex) {
        openExpertList(activity, tabIndex);
    }

    public static void openMaterialPage(Activity activity, int tabIndex) {
        openExpertList(activity, tabIndex);
    }

    public static void start(Activity activity, int tabIndex) {
        openExpertList(activity, tabIndex);
    }

    /** The tips rules page. */
    public static void openInfoPage(FragmentActivity activity) {
        MaterialTipActivity.start(activity);
    }

    /** A share button: a tap opens the share dialog of the item. */
    public static void bindShare(View shareView, Context context, ShareParams params) {
        shareView.setOnClickListener(v -> {
            Activity activity = findActivity(context);
            if (activity != null) ShareLauncher.showInfoShareDialog(activity, params);
        });
    }

    public static void bindShareButton(View shareView, Context context, ShareParams params) {
        bindShare(shareView, context, params);
    }

    public static void showShareDialog(View view, Activity activity, ShareParams params) {
        ShareLauncher.showInfoShareDialog(activity, params);
    }

    /** The pictures of a post in the viewer; the share fields are what its share entry hands on. */
    public static void shareImages(Context context, List<String> images, int position, String title,
                                   String targetUrl, String text, String siteUrl, String id, String type) {
        openImagePreview(context, images, position);
    }

    /** Forwards a post of a list: the share dialog with the post's title, link and text. */
    public static void showForward(Activity activity, ArrayList<?> items, int position, String title,
                                   String targetUrl, String text, String siteUrl, String id, String type) {
        ShareLauncher.showInfoShareDialog(activity, new ShareParams(title, targetUrl, text, "", siteUrl, id, type));
    }

    /** Every view under root, depth first, root excluded. */
    public static List<View> getAllChildViews(View root) {
        List<View> views = new ArrayList<>();
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                views.add(child);
                views.addAll(getAllChildViews(child));
            }
        }
        return views;
    }

    public static void setBackground(EditText editText, int drawableRes) {
        editText.setBackgroundResource(drawableRes);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
