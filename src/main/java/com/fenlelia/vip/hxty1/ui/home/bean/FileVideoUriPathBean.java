package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * A video picked for a publication: its file path and content URI as text.
 */
public class FileVideoUriPathBean implements Serializable {
    private String path;
    private String uri;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

}
