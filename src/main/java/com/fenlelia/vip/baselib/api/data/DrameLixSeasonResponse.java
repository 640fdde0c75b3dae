/*
 * Wraps the JSON seasons array as a list of DrameLixSeason; the list is null, not empty, when the
 * key is absent.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrameLixSeasonResponse {
    @SerializedName("seasons")
    private List<DrameLixSeason> seasons;

    public List<DrameLixSeason> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<DrameLixSeason> seasons) {
        this.seasons = seasons;
    }
}
