package app.strings;

import android.net.Uri;

import com.fenlelia.vip.common.api.ApiRepository;

/**
 * The app's API hosts. Both come from the base-URL setting (ApiRepository.BASE_URL_PROPERTY), so
 * they point at the server this machine runs; the backup is the same host.
 */
public final class HostListProvider {
    public static final String primaryHost = hostOf(ApiRepository.getBaseUrl());
    public static final String secondaryHost = primaryHost;

    private HostListProvider() {
    }

    private static String hostOf(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return url;
        }
        return uri.getPort() > 0 ? host + ":" + uri.getPort() : host;
    }
}
