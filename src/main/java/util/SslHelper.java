package util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/** TLS set-up of the domain service's HTTPS connections: the platform's trust store and host name check. */
public final class SslHelper {
    private static boolean initialized;

    private SslHelper() {
    }

    public static synchronized void init() throws Exception {
        if (initialized) {
            return;
        }
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        initialized = true;
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
