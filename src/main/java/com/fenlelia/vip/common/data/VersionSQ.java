/*
 * Carries app version settings (a download address, an icon path and two int flags), read from
 * JSON through Gson field names and passed between Android components as a Parcelable. The parcel
 * constructor reads fields in the order writeToParcel writes them: downloadUrl, imgPath, openFlag,
 * forceFlag.
 */
package com.fenlelia.vip.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VersionSQ implements Parcelable {
    private String downloadUrl;//下载地址
    private String imgPath;//图标
    @SerializedName("isOpen")
    private int openFlag;//是否开启
    @SerializedName("isUpgrade")
    private int forceFlag;//是否强制更新
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    @Override
    public String toString() {
        return "VersionShuoQiu{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", openFlag=" + openFlag +
                ", upgradeFlag=" + forceFlag +
                '}';
    }

    public VersionSQ() {
    }

    /**
     * Reordering these reads without changing writeToParcel would put the two strings or the two
     * ints into each other's fields.
     */
    protected VersionSQ(Parcel in) {
        downloadUrl = in.readString();
        imgPath = in.readString();
        openFlag =in.readInt();
        forceFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeString(imgPath);
        dest.writeInt(openFlag);
        dest.writeInt(forceFlag);
    }

    public static final Creator<VersionSQ> CREATOR = new Creator<VersionSQ>() {
        @Override
        public VersionSQ createFromParcel(Parcel in) {
            return new VersionSQ(in);
        }

        @Override
        public VersionSQ[] newArray(int size) {
            return new VersionSQ[size];
        }
    };
}
