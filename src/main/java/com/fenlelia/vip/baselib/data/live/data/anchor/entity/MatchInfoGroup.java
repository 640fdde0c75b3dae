/*
 * Holds the matches grouped under one startTime, as deserialized by Gson. Both getters use
 * Objects.isNull to replace a missing list with a new, unstored empty ArrayList and a missing
 * startTime with "". Items added to that fallback list are therefore lost, while changes to a
 * stored list alter this object.
 */
package com.fenlelia.vip.baselib.data.live.data.anchor.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 根据日期分组后的比赛信息
 */

public class MatchInfoGroup {
    @SerializedName("matchInfos")
    private List<MatchInfo> matchInfos;
    @SerializedName("startTime")
    private String startTime;

    public List<MatchInfo> getMatchInfos() {
        return Objects.isNull(matchInfos) ? new ArrayList<>() : matchInfos;
    }

    public String getStartTime() {
        return Objects.isNull(startTime) ? "" : startTime;
    }

    public void setMatchInfos(List<MatchInfo> matchInfos) {
        this.matchInfos = matchInfos;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
