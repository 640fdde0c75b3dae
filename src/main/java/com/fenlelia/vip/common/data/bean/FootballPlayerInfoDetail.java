/*
 * Holds one player profile together with a second, longer group of string fields and three int ids
 * (matchId, playerId, teamId), and moves it all between components as a Parcelable. The public
 * no-arg constructor and the setters fill an instance. writeToParcel flattens all thirty-seven
 * fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back
 * in that sequence. The parcel sequence does not follow the declaration order, so the two parcel
 * methods, not the field list, define the format.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FootballPlayerInfoDetail implements Parcelable {
    /**
     * The first thirteen fields share names with FootballPlayerInfo, but the two classes place
     * matchId, playerId and teamId differently in their parcels. One class's parcel cannot be read
     * as the other.
     */
    private String marketvalue;
    private String age;
    private String height;
    private String name;
    private String nationality;
    private String picUrl;
    private String position;
    private String rating;
    private String shirtNumber;
    private String started;
    private String weight;
    private String adWR;
    private String positionOften;


    /**
     * The second group holds strings except matchId, playerId and teamId. Unset strings are null
     * and unset ints are 0.
     */
    private String chuChangFZ;
    private String chuQiu;
    private String chuanQiuOrSuccess;
    private String duiKangOrSuccess;
    private String fanGui;
    private String fanGuiEd;
    private String jieWei;
    private String jinQiu;
    private String lanJie;
    private String lostQiuQuan;
    private int matchId;
    private String panDaiOrSuccess;
    private int playerId;
    private String puJiu;
    private String red;
    private String sheMenSheZheng;
    private int teamId;
    private String weiXianSheMen;
    private String yellow;
    private String yueWei;
    private String zhengDinOrSuccess;
    private String zhuGong;
    /**
     * Declared after zhuGong but parceled twentieth, right after fanGuiEd. Moving it in only one
     * of the two parcel methods would shift every value read after it.
     */
    private String guanJianChuanQiu;
    /**
     * Parceled last, in slot 37, in both directions.
     */
    private String countryPicUrl;

    /**
     * Leaves every string null and every int 0 until the setters run. Such an instance parcels and
     * unparcels unchanged because nulls pass through writeString and readString.
     */
    public FootballPlayerInfoDetail() {

    }

    public String getCountryPicUrl() {
        return countryPicUrl;
    }

    public void setCountryPicUrl(String countryPicUrl) {
        this.countryPicUrl = countryPicUrl;
    }

    /**
     * Reads thirty-seven values in writeToParcel's sequence: the thirteen profile strings, then
     * the second group with guanJianChuanQiu moved up to slot 20, then countryPicUrl.
     */
    protected FootballPlayerInfoDetail(Parcel in) {
        marketvalue = in.readString();
        age = in.readString();
        height = in.readString();
        name = in.readString();
        nationality = in.readString();
        picUrl = in.readString();
        position = in.readString();
        rating = in.readString();
        shirtNumber = in.readString();
        started = in.readString();
        weight = in.readString();
        adWR = in.readString();
        positionOften = in.readString();
        chuChangFZ = in.readString();
        chuQiu = in.readString();
        chuanQiuOrSuccess = in.readString();
        duiKangOrSuccess = in.readString();
        fanGui = in.readString();
        fanGuiEd = in.readString();
        guanJianChuanQiu = in.readString();
        jieWei = in.readString();
        jinQiu = in.readString();
        lanJie = in.readString();
        lostQiuQuan = in.readString();
        // matchId, playerId and teamId come from slots 25, 27 and 31 via readInt. Each must pair
        // with a writeInt at the same slot in writeToParcel. Reading an int slot as a string, or
        // the reverse, misaligns every field after it.
        matchId = in.readInt();
        panDaiOrSuccess = in.readString();
        playerId = in.readInt();
        puJiu = in.readString();
        red = in.readString();
        sheMenSheZheng = in.readString();
        teamId = in.readInt();
        weiXianSheMen = in.readString();
        yellow = in.readString();
        yueWei = in.readString();
        zhengDinOrSuccess = in.readString();
        zhuGong = in.readString();
        // Being the final read, countryPicUrl is the natural place to append new slots after.
        // Existing positions stay put only if writeToParcel appends in the same place.
        countryPicUrl = in.readString();
    }

    /**
     * The Parcelable mechanism finds this by the name CREATOR. It rebuilds objects through the
     * protected Parcel constructor and allocates null-filled arrays of the requested size.
     */
    public static final Creator<FootballPlayerInfoDetail> CREATOR = new Creator<FootballPlayerInfoDetail>() {
        @Override
        public FootballPlayerInfoDetail createFromParcel(Parcel in) {
            return new FootballPlayerInfoDetail(in);
        }

        @Override
        public FootballPlayerInfoDetail[] newArray(int size) {
            return new FootballPlayerInfoDetail[size];
        }
    };

    public String getMarketvalue() {
        return marketvalue;
    }

    public void setMarketvalue(String marketvalue) {
        this.marketvalue = marketvalue;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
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

    public String getWeight() {
        return weight;
    }

    /**
     * The WRate accessor pair reads and writes the adWR field, parceled twelfth.
     */
    public String getWRate() {
        return adWR;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public String getChuChangFZ() {
        return chuChangFZ;
    }

    public String getChuQiu() {
        return chuQiu;
    }

    public String getChuanQiuOrSuccess() {
        return chuanQiuOrSuccess;
    }

    public String getDuiKangOrSuccess() {
        return duiKangOrSuccess;
    }

    public String getFanGui() {
        return fanGui;
    }

    public String getFanGuiEd() {
        return fanGuiEd;
    }

    public String getJieWei() {
        return jieWei;
    }

    public String getJinQiu() {
        return jinQiu;
    }

    public String getLanJie() {
        return lanJie;
    }

    public String getLostQiuQuan() {
        return lostQiuQuan;
    }

    /**
     * Returns 0 both for an instance never given a match id and for one whose id really is 0. The
     * same holds for getPlayerId and getTeamId.
     */
    public int getMatchId() {
        return matchId;
    }

    public String getPanDaiOrSuccess() {
        return panDaiOrSuccess;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPuJiu() {
        return puJiu;
    }

    public String getRed() {
        return red;
    }

    public String getSheMenSheZheng() {
        return sheMenSheZheng;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getWeiXianSheMen() {
        return weiXianSheMen;
    }

    public String getYellow() {
        return yellow;
    }

    public String getYueWei() {
        return yueWei;
    }

    public String getZhengDinOrSuccess() {
        return zhengDinOrSuccess;
    }

    public String getZhuGong() {
        return zhuGong;
    }

    /**
     * This getter and its setter sit after the other accessors, but the field is parceled
     * twentieth.
     */
    public String getGuanJianChuanQiu() {
        return guanJianChuanQiu;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setHeight(String height) {
        this.height = height;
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

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWRate(String adWR) {
        this.adWR = adWR;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    public void setChuChangFZ(String chuChangFZ) {
        this.chuChangFZ = chuChangFZ;
    }

    public void setChuQiu(String chuQiu) {
        this.chuQiu = chuQiu;
    }

    public void setChuanQiuOrSuccess(String chuanQiuOrSuccess) {
        this.chuanQiuOrSuccess = chuanQiuOrSuccess;
    }

    public void setDuiKangOrSuccess(String duiKangOrSuccess) {
        this.duiKangOrSuccess = duiKangOrSuccess;
    }

    public void setFanGui(String fanGui) {
        this.fanGui = fanGui;
    }

    public void setFanGuiEd(String fanGuiEd) {
        this.fanGuiEd = fanGuiEd;
    }

    public void setJieWei(String jieWei) {
        this.jieWei = jieWei;
    }

    public void setJinQiu(String jinQiu) {
        this.jinQiu = jinQiu;
    }

    public void setLanJie(String lanJie) {
        this.lanJie = lanJie;
    }

    public void setLostQiuQuan(String lostQiuQuan) {
        this.lostQiuQuan = lostQiuQuan;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setPanDaiOrSuccess(String panDaiOrSuccess) {
        this.panDaiOrSuccess = panDaiOrSuccess;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPuJiu(String puJiu) {
        this.puJiu = puJiu;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public void setSheMenSheZheng(String sheMenSheZheng) {
        this.sheMenSheZheng = sheMenSheZheng;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setWeiXianSheMen(String weiXianSheMen) {
        this.weiXianSheMen = weiXianSheMen;
    }

    public void setYellow(String yellow) {
        this.yellow = yellow;
    }

    public void setYueWei(String yueWei) {
        this.yueWei = yueWei;
    }

    public void setZhengDinOrSuccess(String zhengDinOrSuccess) {
        this.zhengDinOrSuccess = zhengDinOrSuccess;
    }

    public void setZhuGong(String zhuGong) {
        this.zhuGong = zhuGong;
    }

    public void setGuanJianChuanQiu(String guanJianChuanQiu) {
        this.guanJianChuanQiu = guanJianChuanQiu;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes mirror the Parcel constructor exactly. For example, fanGuiEd goes to slot 19
        // and guanJianChuanQiu to slot 20, and writeInt appears only at slots 25, 27 and 31.
        dest.writeString(marketvalue);
        dest.writeString(age);
        dest.writeString(height);
        dest.writeString(name);
        dest.writeString(nationality);
        dest.writeString(picUrl);
        dest.writeString(position);
        dest.writeString(rating);
        dest.writeString(shirtNumber);
        dest.writeString(started);
        dest.writeString(weight);
        dest.writeString(adWR);
        dest.writeString(positionOften);
        dest.writeString(chuChangFZ);
        dest.writeString(chuQiu);
        dest.writeString(chuanQiuOrSuccess);
        dest.writeString(duiKangOrSuccess);
        dest.writeString(fanGui);
        dest.writeString(fanGuiEd);
        dest.writeString(guanJianChuanQiu);
        dest.writeString(jieWei);
        dest.writeString(jinQiu);
        dest.writeString(lanJie);
        dest.writeString(lostQiuQuan);
        dest.writeInt(matchId);
        dest.writeString(panDaiOrSuccess);
        dest.writeInt(playerId);
        dest.writeString(puJiu);
        dest.writeString(red);
        dest.writeString(sheMenSheZheng);
        dest.writeInt(teamId);
        dest.writeString(weiXianSheMen);
        dest.writeString(yellow);
        dest.writeString(yueWei);
        dest.writeString(zhengDinOrSuccess);
        dest.writeString(zhuGong);
        // The last write, pairing with the final readString in the Parcel constructor.
        dest.writeString(countryPicUrl);
    }
}
