/*
 * A picked image or video with its media id, MIME type, size, duration and row type, plus a local
 * path and cover file for videos. isImage, isGif and isVideo classify by MIME type through
 * MimeTypeUtils, and getItem rebuilds the picker's Item from the four media fields.
 */
package com.fenlelia.vip.hxty1.ui.community.data;

import com.google.gson.annotations.SerializedName;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.Serializable;

import adapter.ListItem;

import mime.MimeTypeUtils;

/**
 * 社区图片视频实体类
 */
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

    @SerializedName("faceFile")
    public File faceFile;//视频封面缩略图文件
    @SerializedName("filePath")
    public String filePath;//视频本地路径

    public CommunityImageVideoItem(long id, String mimeType, long size, long duration, int type) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    /**
     * Creates a new Item on every call and leaves out type, faceFile and filePath.
     */
    public Item getItem() {
        return new Item(id, mimeType, size, duration);
    }

    public boolean isImage() {
        return MimeTypeUtils.isImage(this.mimeType);
    }

    public boolean isGif() {
        return MimeTypeUtils.isGif(mimeType);
    }

    /**
     * Returns the constructor's type argument, not a value derived from the MIME type.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public boolean isVideo() {
        return MimeTypeUtils.isVideo(mimeType);
    }
}
