/*
 * A Gson-mapped model for one home-screen item, holding display text, an image URL and jump and
 * sport fields that the JSON keys fill in by name. It is Parcelable, but writeToParcel and the
 * Parcel constructor move only id and title, so an instance rebuilt from a Parcel has null strings
 * and zero ints for imgUrl, jumpId, matchId, jumpUrl, jumpType, sportId and sportType.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomeIndexHotRunBean implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("jumpId")
    private String jumpId;
    /**
     * The int fields stay 0 when their key is missing from the JSON, so 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("sportType")
    private int sportType;

    public HomeIndexHotRunBean() {
    }

    // Only id and title are carried through a Parcel.
    protected HomeIndexHotRunBean(Parcel in) {
        // Reads must follow writeToParcel's order, id then title; swapping the two would put each
        // value in the other field.
        this.id = in.readString();
        this.title = in.readString();
    }

    /**
     * Returns the same static CREATOR instance that Android looks up by field name.
     */
    public static Parcelable.Creator<HomeIndexHotRunBean> getCREATOR() {
        return CREATOR;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpId() {
        return jumpId;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getSportId() {
        return sportId;
    }

    public int getSportType() {
        return sportType;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays,
     * for example newArray(3) returns three null slots.
     */
    public static final Creator<HomeIndexHotRunBean> CREATOR = new Creator<HomeIndexHotRunBean>() {
        @Override
        public HomeIndexHotRunBean createFromParcel(Parcel source) {
            return new HomeIndexHotRunBean(source);
        }

        @Override
        public HomeIndexHotRunBean[] newArray(int size) {
            return new HomeIndexHotRunBean[size];
        }
    };
}
