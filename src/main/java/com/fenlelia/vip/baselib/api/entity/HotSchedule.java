/*
 * Holds one schedule entry that Gson fills from the JSON keys id, cnAlias, sportId, current,
 * noEdit and hide, and that Android passes between components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, so a new field has
 * to go into both at the same position.
 */
package com.fenlelia.vip.baselib.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotSchedule implements Parcelable {
    @SerializedName("id")
    private String id;
    /**
     * Gson fills this from the JSON key cnAlias, not from a key called name.
     */
    @SerializedName("cnAlias")
    private String name;
    @SerializedName("sportId")
    private int sportId;
    /**
     * Filled from the JSON key current and kept as an int flag.
     */
    @SerializedName("current")
    private int defaultFlag;
    @SerializedName("noEdit")
    private int unEditableFlag;
    /**
     * Because the class has a no-argument constructor, this initializer runs, so a missing hide
     * key leaves false.
     */
    @SerializedName("hide")
    private boolean hide = false;

    public HotSchedule() {
    }

    /**
     * sportId and both flags stay 0 here, and hide stays false.
     */
    public HotSchedule(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public HotSchedule(String id, String name, int sportId, int defaultFlag, int unEditableFlag) {
        this.id = id;
        this.name = name;
        this.sportId = sportId;
        this.defaultFlag = defaultFlag;
        this.unEditableFlag = unEditableFlag;
    }

    /**
     * Reads in exactly the order writeToParcel writes, and hide comes back as one byte where any
     * nonzero value means true.
     */
    protected HotSchedule(Parcel in) {
        id = in.readString();
        name = in.readString();
        sportId = in.readInt();
        defaultFlag = in.readInt();
        unEditableFlag = in.readInt();
        hide = in.readByte() != 0;
    }

    public static final Creator<HotSchedule> CREATOR = new Creator<HotSchedule>() {
        @Override
        public HotSchedule createFromParcel(Parcel in) {
            return new HotSchedule(in);
        }

        @Override
        public HotSchedule[] newArray(int size) {
            return new HotSchedule[size];
        }
    };

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSportId() {
        return sportId;
    }

    public int getUnEditableFlag() {
        return unEditableFlag;
    }

    public boolean isHide() {
        return hide;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setUnEditableFlag(int unEditableFlag) {
        this.unEditableFlag = unEditableFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(sportId);
        dest.writeInt(defaultFlag);
        dest.writeInt(unEditableFlag);
        // Writes 1 for true and 0 for false, which the Parcel constructor reads back.
        dest.writeByte((byte) (hide ? 1 : 0));
    }

    @Override
    public String toString() {
        return "HotSchedule{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", sportId=" + sportId +
                ", defaultFlag=" + defaultFlag +
                ", unEditableFlag=" + unEditableFlag +
                ", hide=" + hide +
                '}';
    }
}
