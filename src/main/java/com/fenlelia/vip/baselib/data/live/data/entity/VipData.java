/*
 * Describes one VIP tier as parsed by Gson, and implements Serializable so it can be written with
 * Java serialization. Every string getter routes through defaultV, turning a missing value into an
 * empty string, and the color list getter yields an empty list; the int and boolean getters return
 * their stored values, with 0 or false as the default.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipData implements Serializable  {

    /**
     * Prices, discount, counts and sort order are kept as strings, so numeric use needs parsing by
     * the caller, and an absent value reaches the caller as an empty string rather than null.
     */
    @SerializedName("animationUrl")
    private String animationUrl;
    @SerializedName("badgeUrl")
    private String badgeUrl;
    @SerializedName("broadCast")
    private String broadCast;
    @SerializedName("colorList")
    private List<String> colorList;
    @SerializedName("discount")
    private String discount;
    @SerializedName("firstPrice")
    private String firstPrice;
    @SerializedName("horn")
    private boolean horn;
    @SerializedName("id")
    private String id;
    @SerializedName("mount")
    private String mount;
    @SerializedName("name")
    private String name;
    @SerializedName("noble")
    private String noble;
    /**
     * picResId is an int bound to its JSON key; if the key is absent it stays 0.
     */
    @SerializedName("picResId")
    private int picResId;
    @SerializedName("renewalPrice")
    private String renewalPrice;
    @SerializedName("seat")
    private String seat;
    @SerializedName("sorted")
    private String sorted;
    @SerializedName("status")
    private String status;
    @SerializedName("talk")
    private String talk;
    /**
     * trumpetNum carries no SerializedName, so Gson maps it by the field name itself; without a
     * matching key it stays 0 unless set through setTrumpetNum.
     */
    private int trumpetNum;
    @SerializedName("validCount")
    private String validCount;

    /**
     * Null guard shared by the string getters: null maps to an empty string, so to callers an
     * absent field and an empty one look the same.
     */
    private String defaultV(String str) {
        return str == null ? "" : str;
    }

    public String getAnimationUrl() {
        return defaultV(animationUrl);
    }

    public String getBadgeUrl() {
        return defaultV(badgeUrl);
    }

    public String getBroadCast() {
        return defaultV(broadCast);
    }

    /**
     * When colorList is null, each call returns a fresh empty ArrayList that is not kept, so
     * additions to it are dropped.
     */
    public List<String> getColorList() {
        return colorList == null ? new ArrayList<>() : colorList;
    }

    public String getDiscount() {
        return defaultV(discount);
    }

    public String getFirstPrice() {
        return defaultV(firstPrice);
    }

    public String getId() {
        return defaultV(id);
    }

    public String getMount() {
        return defaultV(mount);
    }

    public String getName() {
        return defaultV(name);
    }

    public String getNoble() {
        return defaultV(noble);
    }

    public int getPicResId() {
        return picResId;
    }

    public String getRenewalPrice() {
        return defaultV(renewalPrice);
    }

    public String getSeat() {
        return defaultV(seat);
    }

    public String getSorted() {
        return defaultV(sorted);
    }

    public String getStatus() {
        return defaultV(status);
    }

    public String getTalk() {
        return defaultV(talk);
    }

    public int getTrumpetNum() {
        return trumpetNum;
    }

    public String getValidCount() {
        return defaultV(validCount);
    }

    /**
     * horn defaults to false when its key is missing.
     */
    public boolean isHorn() {
        return horn;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public void setBroadCast(String broadCast) {
        this.broadCast = broadCast;
    }

    /**
     * Setters store null as given; the getters, not the setters, apply the empty defaults.
     */
    public void setColorList(List<String> colorList) {
        this.colorList = colorList;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public void setHorn(boolean horn) {
        this.horn = horn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMount(String mount) {
        this.mount = mount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public void setRenewalPrice(String renewalPrice) {
        this.renewalPrice = renewalPrice;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public void setTrumpetNum(int trumpetNum) {
        this.trumpetNum = trumpetNum;
    }

    public void setValidCount(String validCount) {
        this.validCount = validCount;
    }
}
