/*
 * Groups match filter entries by continent and by country, plus a country-letter block of type
 * MatchEventFilterResponse. Every getter returns its raw field, so each one is null when the JSON
 * lacks its key. Every setter stores the given reference without copying it.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchCountryResponse {

    @SerializedName("continent")
    private List<MatchFilterDataLeagueBean> continent;//洲
    @SerializedName("country")
    private List<MatchFilterDataLeagueBean> country;//国家
    @SerializedName("countryLetter")
    private MatchEventFilterResponse countryLetter;// 数据同赛事筛选

    public List<MatchFilterDataLeagueBean> getContinent() {
        return continent;
    }

    public List<MatchFilterDataLeagueBean> getCountry() {
        return country;
    }

    public MatchEventFilterResponse getCountryLetter() {
        return countryLetter;
    }

    public void setContinent(List<MatchFilterDataLeagueBean> continent) {
        this.continent = continent;
    }

    public void setCountry(List<MatchFilterDataLeagueBean> country) {
        this.country = country;
    }

    public void setCountryLetter(MatchEventFilterResponse countryLetter) {
        this.countryLetter = countryLetter;
    }
}
