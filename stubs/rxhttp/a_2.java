// Stand-in for RxHttp's plugin settings (minified rxhttp.a_2): the error-code hook d_2 that failed
// envelopes are reported to, an optional URL signer m(), the hosts k() and URLs l() left unsigned,
// c(url) whether a URL gets signed, and h() the clock used for signatures.
package rxhttp;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class a_2 {

    /** Told about every response whose envelope code is not a success. */
    public interface d_2 {
        void a(int code, String message);
    }

    /** Rewrites a URL before it is sent, and may add headers to the map. */
    public interface f_2 {
        String a(String url, Map<String, String> headers, String method);
    }

    static volatile d_2 errorHandler;
    private static volatile f_2 urlSigner;
    private static final Set<String> unsignedHosts = new HashSet<>();
    private static final Set<String> unsignedUrls = new HashSet<>();

    public static f_2 m() {
        return urlSigner;
    }

    public static Set<String> k() {
        return unsignedHosts;
    }

    public static Set<String> l() {
        return unsignedUrls;
    }

    public static boolean c(String url) {
        return url != null && !url.isEmpty();
    }

    public static long h() {
        return System.currentTimeMillis();
    }
}
