/*
 * Carries a result that pairs an id with a list of Gift objects, an int systemRk and a double
 * userEarnsAllQZ, mapped from JSON by Gson through the @SerializedName keys; the class only stores
 * and returns these values.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.Gift;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list held in giftList and every Gift in
 * it are serializable too.
 */
public class BtResultGiftData implements Serializable {
    @SerializedName("giftList")
    private List<Gift> giftList;
    @SerializedName("id")
    private String id;
    @SerializedName("systemRk")
    private int systemRk;
    @SerializedName("userEarnsAllQZ")
    private double userEarnsAllQZ;

    public List<Gift> getGiftList() {
        return giftList;
    }

    public String getId() {
        return id;
    }

    public int getSystemRk() {
        return systemRk;
    }

    public double getUserEarnsAllQZ() {
        return userEarnsAllQZ;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSystemRk(int systemRk) {
        this.systemRk = systemRk;
    }

    public void setUserEarnsAllQZ(double userEarnsAllQZ) {
        this.userEarnsAllQZ = userEarnsAllQZ;
    }

    @Override
    public String toString() {
        // Labels itself BtResultGiftResponse rather than the class name, and prints the gift list
        // through the list's own toString.
        return "BtResultGiftResponse{" +
                "id='" + id + '\'' +
                ", systemRk='" + systemRk + '\'' +
                ", userEarnsAllQZ='" + userEarnsAllQZ + '\'' +
                ", giftList=" + giftList +
                '}';
    }


}
