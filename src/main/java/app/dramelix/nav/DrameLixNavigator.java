/*
 * Opens a detail screen through ARouter at a fixed route path and passes the params object as a
 * Serializable extra named "params". A null activity or null params makes the call do nothing.
 */
package app.dramelix.nav;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;

public class DrameLixNavigator {
    public static void openDrameLixDetail(Activity activity, DrameLixDetailParams detailParams) {
        if (activity == null || detailParams == null) return;
        ARouter.getInstance()
              .build("/SCORE/AAA")
              .withSerializable("params", detailParams)
              .navigation(activity);
    }
}
