package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * An image picked for a publication: its file path and content URI.
 */
public class InfoPublishImgBean implements Serializable {
    private String path;
    private android.net.Uri uri;

    public InfoPublishImgBean() {
    }

    public InfoPublishImgBean(String path, android.net.Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public android.net.Uri getUri() {
        return uri;
    }

    public void setUri(android.net.Uri uri) {
        this.uri = uri;
    }

}
