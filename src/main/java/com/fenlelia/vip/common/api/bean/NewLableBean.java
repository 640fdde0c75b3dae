/*
 * Mutable holder pairing a label name with a URL, read and written through its plain getters and
 * setters.
 */
package com.fenlelia.vip.common.api.bean;

public class NewLableBean {

    private String lableName;
    private String url;

    public String getLableName() {
        return lableName;
    }

    public String getUrl() {
        return url;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
