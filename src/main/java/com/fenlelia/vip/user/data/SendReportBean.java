/*
 * Request body that Gson turns into JSON with the keys uid, types, content and images. The
 * constructor fills all four at once.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendReportBean {


    @SerializedName("uid")
    private long uid;
    @SerializedName("types")
    private List<Long> types;

    @SerializedName("content")
    private String content;
    @SerializedName("images")
    private List<String> images;

    /**
     * Both lists are stored as given, not copied. Changes the caller makes to them afterwards show
     * up in this object and in any JSON produced later.
     */
    public SendReportBean(long uid, List<Long> types, String content, List<String> images) {
        this.uid = uid;
        this.types = types;
        this.content = content;
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public List<Long> getTypes() {
        return types;
    }

    public long getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setTypes(List<Long> types) {
        this.types = types;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
