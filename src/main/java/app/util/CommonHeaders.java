package app.util;

import codec.StringDecoder;
import android.content.Context;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers every domain request carries when the config gives none: who the client is.
 */
public final class CommonHeaders {
    private CommonHeaders() {
    }

    public static Map<String, String> build(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("", ""), ResourceUtils.getClientId());
        headers.put(StringDecoder.decode("", ""), ResourceUtils.getVersionName());
        headers.put(StringDecoder.decode("", ""), ResourceUtils.getChannel());
        headers.put(StringDecoder.decode("", ""), "android");
        return headers;
    }
}
