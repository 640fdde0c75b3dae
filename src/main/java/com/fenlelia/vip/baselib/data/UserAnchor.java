/*
 * Holds an anchor's level and experience figures, filled by Gson from JSON keys named after the
 * fields and passed between Android components as a Parcel. No method computes anything: getters
 * and setters expose the fields as they are. The one contract to keep is that the Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.fenlelia.vip.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable so instances can be put in an Intent or Bundle. The Parcel format is positional and
 * carries no field names or version marker.
 */
public class UserAnchor implements Parcelable {
    /**
     * 主播经验值
     */
    @SerializedName("anchorExperience")
    private String anchorExperience;
    /**
     * 主播等级
     */
    @SerializedName("anchorLevel")
    private int anchorLevel;
    /**
     * 当前主播等级图片
     */
    @SerializedName("anchorLevelImg")
    private String anchorLevelImg;
    /**
     * 经验百分比
     */
    @SerializedName("experiencePercentage")
    private float experiencePercentage;
    /**
     * 下一等级主播所需经验值
     */
    @SerializedName("nextAnchorExperience")
    private long nextAnchorExperience;
    /**
     * 主播距离下一等级经验值
     */
    @SerializedName("nextAnchorLevelDifferExperience")
    private long nextAnchorLevelDifferExperience;
    /**
     * 下一等级主播图片
     */
    @SerializedName("nextAnchorLevelImg")
    private String nextAnchorLevelImg;
    /**
     * Kept as a String and, like the other string fields, may be null both after Gson parsing and
     * after a Parcel round trip.
     */
    @SerializedName("userId")
    private String userId;

    /**
     * Leaves strings null and numbers zero until setters or a deserializer fill them.
     */
    public UserAnchor() {
    }

    /**
     * Reads in the same order writeToParcel writes. Swapping the two readLong calls would still
     * run, but it would silently exchange nextAnchorExperience and
     * nextAnchorLevelDifferExperience, since both are longs.
     */
    protected UserAnchor(Parcel in) {
        anchorExperience = in.readString();
        anchorLevel = in.readInt();
        anchorLevelImg = in.readString();
        experiencePercentage = in.readFloat();
        nextAnchorExperience = in.readLong();
        nextAnchorLevelDifferExperience = in.readLong();
        nextAnchorLevelImg = in.readString();
        userId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild objects, and createFromParcel defers
     * to the Parcel constructor.
     */
    public static final Creator<UserAnchor> CREATOR = new Creator<UserAnchor>() {
        @Override
        public UserAnchor createFromParcel(Parcel in) {
            return new UserAnchor(in);
        }

        @Override
        public UserAnchor[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new UserAnchor[size];
        }
    };

    public String getAnchorExperience() {
        return anchorExperience;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public float getExperiencePercentage() {
        return experiencePercentage;
    }

    public long getNextAnchorExperience() {
        return nextAnchorExperience;
    }

    public long getNextAnchorLevelDifferExperience() {
        return nextAnchorLevelDifferExperience;
    }

    public String getNextAnchorLevelImg() {
        return nextAnchorLevelImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnchorExperience(String anchorExperience) {
        this.anchorExperience = anchorExperience;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAnchorLevelImg(String anchorLevelImg) {
        this.anchorLevelImg = anchorLevelImg;
    }

    public void setExperiencePercentage(float experiencePercentage) {
        this.experiencePercentage = experiencePercentage;
    }

    public void setNextAnchorExperience(long nextAnchorExperience) {
        this.nextAnchorExperience = nextAnchorExperience;
    }

    public void setNextAnchorLevelDifferExperience(long nextAnchorLevelDifferExperience) {
        this.nextAnchorLevelDifferExperience = nextAnchorLevelDifferExperience;
    }

    public void setNextAnchorLevelImg(String nextAnchorLevelImg) {
        this.nextAnchorLevelImg = nextAnchorLevelImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Numeric fields after anchorLevel are printed inside quotes like strings. This affects
        // only the text, not the values.
        return "UserAnchor{" +
                "anchorExperience='" + anchorExperience + '\'' +
                ", anchorLevel=" + anchorLevel +
                ", anchorLevelImg='" + anchorLevelImg + '\'' +
                ", experiencePercentage='" + experiencePercentage + '\'' +
                ", nextAnchorExperience='" + nextAnchorExperience + '\'' +
                ", nextAnchorLevelDifferExperience='" + nextAnchorLevelDifferExperience + '\'' +
                ", nextAnchorLevelImg='" + nextAnchorLevelImg + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero, because the written fields contain no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so unset string fields survive
        // the round trip.
        dest.writeString(anchorExperience);
        dest.writeInt(anchorLevel);
        dest.writeString(anchorLevelImg);
        dest.writeFloat(experiencePercentage);
        dest.writeLong(nextAnchorExperience);
        dest.writeLong(nextAnchorLevelDifferExperience);
        dest.writeString(nextAnchorLevelImg);
        dest.writeString(userId);
    }
}
