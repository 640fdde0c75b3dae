/*
 * Carries one app version's name, content text, update method code, download url and prompt flag,
 * and moves it across Android Parcels. writeToParcel writes the five fields in a fixed order, and
 * both the Parcel constructor (used by CREATOR) and readFromParcel read them back in that same
 * order, so the three must be changed together.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {

    private String versionName;
    private String content;
    private int updateMethod;
    private String url;
    private boolean showPrompt;

    public VersionInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value, for example reading an int from a string slot.
     */
    protected VersionInfo(Parcel in) {
        versionName = in.readString();
        content = in.readString();
        updateMethod = in.readInt();
        url = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        showPrompt = in.readByte() != 0;
    }

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getUpdateMethod() {
        return updateMethod;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isShowPrompt() {
        return showPrompt;
    }

    /**
     * Refills an existing instance from a Parcel, using the same field order as the constructor
     * and overwriting all five fields.
     */
    public void readFromParcel(Parcel in) {
        versionName = in.readString();
        content = in.readString();
        updateMethod = in.readInt();
        url = in.readString();
        showPrompt = in.readByte() != 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowPrompt(boolean showPrompt) {
        this.showPrompt = showPrompt;
    }

    public void setUpdateMethod(int updateMethod) {
        this.updateMethod = updateMethod;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionName);
        dest.writeString(content);
        dest.writeInt(updateMethod);
        dest.writeString(url);
        dest.writeByte((byte) (showPrompt ? 1 : 0));
    }
}
