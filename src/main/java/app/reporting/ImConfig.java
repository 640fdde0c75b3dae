package app.reporting;

import codec.StringDecoder;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenlelia.vip.common.im.BaseImService;

/**
 * The IM set-up that AppStartup hands to the IM managers: the IM used first (Rong Cloud, whose
 * token the IM service fetches first) and the IM app id from the manifest meta-data (0 without one).
 */
public class ImConfig {
    public static int getPrimaryImType() {
        return BaseImService.RongYunIM;
    }

    public static long getAppId(Application app) {
        try {
            ApplicationInfo ai = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            Object v = meta != null ? meta.get(StringDecoder.decode("", "")) : null;
            return v != null ? Long.parseLong(String.valueOf(v)) : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }
}
