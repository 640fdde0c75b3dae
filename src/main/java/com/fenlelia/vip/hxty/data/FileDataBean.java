/*
 * Pairs an image URL with an image path; both are set by the constructor and mapped to the imgUrl
 * and imgPath keys for Gson.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

public class FileDataBean {
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("imgPath")
    public String imgPath;

    public FileDataBean(String imgUrl, String imgPath) {
        this.imgUrl = imgUrl;
        this.imgPath = imgPath;
    }
}
