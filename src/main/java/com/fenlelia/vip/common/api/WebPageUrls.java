package com.fenlelia.vip.common.api;

/**
 * Addresses of the app's web pages (agreements, policies, notices), under the H5 base address
 * that ApiRepository reads from the settings.
 */
public final class WebPageUrls {
    private WebPageUrls() {
    }

    private static String page(String path) {
        return ApiRepository.getH5url() + path;
    }

    public static String getUserAgreementUrl() {
        return page("");
    }

    public static String getPrivacyPolicyUrl() {
        return page("");
    }

    public static String getLiveBroadcastProtocolUrl() {
        return page("");
    }

    public static String getContentManagementUrl() {
        return page("");
    }

    public static String getLiveNoticeUrl() {
        return page("");
    }

    public static String getActivityDetailUrl() {
        return page("");
    }
}
