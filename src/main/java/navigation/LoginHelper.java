package navigation;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.hxty1.data.MaterialDetailParams;
import com.fenlelia.vip.hxty2.view.ui.activity.MaterialExpertListActivity;
import com.fenlelia.vip.hxty2.view.ui.activity.MaterialTipActivity;

import app.link.MatchNavigator;

/**
 * The ways out of the tips screens: a tip's detail, a user's home page, the expert lists, a match
 * detail and the tips rules page.
 */
public final class LoginHelper {

    private LoginHelper() {
    }

    public static void openMaterialDetail(Activity activity, String materialId) {
        MaterialDetailParams params = new MaterialDetailParams();
        params.setId(materialId);
        ARouter.getInstance().build("/INFORMATION/BFQ").withSerializable("params", params).navigation(activity);
    }

    public static void openUserPage(Activity activity, String userId, int type) {
        ARouter.getInstance().build("/USER/CK").withString("userId", userId).withInt("type", type).navigation(activity);
    }

    public static void openProfile(Activity activity, String userId, int type) {
        openUserPage(activity, userId, type);
    }

    public static void startUserHome(Activity activity, String userId, int type) {
        openUserPage(activity, userId, type);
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

    public static void openInfoPage(FragmentActivity activity) {
        MaterialTipActivity.start(activity);
    }

    public static void openMatchDetail(Context context, int matchId, int sportId) {
        MatchNavigator.openMatchDetail(context, matchId, sportId);
    }
}
