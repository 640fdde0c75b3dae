/*
 * Holds a player's profile values: name, birthdate and alias have setters, while height, weight,
 * nationality and picUrl only have getters.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

import java.io.Serializable;

/**
 * A player profile.
 */
public class Player implements Serializable {
    private String cnName;
    private String birthdate;
    private String cnAlias;
    /**
     * These fields have no setters, so the ints stay 0 and the Strings null unless something other
     * than this class's methods fills them.
     */
    private int height;
    private int weight;
    private String nationality;
    private String picUrl;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
