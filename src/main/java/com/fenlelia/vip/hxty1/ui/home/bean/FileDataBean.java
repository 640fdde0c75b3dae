package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * An uploaded file as the server returns it: its URL.
 */
public class FileDataBean implements Serializable {
    private String imgUrl;
    private String preImgUrl;
    private int size;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /** The preview (small) picture the upload made beside the full one. */
    public String getPreImgUrl() {
        return preImgUrl;
    }

    public void setPreImgUrl(String preImgUrl) {
        this.preImgUrl = preImgUrl;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int size() {
        return size;
    }

}
