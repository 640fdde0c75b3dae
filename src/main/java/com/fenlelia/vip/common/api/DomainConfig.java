/*
 * A plain holder of eight string fields with no checks or defaults: each field is null until
 * filled. Three domains can be read through getters, and the other five can only be written
 * through this class's setters.
 */
package com.fenlelia.vip.common.api;

/**
 * The server's domain/resource configuration reply (also cached as JSON): the video service
 * settings, share and resource domains, and the contact numbers shown to users.
 */
public class DomainConfig {
    private String no2VideoAppkey;
    private String no2VideoRequestAddress;
    /**
     * The three domain fields have getters but no setters here, so their values can only arrive by
     * some route other than this class's methods.
     */
    private String videoDomain;
    private String newsShareDomain;
    private String ossDomain;
    private String cdnDomain;
    private String liveContractQq;
    private String onlineCustomerServiceQq;

    public void setNo2VideoAppkey(String no2VideoAppkey) {
        this.no2VideoAppkey = no2VideoAppkey;
    }

    public void setNo2VideoRequestAddress(String no2VideoRequestAddress) {
        this.no2VideoRequestAddress = no2VideoRequestAddress;
    }

    public String getVideoDomain() {
        return videoDomain;
    }

    public void setNewsShareDomain(String newsShareDomain) {
        this.newsShareDomain = newsShareDomain;
    }

    public String getOssDomain() {
        return ossDomain;
    }

    public String getCdnDomain() {
        return cdnDomain;
    }

    public void setLiveContractQq(String liveContractQq) {
        this.liveContractQq = liveContractQq;
    }

    public void setOnlineCustomerServiceQq(String onlineCustomerServiceQq) {
        this.onlineCustomerServiceQq = onlineCustomerServiceQq;
    }
}
