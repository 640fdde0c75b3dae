/*
 * Pairs an uploaded part's etag with its part number, read and written by Gson and passed between
 * Android components as a Parcelable. writeToParcel, the Parcel constructor and readFromParcel all
 * use the same order, string then int, and must stay in step.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 上传分片实体类
 */
public class UpTags implements Parcelable {

    @SerializedName("etag")
    private String etag;
    @SerializedName("partNumber")
    private int partNumber;

    public UpTags(String etag, int partNumber) {
        this.etag = etag;
        this.partNumber = partNumber;
    }

    public String getEtag() {
        return etag;
    }

    public int getPartNumber() {
        return partNumber;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in the writeToParcel order; reading the int first would
     * misalign the parcel and corrupt both fields.
     */
    public void readFromParcel(Parcel dest) {
        etag = dest.readString();
        partNumber = dest.readInt();
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(etag);
        dest.writeInt(partNumber);
    }

    protected UpTags(Parcel in) {
        etag = in.readString();
        partNumber = in.readInt();
    }

    /**
     * Required by Parcelable; rebuilds each instance through the protected Parcel constructor.
     */
    public static final Creator<UpTags> CREATOR = new Creator<UpTags>() {
        @Override
        public UpTags createFromParcel(Parcel source) {
            return new UpTags(source);
        }

        @Override
        public UpTags[] newArray(int size) {
            return new UpTags[size];
        }
    };
}
