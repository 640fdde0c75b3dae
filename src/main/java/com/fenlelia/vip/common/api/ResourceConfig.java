/*
 * Gson maps the resource configuration manifest into this class, and each field's JSON key is
 * fixed by its SerializedName. Feature flags default to shown, except the live-room ad, and
 * liveAdLink defaults to empty. Only some fields have getters or setters. toString lists every
 * field except videoDomain.
 */
package com.fenlelia.vip.common.api;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 资源仓库配置数据
 */
public class ResourceConfig {

    /**
     * The annotation string must match the manifest key. Renaming the Java field keeps parsing
     * intact, but changing the annotated name does not.
     */
    @SerializedName("newsShareDomain")
    private String newsShareDomain; // 资讯分享域名
    @SerializedName("no1VideoWhiteList")
    private String no1VideoWhiteList; // 视频直播源域名白名单
    @SerializedName("no2VideoRequestAddress")
    private String no2VideoRequestAddress; // 二线视频请求地址
    @SerializedName("no2VideoAppkey")
    private String no2VideoAppkey; // 二线视频appkey
    @SerializedName("liveContractQq")
    private String liveContractQq; // 直播联系 QQ
    @SerializedName("onlineCustomerServiceQq")
    private String onlineCustomerServiceQq; // 在线客服 QQ

    /**
     * These initial values survive only when the key is absent from the JSON, because Gson builds
     * the object through the implicit no-arg constructor. An explicit false or true in the
     * manifest overrides them.
     */
    @SerializedName("isShowMatch")
    private boolean isShowMatch = true;         //是否显示比赛直播 默认真
    @SerializedName("isShowAnchorLive")
    private boolean isShowAnchorLive = true;    //是否显示主播直播 默认真
    @SerializedName("isShowInformation")
    private boolean isShowInformation = true;   //是否显示资讯 默认真
    @SerializedName("isShowYouLiao")
    private boolean isShowYouLiao = true;       //是否显示游料 默认真
    @SerializedName("isShowLiveAd")
    private boolean isShowLiveAd = false;       //是否显示直播间广告 默认假
    @SerializedName("liveAdLink")
    private String liveAdLink = "";             //直播间广告链接

    @SerializedName("videoDomain")
    private String videoDomain;                 //视频域名

    public String getNo1VideoWhiteList() {
        return no1VideoWhiteList;
    }

    public String getNo2VideoRequestAddress() {
        return no2VideoRequestAddress;
    }

    public String getVideoDomain() {
        // Unlike the other getters, this one passes the value through nullToEmpty before returning
        // it.
        return ValueUtils.nullToEmpty(videoDomain);
    }

    public void setLiveContractQq(String liveContractQq) {
        this.liveContractQq = liveContractQq;
    }

    public void setNewsShareDomain(String newsShareDomain) {
        this.newsShareDomain = newsShareDomain;
    }

    public void setNo2VideoAppkey(String no2VideoAppkey) {
        this.no2VideoAppkey = no2VideoAppkey;
    }

    public void setNo2VideoRequestAddress(String no2VideoRequestAddress) {
        this.no2VideoRequestAddress = no2VideoRequestAddress;
    }

    public void setOnlineCustomerServiceQq(String onlineCustomerServiceQq) {
        this.onlineCustomerServiceQq = onlineCustomerServiceQq;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ResourceConfig{");
        sb.append(", newsShareDomain='").append(newsShareDomain).append('\'');
        sb.append(", no1VideoWhiteList='").append(no1VideoWhiteList).append('\'');
        sb.append(", no2VideoRequestAddress='").append(no2VideoRequestAddress).append('\'');
        sb.append(", no2VideoAppkey='").append(no2VideoAppkey).append('\'');
        sb.append(", liveContractQq='").append(liveContractQq).append('\'');
        sb.append(", onlineCustomerServiceQq='").append(onlineCustomerServiceQq).append('\'');

        sb.append(", isShowMatch=").append(isShowMatch);
        sb.append(", isShowAnchorLive=").append(isShowAnchorLive);
        sb.append(", isShowInformation=").append(isShowInformation);
        sb.append(", isShowYouLiao=").append(isShowYouLiao);
        sb.append(", isShowLiveAd=").append(isShowLiveAd);
        sb.append(", liveAdLink=").append(liveAdLink);
        sb.append('}');
        return sb.toString();
    }
}
