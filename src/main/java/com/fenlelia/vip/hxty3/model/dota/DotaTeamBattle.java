/*
 * One row of a hero-usage list, parsed by Gson and shown through the ListItem interface, whose
 * getItemType gives a list adapter the itemType field so it can choose a layout per row. A row
 * carries hero name, logo and role, ban and pick strings, kda and win rate, plus a title and a
 * colour index. The ban, kda, pick and wRate getters pass their field through
 * StringDefaults.orZero, while the others return the raw field.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

import app.util.StringDefaults;

import codec.StringDecoder;

public class DotaTeamBattle implements ListItem {

    /*
     * ban的网址地址
     */
    @SerializedName("ban")
    private String ban;
    /*
     * 0:无,1:红色,2:绿色
     */
    @SerializedName("itemColorIndex")
    private int itemColorIndex;
    /*
     * 布局
     */
    @SerializedName("itemType")
    private int itemType;
    /*
     * KDA
     */
    @SerializedName("kda")
    private String kda;
    /*
     * 英雄Logo
     */
    @SerializedName("logo")
    private String logo;
    /*
     * 英雄姓名
     */
    @SerializedName("name")
    private String name;
    /*
     * pick的网址地址
     */
    @SerializedName("pick")
    private String pick;
    /*
     * 位置元素
     */
    @SerializedName("role")
    private String role;
    /*
     * 布局title
     */
    @SerializedName("title")
    private String title;
    /*
     * 胜率
     */
    @SerializedName("wRate")
    private String wRate;

    public String getBan() {
        // Because getBan, getKda, getPick and getWRate all go through StringDefaults.orZero, none
        // of them hands the raw field straight to callers.
        return StringDefaults.orZero(ban);
    }

    public int getItemColorIndex() {
        // Returns the stored int unchecked; a missing key gives 0, and values outside the
        // documented range pass straight through.
        return itemColorIndex;
    }

    @Override
    public int getItemType() {
        // The value is whatever the JSON or setItemType supplied, or 0 when the key is absent, so
        // the adapter receives unknown types unfiltered.
        return itemType;
    }

    public String getKda() {
        return StringDefaults.orZero(kda);
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPick() {
        return StringDefaults.orZero(pick);
    }

    public String getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }

    public String getWRate() {
        return StringDefaults.orZero(wRate);
    }

    public void setBan(String ban) {
        this.ban = ban;
    }

    public void setItemColorIndex(int itemColorIndex) {
        this.itemColorIndex = itemColorIndex;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKda(String kda) {
        this.kda = kda;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPick(String pick) {
        this.pick = pick;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWRate(String wRate) {
        this.wRate = wRate;
    }

    @Override
    public String toString() {
        // Uses the raw fields, so the output bypasses StringDefaults.orZero. The two ints come
        // first without quotes, then each string is followed by a quote.
        return StringDecoder.decode("", "") + itemType +
                StringDecoder.decode("", "") + itemColorIndex +
                StringDecoder.decode("", "") + ban + '\'' +
                StringDecoder.decode("", "") + kda + '\'' +
                StringDecoder.decode("", "") + logo + '\'' +
                StringDecoder.decode("", "") + name + '\'' +
                StringDecoder.decode("", "") + pick + '\'' +
                StringDecoder.decode("", "") + role + '\'' +
                StringDecoder.decode("", "") + wRate + '\'' +
                StringDecoder.decode("", "") + title + '\'' +
                '}';
    }
}
