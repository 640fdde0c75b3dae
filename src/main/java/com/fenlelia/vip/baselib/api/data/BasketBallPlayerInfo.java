/*
 * Holds a basketball player's profile as parsed by Gson: names in cn and en variants, body data,
 * draft details, market value and logos. Two helpers build display strings that put a dash in
 * place of missing values, so views can bind them without null checks.
 */
package com.fenlelia.vip.baselib.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BasketBallPlayerInfo {


    @SerializedName("cnTeamName")
    public String cnTeamName;
    @SerializedName("enTeamName")
    public String enTeamName;
    @SerializedName("age")
    public int age;
    @SerializedName("birthdate")
    public String birthdate;
    @SerializedName("draftPick")
    public int draftPick;
    @SerializedName("draftRound")
    public int draftRound;
    @SerializedName("draftYear")
    public String draftYear;
    @SerializedName("height")
    public String height;
    @SerializedName("marketvalue")
    public String marketvalue;
    @SerializedName("marketvalueUnit")
    public String marketvalueUnit;
    @SerializedName("position")
    public String position;
    @SerializedName("weight")
    public String weight;
    @SerializedName("ballAge")
    public int ballAge;
    @SerializedName("birthplace")
    public String birthplace;
    @SerializedName("college")
    public String college;
    @SerializedName("draftTeamName")
    public String draftTeamName;
    @SerializedName("highSchool")
    public String highSchool;
    @SerializedName("shirtNumber")
    public String shirtNumber;
    @SerializedName("nationality")
    public String nationality;
    @SerializedName("enPlayerName")
    public String enPlayerName;
    @SerializedName("cnPlayerName")
    public String cnPlayerName;
    @SerializedName("playerLogo")
    public String playerLogo;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("countryLogo")
    public String countryLogo;
    /**
     * The team and player ids are longs, unlike the int ids used by the match and career-stat
     * classes.
     */
    @SerializedName(value = "teamId")
    public long teamId;
    @SerializedName(value = "id")
    public long id;

    /**
     * Joins height and weight with a slash and fixed units. For example, height "198" with a null
     * weight gives "198cm/-kg", and with both missing the result is "-cm/-kg".
     */
    public String getBodyHeightOrBodyWeight() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(height)) {
            sb.append(height).append("cm");
        } else {
            sb.append("-cm");
        }
        sb.append("/");
        if (!TextUtils.isEmpty(weight)) {
            sb.append(weight).append("kg");
        } else {
            sb.append("-kg");
        }
        return sb.toString();
    }

    /**
     * The unit is appended only after a non-empty value. Value "120" with unit "M" gives "120M",
     * and "120" with no unit gives "120". An empty value gives "-" even when a unit is present.
     */
    public String getSalary() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(marketvalue)) {
            sb.append(marketvalue);
        }
        if (sb.length() != 0 && !TextUtils.isEmpty(marketvalueUnit)) {
            sb.append(marketvalueUnit);
        }
        if (sb.length() == 0) {
            sb.append("-");
        }
        return sb.toString();
    }
}
