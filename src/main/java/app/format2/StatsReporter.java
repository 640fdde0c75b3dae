package app.format2;

import codec.StringDecoder;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the home screen's starts and hands the count to analytics (Umeng) on the next flush,
 * which the app's 10-second ticker calls; nothing is sent while the count is zero.
 */
public class StatsReporter {
    public static final StatsReporter INSTANCE = new StatsReporter();
    private int pendingStarts;

    public synchronized void report() {
        pendingStarts++;
    }

    public synchronized void flush() {
        if (pendingStarts == 0) return;
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("count", pendingStarts);
        pendingStarts = 0;
        MobclickAgent.onEventObject(BaseApplication.getAppContext(), StringDecoder.decode("", ""), attrs);
    }
}
