/*
 * Describes the two teams shown for a match, each by a name and a url, plus a showTeam flag; it is
 * built empty, from four values or from all five, and toString renders every field for debugging.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

public class MatchDescTeam {

    @SerializedName("leftName")
    private String leftName;

    @SerializedName("leftUrl")
    private String leftUrl;

    @SerializedName("rightName")
    private String rightName;

    @SerializedName("rightUrl")
    private String rightUrl;

    @SerializedName("showTeam")
    private boolean showTeam;

    /**
     * Leaves all four strings null and showTeam false until setters run.
     */
    public MatchDescTeam() {
    }

    public MatchDescTeam(String leftName, String leftUrl, String rightName, String rightUrl, boolean showTeam) {
        this.leftName = leftName;
        this.leftUrl = leftUrl;
        this.rightName = rightName;
        this.rightUrl = rightUrl;
        this.showTeam = showTeam;
    }

    /**
     * Omits showTeam, so a pair built this way has the flag false until setShowTeam(true) is
     * called.
     */
    public MatchDescTeam(String leftName, String leftUrl, String rightName, String rightUrl) {
        this.leftName = leftName;
        this.leftUrl = leftUrl;
        this.rightName = rightName;
        this.rightUrl = rightUrl;
    }

    public String getLeftName() {
        return this.leftName;
    }

    public String getLeftUrl() {
        return this.leftUrl;
    }

    public String getRightName() {
        return this.rightName;
    }

    public String getRightUrl() {
        return this.rightUrl;
    }

    public boolean isShowTeam() {
        return this.showTeam;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public void setLeftUrl(String leftUrl) {
        this.leftUrl = leftUrl;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public void setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
    }

    public void setShowTeam(boolean showTeam) {
        this.showTeam = showTeam;
    }

    public String toString() {
        // Each string field is followed by a quote character and showTeam is not, with a closing
        // brace last; decoded labels sit between the values, and null strings appear as "null".
        return StringDecoder.decode("", "") + this.leftName + '\'' + StringDecoder.decode("", "") + this.leftUrl + '\'' + StringDecoder.decode("", "") + this.rightName + '\'' + StringDecoder.decode("", "") + this.rightUrl + '\'' + StringDecoder.decode("", "") + this.showTeam + '}';
    }
}
