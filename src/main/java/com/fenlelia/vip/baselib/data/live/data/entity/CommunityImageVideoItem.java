/*
 * Represents one image or video in a list. Its id, mime type, size, duration and row type are
 * fixed at construction, while filePath and faceFile stay assignable afterwards. Mime-type checks
 * go through MimeTypeUtils, and getItem turns the record into a Matisse Item.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.Serializable;

import adapter.ListItem;
import mime.MimeTypeUtils;

public class CommunityImageVideoItem implements Serializable, ListItem {

    @SerializedName("id")
    public final long id;
    @SerializedName("mimeType")
    public final String mimeType;
    @SerializedName("size")
    public final long size;
    @SerializedName("duration")
    public final long duration;
    @SerializedName("type")
    public final int type;

    public CommunityImageVideoItem(long id, String mimeType, long size, long duration, int type) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    public File faceFile;
    @SerializedName("filePath")
    public String filePath;


    /**
     * Builds a new Item on each call from id, mimeType, size and duration; type is not passed
     * along.
     */
    public Item getItem() {
        return new Item(id, mimeType, size, duration);
    }


    public boolean isGif() {
        return MimeTypeUtils.isGif(mimeType);
    }

    public boolean isImage() {
        return MimeTypeUtils.isImage(mimeType);
    }

    public boolean isVideo() {
        return MimeTypeUtils.isVideo(mimeType);
    }

    @Override
    public int getItemType() {
        return type;
    }
}
