/*
 * Holds one rune entry for a player, read from JSON by Gson, with each field bound to its key
 * through @SerializedName. Only the rune count is read back through StringDefaults.orZero; the
 * names and the icon come back exactly as they are stored.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import app.util.StringDefaults;

import codec.StringDecoder;

public class PlayerRune {
    @SerializedName("cnNameRune")
    private String cnNameRune;
    @SerializedName("enNameRune")
    private String enNameRune;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("runeNum")
    private String runeNum;

    public PlayerRune() {
    }

    public String getCnNameRune() {
        return this.cnNameRune;
    }

    public String getEnNameRune() {
        return this.enNameRune;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    /**
     * Unlike the other getters, this one passes the stored count through StringDefaults.orZero
     * instead of returning the raw field.
     */
    public String getRuneNum() {
        return StringDefaults.orZero(this.runeNum);
    }

    public void setCnNameRune(String cnNameRune) {
        this.cnNameRune = cnNameRune;
    }

    public void setEnNameRune(String enNameRune) {
        this.enNameRune = enNameRune;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setRuneNum(String runeNum) {
        this.runeNum = runeNum;
    }

    @Override
    public String toString() {
        // Builds a labelled dump that wraps every value in single quotes. It reads the raw fields,
        // so runeNum appears as stored, not as getRuneNum returns it.
        StringBuilder builder = new StringBuilder();
        String decode = StringDecoder.decode("", "");
        return builder.append(decode).append(this.cnNameRune).append("'").append(StringDecoder.decode("", "")).append(this.enNameRune).append("'").append(StringDecoder.decode("", "")).append(this.iconUrl).append("'").append(StringDecoder.decode("", "")).append(this.runeNum).append("'}").toString();
    }
}
