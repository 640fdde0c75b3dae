/*
 * Holds a live room notice that Gson fills from a reply, with each of the three mutable strings
 * bound by @SerializedName to the key of the same name.
 */
package com.fenlelia.vip.baselib.data.live;

import com.google.gson.annotations.SerializedName;

/**
 * A live room's notice: its text, the link it opens and how (browserType "2" = the system browser).
 */
public class NoticeBean {

    @SerializedName("value")
    private String value;

    @SerializedName("redirectUrl")
    private String redirectUrl;

    /**
     * Gson leaves this field null when the reply omits the key, so readers must not assume a value
     * is present.
     */
    @SerializedName("browserType")
    private String browserType;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getBrowserType() {
        return browserType;
    }

    public void setBrowserType(String browserType) {
        this.browserType = browserType;
    }
}
