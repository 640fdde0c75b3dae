/*
 * Holds a user's wealth level, experience and next-level data, filled from JSON through Gson's
 * SerializedName keys and passed between Android components as a Parcelable. String getters go
 * through a null-to-empty helper so callers never see null text, while numeric getters return raw
 * values, which stay zero when a key is absent. writeToParcel and the Parcel constructor write and
 * read the same ten fields in the same order, so a new field must be added to both at the same
 * position.
 */
package com.fenlelia.vip.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户等级 实体
 *
 */
public class UserWealth implements Parcelable {
    /**
     * wealthLevel : 0
     * wealthExperience : 0
     * wealthLevelName :
     * wealthLevelImg :
     * nextWealthLevelImg :
     * nextWealthLevelName :
     * nextWealthLevelDifferExperience : 0
     * experiencePercentage : 0
     */

    @SerializedName("userId")
    private String userId;
    @SerializedName("wealthLevel")
    private int wealthLevel;
    @SerializedName("wealthExperience")
    private long wealthExperience;
    @SerializedName("nextWealthExperience")
    private long nextWealthExperience;
    @SerializedName("wealthLevelName")
    private String wealthLevelName;
    @SerializedName("wealthLevelImg")
    private String wealthLevelImg;
    @SerializedName("nextWealthLevelImg")
    private String nextWealthLevelImg;
    @SerializedName("nextWealthLevelName")
    private String nextWealthLevelName;
    /**
     * Kept separately from the two experience totals; no setter recomputes it when those change.
     */
    @SerializedName("nextWealthLevelDifferExperience")
    private long nextWealthLevelDifferExperience;
    /**
     * Stored as received; nothing in this class derives it from the experience fields, so changing
     * wealthExperience through a setter leaves the percentage as it was.
     */
    @SerializedName("experiencePercentage")
    private float experiencePercentage;

    /**
     * Turns null into an empty string, so a response with no wealthLevelName still gives
     * getWealthLevelName a non-null value.
     */
    private String getDeafult(String s) {
        return s == null ? "" : s;
    }

    public UserWealth() {
    }

    /**
     * Reads in writeToParcel's exact order: a string, an int, two longs, four strings, a long,
     * then a float; reading one out of place shifts every later value.
     */
    protected UserWealth(Parcel in) {
        userId = in.readString();
        wealthLevel = in.readInt();
        wealthExperience = in.readLong();
        nextWealthExperience = in.readLong();
        wealthLevelName = in.readString();
        wealthLevelImg = in.readString();
        nextWealthLevelImg = in.readString();
        nextWealthLevelName = in.readString();
        nextWealthLevelDifferExperience = in.readLong();
        experiencePercentage = in.readFloat();
    }

    public float getExperiencePercentage() {
        return experiencePercentage;
    }

    public long getNextWealthExperience() {
        return nextWealthExperience;
    }

    public long getNextWealthLevelDifferExperience() {
        return nextWealthLevelDifferExperience;
    }

    public String getNextWealthLevelImg() {
        return getDeafult(nextWealthLevelImg);
    }

    public String getNextWealthLevelName() {
        return getDeafult(nextWealthLevelName);
    }

    public String getUserId() {
        return getDeafult(userId);
    }

    public long getWealthExperience() {
        return wealthExperience;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthLevelImg() {
        return getDeafult(wealthLevelImg);
    }

    public String getWealthLevelName() {
        return getDeafult(wealthLevelName);
    }

    public void setExperiencePercentage(float experiencePercentage) {
        this.experiencePercentage = experiencePercentage;
    }

    public void setNextWealthExperience(long nextWealthExperience) {
        this.nextWealthExperience = nextWealthExperience;
    }

    public void setNextWealthLevelDifferExperience(long nextWealthLevelDifferExperience) {
        this.nextWealthLevelDifferExperience = nextWealthLevelDifferExperience;
    }

    /**
     * String setters keep null as given; the matching getter converts it only when read.
     */
    public void setNextWealthLevelImg(String nextWealthLevelImg) {
        this.nextWealthLevelImg = nextWealthLevelImg;
    }

    public void setNextWealthLevelName(String nextWealthLevelName) {
        this.nextWealthLevelName = nextWealthLevelName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWealthExperience(long wealthExperience) {
        this.wealthExperience = wealthExperience;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setWealthLevelImg(String wealthLevelImg) {
        this.wealthLevelImg = wealthLevelImg;
    }

    public void setWealthLevelName(String wealthLevelName) {
        this.wealthLevelName = wealthLevelName;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    /**
     * The flags argument is ignored; the field order here is the contract the Parcel constructor
     * relies on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeInt(wealthLevel);
        parcel.writeLong(wealthExperience);
        parcel.writeLong(nextWealthExperience);
        parcel.writeString(wealthLevelName);
        parcel.writeString(wealthLevelImg);
        parcel.writeString(nextWealthLevelImg);
        parcel.writeString(nextWealthLevelName);
        parcel.writeLong(nextWealthLevelDifferExperience);
        parcel.writeFloat(experiencePercentage);
    }

    /**
     * Lets the framework rebuild instances from a Parcel through the protected constructor;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<UserWealth> CREATOR = new Creator<UserWealth>() {
        @Override
        public UserWealth createFromParcel(Parcel in) {
            return new UserWealth(in);
        }

        @Override
        public UserWealth[] newArray(int size) {
            return new UserWealth[size];
        }
    };
}
