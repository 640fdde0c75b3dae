/*
 * Holds one player entry as fourteen string fields plus three int ids (matchId, playerId, teamId)
 * and moves it between components as a Parcelable. The public fifteen-argument constructor and the
 * setters fill an instance. writeToParcel writes all seventeen fields in a fixed sequence that
 * mixes writeString and writeInt, and the Parcel constructor, reached through CREATOR, reads them
 * back in that sequence with the matching read calls. Because the format has no field names, the
 * two methods must change together. The getters return raw values without defaults.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FootballPlayerInfo implements Parcelable {
    /**
     * Numeric-looking values such as rating, shirtNumber, height and weight are held as strings.
     * Any arithmetic on them needs the caller to parse them and handle null.
     */
    private String marketvalue;
    private String age;
    private String height;
    /**
     * The three int fields default to 0 when never set, so 0 cannot be told apart from an unset
     * id.
     */
    private int matchId;
    private String name;
    private String nationality;
    private String picUrl;
    /**
     * countryPicUrl and marketvalue are filled only by setters or a parcel. The public constructor
     * leaves them null.
     */
    private String countryPicUrl;
    private int playerId;
    private String position;
    private String rating;
    private String shirtNumber;
    private String started;
    private int teamId;
    private String weight;
    private String adWR;
    private String positionOften;

    public String getCountryPicUrl() {
        return countryPicUrl;
    }

    public void setCountryPicUrl(String countryPicUrl) {
        this.countryPicUrl = countryPicUrl;
    }

    /**
     * The reads must follow writeToParcel slot for slot. The ints arrive at slots 4, 9 and 14 via
     * readInt; using readString there would consume an int slot as a string and misread everything
     * after it. countryPicUrl is read eighth, right after picUrl, even though it is declared
     * later.
     */
    protected FootballPlayerInfo(Parcel in) {
        marketvalue = in.readString();
        age = in.readString();
        height = in.readString();
        matchId = in.readInt();
        name = in.readString();
        nationality = in.readString();
        picUrl = in.readString();
        countryPicUrl = in.readString();
        playerId = in.readInt();
        position = in.readString();
        rating = in.readString();
        shirtNumber = in.readString();
        started = in.readString();
        teamId = in.readInt();
        weight = in.readString();
        adWR = in.readString();
        positionOften = in.readString();
    }

    /**
     * Fifteen parameters cover every field except marketvalue and countryPicUrl, which stay null.
     * Several neighbouring parameters share the String type, so swapped arguments compile without
     * error.
     */
    public FootballPlayerInfo(String age,String height,int matchId,String name,String nationality,String picUrl,int playerId,String position,String rating,String shirtNumber,String started,int teamId,String weight,String adWR,String positionOften){
        this.age=age;
        this.height=height;
        this.matchId=matchId;
        this.name=name;
        this.nationality=nationality;
        this.picUrl=picUrl;
        this.playerId=playerId;
        this.position=position;
        this.rating=rating;
        this.shirtNumber=shirtNumber;
        this.started=started;
        this.teamId=teamId;
        this.weight=weight;
        this.adWR=adWR;
        this.positionOften=positionOften;
    }

    /**
     * The Parcelable mechanism finds this by the name CREATOR. It rebuilds objects through the
     * protected Parcel constructor and allocates null-filled arrays of the requested size.
     */
    public static final Creator<FootballPlayerInfo> CREATOR = new Creator<FootballPlayerInfo>() {
        @Override
        public FootballPlayerInfo createFromParcel(Parcel in) {
            return new FootballPlayerInfo(in);
        }

        @Override
        public FootballPlayerInfo[] newArray(int size) {
            return new FootballPlayerInfo[size];
        }
    };

    public String getMarketvalue() {
        return marketvalue;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public int getMatchId() {
        return matchId;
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

    public int getPlayerId() {
        return playerId;
    }

    public String getPosition() {
        return position;
    }

    public String getRating() {
        return rating;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getStarted() {
        return started;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * The WRate accessor pair maps onto the adWR field, which is parceled sixteenth, just before
     * positionOften.
     */
    public String getWRate() {
        return adWR;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public void setMarketvalue(String marketvalue) {
        this.marketvalue = marketvalue;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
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

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWRate(String adWR) {
        this.adWR = adWR;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor. writeInt is used for matchId,
        // playerId and teamId at slots 4, 9 and 14, and writeString for the other fourteen fields.
        dest.writeString(marketvalue);
        dest.writeString(age);
        dest.writeString(height);
        dest.writeInt(matchId);
        dest.writeString(name);
        dest.writeString(nationality);
        dest.writeString(picUrl);
        dest.writeString(countryPicUrl);
        dest.writeInt(playerId);
        dest.writeString(position);
        dest.writeString(rating);
        dest.writeString(shirtNumber);
        dest.writeString(started);
        dest.writeInt(teamId);
        dest.writeString(weight);
        dest.writeString(adWR);
        dest.writeString(positionOften);
    }
}
