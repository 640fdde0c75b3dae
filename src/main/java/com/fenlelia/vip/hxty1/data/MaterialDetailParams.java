/*
 * Holds an id, a show-video flag and an int fromActivityHasCode, bound to JSON through Gson and
 * serializable.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

public class MaterialDetailParams implements Serializable{
    @SerializedName("fromActivityHasCode")
    private int     fromActivityHasCode;
    @SerializedName("id")
    private String  id;
    @SerializedName("isShowVideo")
    private boolean isShowVideo;

    /**
     * Leaves id null, fromActivityHasCode 0 and isShowVideo false. getId still routes that null
     * through ValueUtils.nullToEmpty.
     */
    public MaterialDetailParams() {
    }

    /**
     * Sets only the id; the other two fields keep their defaults until their setters run.
     */
    public MaterialDetailParams(String id) {
        this.id = id;
    }

    public int getFromActivityHasCode() {
        return fromActivityHasCode;
    }

    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public boolean isShowVideo() {
        return isShowVideo;
    }

    public void setFromActivityHasCode(int fromActivityHasCode) {
        this.fromActivityHasCode = fromActivityHasCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowVideo(boolean showVideo) {
        isShowVideo = showVideo;
    }
}
