/*
 * A Gson-mapped entry with a display alias, a head letter, a numeric id, a hot flag and a match
 * count.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class InSideIndexDetailBean {

    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("headLetter")
    private String headLetter;
    /**
     * Unlike the other beans, id is an int here, so a non-numeric JSON id would make Gson fail to
     * parse.
     */
    @SerializedName("id")
    private int id;
    /**
     * isHot is an int rather than a boolean, so Gson needs a number under this key.
     */
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("matchCount")
    private int matchCount;

    public String getCnAlias() {
        return cnAlias;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public int getId() {
        return id;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }
}
