/*
 * Groups one tournament's id, name and logo with its list of DotaDataMatch entries, as Gson fills
 * them from the keys named in @SerializedName. Every getter returns the stored value unchanged, so
 * a key absent from the JSON reads back as null.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class TournamentNmVoListDTO {
    @SerializedName("id")
    private String id;
    @SerializedName("logoUrl")
    private String logoUrl;
    /**
     * Gson fills this with one DotaDataMatch per element of the JSON array. The getter hands out
     * this same list reference, so changes made through it also change this object.
     */
    @SerializedName("matchList")
    private List<DotaDataMatch> matchList;
    @SerializedName("name")
    private String name;

    public TournamentNmVoListDTO() {
    }

    public String getId() {
        return this.id;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public List<DotaDataMatch> getMatchList() {
        return this.matchList;
    }

    public String getName() {
        return this.name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMatchList(List<DotaDataMatch> matchList) {
        this.matchList = matchList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints logoUrl, matchList and name. The list is appended through its own toString, which
        // prints each match, and a null list shows as the text null.
        StringBuilder builder = new StringBuilder();
        String decode = StringDecoder.decode("", "");
        return builder.append(decode).append(this.logoUrl).append("'").append(StringDecoder.decode("", "")).append(this.matchList).append(StringDecoder.decode("", "")).append(this.name).append("'}").toString();
    }
}
