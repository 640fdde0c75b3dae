package app.net;

import android.net.Uri;

import com.fenlelia.vip.common.api.ApiRepository;

import java.util.Set;

import app.domain3.OOSDomainUrl;

/**
 * Settings the domain requests share: the domain list's addresses, and the scheme that a domain
 * given without one gets (the scheme of the base-URL setting).
 */
public final class ConfigUtils {
    private static volatile Set<OOSDomainUrl> rules;

    private ConfigUtils() {
    }

    public static void setRules(Set<OOSDomainUrl> rules) {
        ConfigUtils.rules = rules;
    }

    public static String getScheme() {
        String scheme = Uri.parse(ApiRepository.getBaseUrl()).getScheme();
        return scheme == null ? "http" : scheme;
    }
}
