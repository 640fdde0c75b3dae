/*
 * Holds an image's original path, its converted path, and its width and height in both pixels and
 * dp, with plain getters and setters. It implements Parcelable. writeToParcel writes the six
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片尺寸及路径信息
 */
public class ImageSizeUrl implements Parcelable {
    private String originPath;  // 图片原图路径
    private String transferPath; // 图片转化后的大小 路径
    private int widthPixel; // 宽度像素数
    private int widthDp; // 宽度Dp
    private int heightPixel;// 高度像素数
    private int heightDp; // 高度DP

    public ImageSizeUrl() {
    }

    /**
     * Reads the two strings and then the four ints in exactly the order writeToParcel writes them.
     * A new field must be added at the same position in both places, or every later value is read
     * into the wrong field.
     */
    protected ImageSizeUrl(Parcel in) {
        originPath = in.readString();
        transferPath = in.readString();
        widthPixel = in.readInt();
        widthDp = in.readInt();
        heightPixel = in.readInt();
        heightDp = in.readInt();
    }

    /**
     * Android looks up this static field by name when it recreates the object from a parcel.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ImageSizeUrl> CREATOR = new Creator<ImageSizeUrl>() {
        @Override
        public ImageSizeUrl createFromParcel(Parcel in) {
            return new ImageSizeUrl(in);
        }

        @Override
        public ImageSizeUrl[] newArray(int size) {
            return new ImageSizeUrl[size];
        }
    };

    public int getHeightDp() {
        return heightDp;
    }

    public int getHeightPixel() {
        return heightPixel;
    }

    public String getOriginPath() {
        return originPath;
    }

    public String getTransferPath() {
        return transferPath;
    }

    public int getWidthDp() {
        return widthDp;
    }

    public int getWidthPixel() {
        return widthPixel;
    }

    public void setHeightDp(int heightDp) {
        this.heightDp = heightDp;
    }

    public void setHeightPixel(int heightPixel) {
        this.heightPixel = heightPixel;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public void setTransferPath(String transferPath) {
        this.transferPath = transferPath;
    }

    public void setWidthDp(int widthDp) {
        this.widthDp = widthDp;
    }

    public void setWidthPixel(int widthPixel) {
        this.widthPixel = widthPixel;
    }

    @Override
    public String toString() {
        return "ImageSize{" +
                "originPath='" + originPath + '\'' +
                ", transferPath='" + transferPath + '\'' +
                ", widthPixel=" + widthPixel +
                ", widthDp=" + widthDp +
                ", heightPixel=" + heightPixel +
                ", heightDp=" + heightDp +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null paths are allowed, because writeString and readString carry null through the parcel
        // unchanged.
        dest.writeString(originPath);
        dest.writeString(transferPath);
        dest.writeInt(widthPixel);
        dest.writeInt(widthDp);
        dest.writeInt(heightPixel);
        dest.writeInt(heightDp);
    }
}
