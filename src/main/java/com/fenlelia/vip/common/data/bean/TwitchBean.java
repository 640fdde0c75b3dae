/*
 * Carries a resolution label and a stream URL as public strings and makes them Parcelable, writing
 * resolution and then url and reading them back in that order.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TwitchBean  implements Parcelable {

    public String resolution;

    /**
     * 其他推流
     */
    public String url;

    public TwitchBean() {
    }

    protected TwitchBean(Parcel in) {
        resolution = in.readString();
        url = in.readString();
    }

    /**
     * Required by Android to recreate a TwitchBean from a Parcel; it calls the protected Parcel
     * constructor.
     */
    public static final Creator<TwitchBean> CREATOR = new Creator<TwitchBean>() {
        @Override
        public TwitchBean createFromParcel(Parcel in) {
            return new TwitchBean(in);
        }

        @Override
        public TwitchBean[] newArray(int size) {
            return new TwitchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resolution);
        dest.writeString(url);
    }
}
