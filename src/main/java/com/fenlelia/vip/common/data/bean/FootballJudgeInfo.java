/*
 * Holds one judge record as nine string fields and moves it between components as a Parcelable.
 * The public seven-argument constructor and the setters fill an instance. writeToParcel writes all
 * nine fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that sequence. There is no public no-arg constructor, so callers must supply the seven
 * constructor values up front.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FootballJudgeInfo implements Parcelable {


    /**
     * Only the setters or a parcel fill marketvalue and countryPicUrl. The public constructor
     * leaves both null.
     */
    private String marketvalue;
    private String age;
    private String identity;
    private String name;
    private String nationality;
    private String picUrl;
    private String redCardsPerGame;
    private String yellowCardsPerGame;
    private String countryPicUrl;

    public String getCountryPicUrl() {
        return countryPicUrl;
    }

    public void setCountryPicUrl(String countryPicUrl) {
        this.countryPicUrl = countryPicUrl;
    }

    public String getMarketvalue() {
        return marketvalue;
    }

    public void setMarketvalue(String marketvalue) {
        this.marketvalue = marketvalue;
    }

    /**
     * This constructor reads the same nine slots writeToParcel writes, marketvalue first and
     * countryPicUrl last. Changing one method without the other misaligns every later field.
     */
    protected FootballJudgeInfo(Parcel in) {
        marketvalue = in.readString();
        age = in.readString();
        identity = in.readString();
        name = in.readString();
        nationality = in.readString();
        picUrl = in.readString();
        redCardsPerGame = in.readString();
        yellowCardsPerGame = in.readString();
        countryPicUrl = in.readString();
    }

    /**
     * Sets seven fields; marketvalue and countryPicUrl stay null until their setters run. They are
     * still parceled, as null strings, which readString turns back into null.
     */
    public FootballJudgeInfo(String age, String identity, String name, String nationality, String picUrl, String redCardsPerGame, String yellowCardsPerGame) {
        this.age=age;
        this.identity=identity;
        this.name=name;
        this.nationality=nationality;
        this.picUrl=picUrl;
        this.redCardsPerGame=redCardsPerGame;
        this.yellowCardsPerGame=yellowCardsPerGame;
    }

    /**
     * Rebuilds instances only through the protected Parcel constructor. newArray returns an array
     * of the requested size filled with nulls.
     */
    public static final Creator<FootballJudgeInfo> CREATOR = new Creator<FootballJudgeInfo>() {
        @Override
        public FootballJudgeInfo createFromParcel(Parcel in) {
            return new FootballJudgeInfo(in);
        }

        @Override
        public FootballJudgeInfo[] newArray(int size) {
            return new FootballJudgeInfo[size];
        }
    };

    public String getAge() {
        return age;
    }

    public String getIdentity() {
        return identity;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRedCardsPerGame() {
        return redCardsPerGame;
    }

    public String getYellowCardsPerGame() {
        return yellowCardsPerGame;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRedCardsPerGame(String redCardsPerGame) {
        this.redCardsPerGame = redCardsPerGame;
    }

    public void setYellowCardsPerGame(String yellowCardsPerGame) {
        this.yellowCardsPerGame = yellowCardsPerGame;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the Parcel constructor: marketvalue, age, identity, name,
        // nationality, picUrl, redCardsPerGame, yellowCardsPerGame, countryPicUrl.
        dest.writeString(marketvalue);
        dest.writeString(age);
        dest.writeString(identity);
        dest.writeString(name);
        dest.writeString(nationality);
        dest.writeString(picUrl);
        dest.writeString(redCardsPerGame);
        dest.writeString(yellowCardsPerGame);
        dest.writeString(countryPicUrl);
    }
}
