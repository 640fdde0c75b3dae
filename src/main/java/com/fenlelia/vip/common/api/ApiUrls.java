package com.fenlelia.vip.common.api;

/**
 * Web page addresses of the wallet screens, under the H5 base address of ApiRepository.
 */
public final class ApiUrls {
    private ApiUrls() {
    }

    public static String getRechargeAgreementUrl() {
        return ApiRepository.getH5url() + "";
    }
}
