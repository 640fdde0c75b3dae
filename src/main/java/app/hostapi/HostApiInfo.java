package app.hostapi;

import android.net.Uri;

import java.util.Map;

/**
 * An API that the domain service calls: its full URL and the parameters sent with it. The host and
 * the path (api) are the two parts of that URL.
 */
public interface HostApiInfo {

    String getName();

    String getUrl();

    Map<String, String> getParams();

    /** Scheme and authority of the URL, e.g. "http://127.0.0.1:8080" ("" without a URL). */
    default String getHost() {
        Uri uri = Uri.parse(getUrl() == null ? "" : getUrl());
        return uri.getScheme() == null || uri.getAuthority() == null ? "" : uri.getScheme() + "://" + uri.getAuthority();
    }

    /** The URL's path without its leading "/" ("" without a URL). */
    default String getApi() {
        String path = Uri.parse(getUrl() == null ? "" : getUrl()).getPath();
        return path == null ? "" : path.replaceFirst("^/", "");
    }
}
