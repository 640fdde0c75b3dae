// Stand-in for RxHttp's plugin settings rxhttp.RxHttpPlugins: the error-code hook ErrorHandler that failed
// envelopes are reported to, an optional URL signer getUrlSigner(), the hosts getUnsignedHosts() and URLs
// getUnsignedUrls() left unsigned, shouldSign(url) whether a URL gets signed, and currentTimeMillis() the
// clock used for signatures.
package rxhttp;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RxHttpPlugins {

    /** Told about every response whose envelope code is not a success. */
    public interface ErrorHandler {
        void onError(int code, String message);
    }

    /** Rewrites a URL before it is sent, and may add headers to the map. */
    public interface UrlSigner {
        String sign(String url, Map<String, String> headers, String method);
    }

    static volatile ErrorHandler errorHandler;
    private static volatile UrlSigner urlSigner;
    private static final Set<String> unsignedHosts = new HashSet<>();
    private static final Set<String> unsignedUrls = new HashSet<>();

    public static UrlSigner getUrlSigner() {
        return urlSigner;
    }

    public static Set<String> getUnsignedHosts() {
        return unsignedHosts;
    }

    public static Set<String> getUnsignedUrls() {
        return unsignedUrls;
    }

    public static boolean shouldSign(String url) {
        return url != null && !url.isEmpty();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
