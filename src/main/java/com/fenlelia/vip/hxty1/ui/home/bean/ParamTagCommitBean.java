/*
 * Carries one tag entry as Gson maps it: alias text, head letter, numeric id, hot marker, match
 * count and a check flag, all read and written through plain accessors with no extra logic.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParamTagCommitBean implements Serializable {

    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("headLetter")
    private String headLetter;
    @SerializedName("id")
    private int id;
    /**
     * Gson binds by field, so the JSON key stays isCheck even though the accessors are named
     * isCheck() and setCheck().
     */
    @SerializedName("isCheck")
    private boolean isCheck;
    /**
     * isHot is an int rather than a boolean, so the JSON must carry a number such as 1 or 0; a
     * missing key leaves it at 0, as with id and matchCount.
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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
