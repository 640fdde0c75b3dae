/*
 * Holds one integer audit status that Gson fills from the auditStatus key and that Android can
 * pass between components as a Parcelable. The parcel carries only that int, so writeToParcel and
 * the Parcel constructor have to stay in step.
 */
package com.fenlelia.vip.hxty.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuthenticationBean implements Parcelable {
    @SerializedName("auditStatus")
    public int auditStatus;

    public AuthenticationBean(int status) {
        this.auditStatus = status;
    }

    /**
     * Reads back the single int that writeToParcel writes; any added field must be written and
     * read in the same order in both places.
     */
    protected AuthenticationBean(Parcel in) {
        auditStatus = in.readInt();
    }

    public static final Creator<AuthenticationBean> CREATOR = new Creator<AuthenticationBean>() {
        @Override
        public AuthenticationBean createFromParcel(Parcel in) {
            return new AuthenticationBean(in);
        }

        @Override
        public AuthenticationBean[] newArray(int size) {
            return new AuthenticationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(auditStatus);
    }
}
