package app.strings;

import android.net.Uri;

import com.fenlelia.vip.common.api.ApiRepository;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.domain3.DomainBean;

/**
 * The app's API hosts. Both come from the base-URL setting (ApiRepository.BASE_URL_PROPERTY), so
 * they point at the server this machine runs; the backup is the same host.
 */
public final class HostListProvider {
    public static final String primaryHost = hostOf(ApiRepository.getBaseUrl());
    public static final String secondaryHost = primaryHost;

    private HostListProvider() {
    }

    /** Every environment's domains are the base-URL setting: the server this machine runs. */
    private static DomainBean settingDomain() {
        return new DomainBean(ApiRepository.getBaseUrl(), "", "A");
    }

    public static DomainBean getDevDomain() {
        return settingDomain();
    }

    public static DomainBean getTestDomain() {
        return settingDomain();
    }

    public static DomainBean getTestBackupDomain() {
        return settingDomain();
    }

    public static DomainBean getBetaDomain() {
        return settingDomain();
    }

    public static DomainBean getBetaBackupDomain() {
        return settingDomain();
    }

    public static DomainBean getReleaseDomain() {
        return settingDomain();
    }

    public static DomainBean getReleaseBackupDomain() {
        return settingDomain();
    }

    /** What a fetched domain list may name: the cdn signers (CdnUrlSigner) and the setting's server. */
    public static Set<String> getWhitelist() {
        String baseUrl = ApiRepository.getBaseUrl();
        return new HashSet<>(Arrays.asList("aliyun", "tencent", "hw", baseUrl, hostOf(baseUrl)));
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
