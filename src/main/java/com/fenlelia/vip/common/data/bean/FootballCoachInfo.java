/*
 * Holds one coach record as eleven string fields and moves it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence. The Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. Otherwise an instance is built with the
 * public no-arg constructor and the setters.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FootballCoachInfo implements Parcelable {

    /**
     * Reads must follow writeToParcel slot for slot. A Parcel carries no field names, so adding or
     * reordering a field here without the same change there shifts every later value into the
     * wrong field. For example, swapping the first two reads would put count into age.
     */
    protected FootballCoachInfo(Parcel in) {
        age = in.readString();
        count = in.readString();
        identity = in.readString();
        name = in.readString();
        nationality = in.readString();
        picUrl = in.readString();
        score = in.readString();
        adWR = in.readString();
        careerStartEnd = in.readString();
        teamLogo = in.readString();
        countryPicUrl = in.readString();
    }

    /**
     * Every field starts null. writeString and readString carry nulls through, so a partly filled
     * instance still parcels and comes back with the same nulls.
     */
    public FootballCoachInfo() {

    }

    /**
     * The Parcelable mechanism finds this static field by the name CREATOR. It uses
     * createFromParcel to rebuild single objects and newArray to allocate typed arrays of the
     * given size, with every slot null.
     */
    public static final Creator<FootballCoachInfo> CREATOR = new Creator<FootballCoachInfo>() {
        @Override
        public FootballCoachInfo createFromParcel(Parcel in) {
            return new FootballCoachInfo(in);
        }

        @Override
        public FootballCoachInfo[] newArray(int size) {
            return new FootballCoachInfo[size];
        }
    };

    /**
     * The field declaration order differs from the parcel order (adWR is declared second but
     * parceled eighth). Only writeToParcel and the Parcel constructor define the format.
     */
    private String age;
    private String adWR;
    private String careerStartEnd;
    private String count;
    private String identity;
    private String name;
    private String nationality;
    private String picUrl;
    private String score;
    private String teamLogo;
    private String countryPicUrl;

    public String getAge() {
        return age;
    }

    /**
     * The WRate accessor pair reads and writes the adWR field. There is no getter or setter named
     * after adWR itself.
     */
    public String getWRate() {
        return adWR;
    }

    public String getCareerStartEnd() {
        return careerStartEnd;
    }

    public String getCount() {
        return count;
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

    public String getScore() {
        return score;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setWRate(String adWR) {
        this.adWR = adWR;
    }

    public void setCareerStartEnd(String careerStartEnd) {
        this.careerStartEnd = careerStartEnd;
    }

    public void setCount(String count) {
        this.count = count;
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

    public void setScore(String score) {
        this.score = score;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getCountryPicUrl() {
        return countryPicUrl;
    }

    public void setCountryPicUrl(String countryPicUrl) {
        this.countryPicUrl = countryPicUrl;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is age, count, identity, name, nationality, picUrl, score, adWR,
        // careerStartEnd, teamLogo, countryPicUrl. It must match the Parcel constructor exactly.
        dest.writeString(age);
        dest.writeString(count);
        dest.writeString(identity);
        dest.writeString(name);
        dest.writeString(nationality);
        dest.writeString(picUrl);
        dest.writeString(score);
        dest.writeString(adWR);
        dest.writeString(careerStartEnd);
        dest.writeString(teamLogo);
        dest.writeString(countryPicUrl);
    }
}
