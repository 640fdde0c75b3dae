package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class DrameLixTeamTabSelect {
    /**
     * Uses the same JSON key as DrameLixTeamSeason and is kept as one unsplit String.
     */
    @SerializedName("seasonIdArray")
    private String seasonIdArray;
    @SerializedName("selectName")
    private String selectName;

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSeasonIdArray(String seasonIdArray) {
        this.seasonIdArray = seasonIdArray;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }
}
