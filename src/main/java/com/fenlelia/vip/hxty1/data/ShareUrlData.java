package com.fenlelia.vip.hxty1.data;

import java.io.Serializable;

/**
 * The short link the share-URL request returns for a long share URL.
 */
public class ShareUrlData implements Serializable {
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
