/*
 * Holds one navigation entry mapped by Gson and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same nine fields in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.fenlelia.vip.hxty.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NavListBean implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("display")
    public int display;
    @SerializedName("sort")
    public int sort;
    @SerializedName("status")
    public int status;
    @SerializedName("origin")
    public int origin;
    @SerializedName("type")
    public int type;
    @SerializedName("match_status")
    public int match_status;
    @SerializedName("alias")
    public String alias;

    public NavListBean() {
    }

    // 用于Parcelable
    protected NavListBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        display = in.readInt();
        sort = in.readInt();
        status = in.readInt();
        origin = in.readInt();
        type = in.readInt();
        match_status = in.readInt();
        alias = in.readString();
    }

    /**
     * Android's unmarshalling looks up this static field by name, so it must stay public static
     * final and keep the name CREATOR.
     */
    public static final Creator<NavListBean> CREATOR = new Creator<NavListBean>() {
        @Override
        public NavListBean createFromParcel(Parcel in) {
            return new NavListBean(in);
        }

        @Override
        public NavListBean[] newArray(int size) {
            return new NavListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(display);
        dest.writeInt(sort);
        dest.writeInt(status);
        dest.writeInt(origin);
        dest.writeInt(type);
        dest.writeInt(match_status);
        dest.writeString(alias);
    }
}
