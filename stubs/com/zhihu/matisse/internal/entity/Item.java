// Stand-in for Matisse's Item (library not served): one picked media item of the MediaStore.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class Item implements Parcelable {

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    /** Length of a video in ms; 0 for an image. */
    public final long duration;
    /** The file's own uri for an item made from a captured file; null for one made from a MediaStore id. */
    public final Uri mediaPath;

    /**
     * Matisse's own Item has neither this constructor nor the mediaPath field, and its id
     * constructor is private, reached only through Item.valueOf(Cursor); in this stub both
     * constructors are public, and an item made from a file uri gets id -1.
     */
    public Item(Uri mediaPath, String mimeType, long size, long duration) {
        this.id = -1;
        this.mimeType = mimeType;
        this.uri = mediaPath;
        this.mediaPath = mediaPath;
        this.size = size;
        this.duration = duration;
    }

    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        Uri contentUri;
        if (isImageType(mimeType)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideoType(mimeType)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        this.uri = ContentUris.withAppendedId(contentUri, id);
        this.size = size;
        this.duration = duration;
        this.mediaPath = null;
    }

    private Item(Parcel source) {
        id = source.readLong();
        mimeType = source.readString();
        uri = source.readParcelable(Uri.class.getClassLoader());
        size = source.readLong();
        duration = source.readLong();
        mediaPath = source.readParcelable(Uri.class.getClassLoader());
    }

    private static boolean isImageType(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    private static boolean isVideoType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public Uri getContentUri() {
        return uri;
    }

    /** True for a video. */
    public boolean isVideo() {
        return isVideoType(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeParcelable(mediaPath, 0);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
