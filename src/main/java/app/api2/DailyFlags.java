/*
 * Reads a per-day boolean flag from MmkvUtils whose key ends with ResourceUtils.getToday(), so the
 * answer starts over each new day.
 */
package app.api2;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.RequestApi;

import app.util.MmkvUtils;

import codec.StringDecoder;

import app.strings.StringConstants;

public class DailyFlags extends RequestApi {
    private static final String keyPrefix = StringConstants.apiPrefix + StringDecoder.decode("", "");

    public static boolean hasCheckedToday() {
        String today = ResourceUtils.getToday();
        // Returns false when nothing is stored under today's key.
        return MmkvUtils.getBoolOrDefault(StringDecoder.decode("", "") + today, false);
    }
}
