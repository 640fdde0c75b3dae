/*
 * Builds the hosts and URLs the app calls, picking scheme and host from EnvConfig's environment
 * flags, which are checked in a fixed order in each method. Most methods hold no state and
 * recompute their result on every call. The one shared state is the static backup list, which
 * getDomains fills once from getMainDomain, getBaseHost and fixed storage hosts. The main domain
 * prefers a runtime H5 URL from AnchorConfigManager. The H5 static domain and the video referer
 * are read from MMKV with coded defaults. getDnpkgSources pairs a per-environment JSON manifest at
 * priority 1 with package-registry fallbacks at priority 2.
 */
package com.fenlelia.vip.common.api;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config3.AnchorConfigManager;
import constants.AppConstants;
import app.domain3.OOSDomainUrl;
import app.log.Logger;
import app.strings.HostListProvider;
import app.strings.StringConstants;
import app.util.MmkvUtils;

/**
 * API 域名池和动态地址计算。
 */
public class ApiDomains {

    /** ========= 默认域名池 ========= */
    public static final String httpsDomain = "https://" + HostListProvider.primaryHost;   // 主 https 域名
    /**
     * getDefaultReferer uses this http host for dev and test builds.
     */
    public static final String httpDomain = "http://" + HostListProvider.secondaryHost;   // 备 http 域名
    /**
     * Filled lazily by getDomains and handed back as the same list object, so entries live for the
     * whole process; the copy-on-write list lets readers iterate while another thread adds.
     */
    private static final List<String> backupDomains = new CopyOnWriteArrayList<>();            // 备用域名列表

    /**
     * 动态生成带协议前缀的域名
     * release/beta 用 https，其余用 http
     */
    public static String withScheme(String host) {
        return (EnvConfig.isRelease() || EnvConfig.isBeta() ? "https://" : "http://") + host;
    }

    /**
     * 获取所有备用域名
     */
    public static List<String> getDomains() {
        // 仅在当前池为空时采用完整兜底列表。
        try {
            // The list is built only when empty, so getMainDomain and getBaseHost are captured at
            // the first call; a later change of the H5 URL does not reach this list.
            if (backupDomains.size() == 0) {
                backupDomains.add(HostListProvider.secondaryHost);
                backupDomains.add(getMainDomain());
                backupDomains.add(getBaseHost());
                backupDomains.add("h5down." + StringConstants.domainLabel + "1.example");
                backupDomains.add("sta-beta.cdn-one.example");
                backupDomains.add("live.cdn-two.example");
                backupDomains.add("pic-bucket-one.storage.example");

                backupDomains.add("pic-bucket-two.storage.example");
                backupDomains.add("sta-prod-pic.cdn-three.example");
                backupDomains.add("sta-beta01.cdn-one.example");
            }
        } catch (Exception exception) {
            // A failure part-way through is printed, and the entries added before it are still
            // returned.
            exception.printStackTrace();
        }
        return backupDomains;
    }

    /**
     * 根据环境标识获取服务器环境名
     */
    private static String getEnvName(){
        // The default "three" covers builds matching no flag; the result becomes the package-name
        // suffix in getDnpkgSources, so a dev build yields "app-dnpkg-test".
        String env = "three";
        if (EnvConfig.isRelease()) {
            env = "three";
        } else if (EnvConfig.isBeta()) {
            env = "beta";
        } else if (EnvConfig.isTest()) {
            env = "test";
        } else if (EnvConfig.isDev()) {
            env = "test"; // dev 环境也使用 test 资源包
        }
        return env;
    }

    /**
     * 获取主域名（h5Url / 环境默认值）
     */
    private static String getMainDomain(){
        // A non-empty H5 URL overrides every environment default; an empty or null one falls
        // through to the constants.
        if (!TextUtils.isEmpty(AnchorConfigManager.getInstance().getH5Url())) {
            return AnchorConfigManager.getInstance().getH5Url();
        }

        // The release domain stays in place when no environment flag matches.
        String mainDomain = AppConstants.RELEASE_MAIN_DOMAIN;
        if (EnvConfig.isDev()) {
            mainDomain = AppConstants.DEV_MAIN_DOMAIN;
        } else if (EnvConfig.isTest()) {
            mainDomain = AppConstants.TEST_MAIN_DOMAIN;
        } else if (EnvConfig.isBeta()) {
            mainDomain = AppConstants.BETA_MAIN_DOMAIN;
        } else if (EnvConfig.isRelease()) {
            mainDomain = AppConstants.RELEASE_MAIN_DOMAIN;
        }
        return mainDomain;
    }

    /**
     * 获取 h5 静态资源域名
     */
    public static String getH5StaticDomain() {
        String staticDomain = MmkvUtils.getStringOrDefault("KEY_H5_STATIC_DOMAIN", AppConstants.DEFAULT_H5_STATIC_DOMAIN);
        Logger.infoTagged("0xH5Domain", "get/domain=" + ValueUtils.nullToEmpty(staticDomain));
        return ValueUtils.nullToEmpty(staticDomain);
    }

    /**
     * 默认主站 URL
     */
    public static String getMainUrl() {
        String domain = getMainDomain();
        String scheme = "https://";
        if (EnvConfig.isDev()) {
            scheme = "http://";
        } else if (EnvConfig.isTest()) {
            scheme = "http://";
        } else if (EnvConfig.isBeta()) {
            scheme = "http://";
        }
        return scheme + domain;
    }

    /**
     * 直播产品地址
     */
    public static String getLiveProductUrl(String domain) {
        return (EnvConfig.isRelease() || EnvConfig.isBeta() ? "https://" : "http://") + domain + "/live-product";
    }

    /**
     * 资源仓库配置清单 JSON
     */
    public static String getAppConfigUrl() {
        String url ;
        // Beta and test share one manifest, dev gets an empty URL, and unmatched builds fall back
        // to the release manifest.
        if (EnvConfig.isRelease()) {
            url = "https://config-bucket.storage.example:443/cdn/app_three.json";
        } else if (EnvConfig.isBeta()) {
            url = "https://config-bucket.storage.example/cdn/app_uqtest.json";
        } else if (EnvConfig.isTest()) {
            url = "https://config-bucket.storage.example/cdn/app_uqtest.json";
        } else if (EnvConfig.isDev()) {
            url = "";
        } else {
            url = "https://config-bucket.storage.example:443/cdn/app_three.json";
        }
        return url;
    }

    /**
     * 资源仓库配置地址（失败切换）
     */
    public static Set<OOSDomainUrl> getDnpkgSources() {
        // A HashSet has no iteration order, so any ordering must come from the priority passed to
        // each OOSDomainUrl; builds matching no flag get no priority-1 entry.
        Set<OOSDomainUrl> urls = new HashSet<>();
        // JSON 配置 优先级更高。
        if (EnvConfig.isRelease()) {
            urls.add(new OOSDomainUrl("https://config-bucket.storage.example:443/cdn/app_three.json", 1));
        } else if (EnvConfig.isBeta()) {
            urls.add(new OOSDomainUrl("https://config-bucket.storage.example/cdn/app_uqtest.json", 1));
        } else if (EnvConfig.isTest()) {
            urls.add(new OOSDomainUrl("https://config-bucket.storage.example/cdn/app_uqtest.json", 1));
        } else if (EnvConfig.isDev()) {
            urls.add(new OOSDomainUrl("https://pic-bucket-one.storage.example/cdn/app_dev.json", 1));
        }
        // npm 镜像兜底，优先级 2
        urls.add(new OOSDomainUrl("https://r.cnpmjs.org/@sample-org/app-dnpkg-" + getEnvName(), 2));
        urls.add(new OOSDomainUrl("https://mirrors.cloud.tencent.com/npm/@sample-org/app-dnpkg-" + getEnvName(), 2));
        urls.add(new OOSDomainUrl("https://registry.yarnpkg.com/@sample-org/app-dnpkg-" + getEnvName(), 2));
        urls.add(new OOSDomainUrl("https://unpkg.com/@sample-org/app-dnpkg-" + getEnvName(), 2));
        urls.add(new OOSDomainUrl("https://registry.npmmirror.com/@sample-org/app-dnpkg-" + getEnvName(), 2));
        return urls;
    }

    /**
     * 运行时基础 Host
     */
    public static String getBaseHost() {
        // Same flag order as getMainDomain, but with no runtime override.
        String baseHost = AppConstants.RELEASE_BASE_HOST;
        if (EnvConfig.isDev()) {
            baseHost = AppConstants.DEV_BASE_HOST;
        } else if (EnvConfig.isTest()) {
            baseHost = AppConstants.TEST_BASE_HOST;
        } else if (EnvConfig.isBeta()) {
            baseHost = AppConstants.BETA_BASE_HOST;
        } else if (EnvConfig.isRelease()) {
            baseHost = AppConstants.RELEASE_BASE_HOST;
        }
        return baseHost;
    }

    public static String buildUrl(String domain){
        // Uses the scheme rule of withScheme and appends PATH_SUFFIX after the domain.
        return (EnvConfig.isRelease() || EnvConfig.isBeta() ? "https://" : "http://") + domain + AppConstants.PATH_SUFFIX;
    }

    public static String getHttpHost() {
        // Always http, whatever the environment.
        return "http://"+ApiDomains.getBaseHost();
    }

    public static String getVideoReferer() {
        // 优先读取配置项，为空则回退默认 referer。
        String referer = MmkvUtils.getStringOrDefault("KEY_VIDEO_LIVE_REFERER_", getDefaultReferer());
        // The literal string "null" counts as missing too, so a stored serialized null falls back
        // to the default referer.
        if (TextUtils.isEmpty(referer) || "null".equals(referer)) {
            referer = getDefaultReferer();
        }
        Logger.infoTagged("0xVideoReferer", "referer=" + ValueUtils.nullToEmpty(referer));
        return ValueUtils.nullToEmpty(referer);
    }

    /**
     * 获取默认的referer
     */
    private static String getDefaultReferer() {
        // Dev and test use the http secondary host; beta, release and unmatched builds use the
        // https primary host.
        String referer = httpsDomain;
        if (EnvConfig.isDev()) {
            referer = httpDomain;
        } else if (EnvConfig.isTest()) {
            referer = httpDomain;
        } else if (EnvConfig.isBeta()) {
            referer = httpsDomain;
        } else if (EnvConfig.isRelease()) {
            referer = httpsDomain;
        }
        return referer;
    }

    /**
     * 移动端 URL
     */
    public static String getMobileUrl(String domain) {
        // Same scheme rule as withScheme, with the "/m/" path appended.
        return (EnvConfig.isRelease() || EnvConfig.isBeta() ? "https://" : "http://") + domain + "/m/";
    }
}
