/*
 * Describes one advertisement: its media address and type, the target and type of its jump, and
 * optionally a local file path and a decoded Bitmap. It moves between Android components as a
 * Parcelable; the parcel constructor, readFromParcel and writeToParcel all handle fields in the
 * same order, id first, then seven strings, then fileType, then the bitmap. Changing that order in
 * one place without the others misassigns every later field.
 */
package com.fenlelia.vip.common.data.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CommonAdv implements Parcelable {
    private int id;// id
    private String jumpTarget;// 跳转目标
    /**
     * jumpType, mediaType and fileType are codes that this class stores but never interprets.
     */
    private String jumpType;// 跳转类型
    private String mediaType;// 媒体类型
    private String mediaUrl;// 媒体地址
    private String title;//标题
    private String advCode;
    /**
     * localPath, fileType and bitmap are set only through setters or a parcel; nothing in this
     * class derives them from mediaUrl.
     */
    private String localPath;
    private int fileType;//文件类型
    /**
     * Bitmap is itself Parcelable, so it is written inline after the other fields; a null bitmap
     * is written and read back as null.
     */
    private Bitmap bitmap;

    public CommonAdv() {
    }

    protected CommonAdv(Parcel in) {
        id = in.readInt();
        jumpTarget = in.readString();
        jumpType = in.readString();
        mediaType = in.readString();
        mediaUrl = in.readString();
        title = in.readString();
        advCode = in.readString();
        localPath = in.readString();
        fileType = in.readInt();
        // readParcelable uses Bitmap's class loader to rebuild the image.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdvCode() {
        return advCode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getFileType() {
        return fileType;
    }

    public int getId() {
        return id;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Refills an existing instance using the constructor's read order, replacing the bitmap
     * reference as well.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        jumpTarget = in.readString();
        jumpType = in.readString();
        mediaType = in.readString();
        mediaUrl = in.readString();
        title = in.readString();
        advCode = in.readString();
        localPath = in.readString();
        fileType = in.readInt();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public void setAdvCode(String advCode) {
        this.advCode = advCode;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Includes the Bitmap's own toString, not its pixels.
     */
    @Override
    public String toString() {
        return "CommonAdv{" +
                "id=" + id +
                ", jumpTarget='" + jumpTarget + '\'' +
                ", jumpType='" + jumpType + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", title='" + title + '\'' +
                ", advCode='" + advCode + '\'' +
                ", localPath='" + localPath + '\'' +
                ", fileType=" + fileType +
                ", bitmap=" + bitmap +
                '}';
    }

    /**
     * flags is passed on to writeParcelable, so the caller's write flags also apply to the bitmap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(jumpTarget);
        dest.writeString(jumpType);
        dest.writeString(mediaType);
        dest.writeString(mediaUrl);
        dest.writeString(title);
        dest.writeString(advCode);
        dest.writeString(localPath);
        dest.writeInt(fileType);
        dest.writeParcelable(bitmap, flags);
    }

    /**
     * Rebuilds instances through the parcel constructor; newArray returns an array of nulls.
     */
    public static final Creator<CommonAdv> CREATOR = new Creator<CommonAdv>() {
        @Override
        public CommonAdv createFromParcel(Parcel in) {
            return new CommonAdv(in);
        }

        @Override
        public CommonAdv[] newArray(int size) {
            return new CommonAdv[size];
        }
    };
}
