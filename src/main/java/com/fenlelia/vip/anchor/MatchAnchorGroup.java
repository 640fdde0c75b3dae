/*
 * Groups the anchors covering one match with that match's status and with the other matches of the
 * same league, as decoded by Gson. Both list getters pass their field through
 * ValueUtils.emptyIfNull, and the status getter uses nullToEmpty.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

public class MatchAnchorGroup {

    /**
     * 本场比赛主播集合
     */
    @SerializedName("matchList")
    private List<MatchSysaVio> matchList;
    /**
     * 比赛状态（0未开赛，1进行中，2已结束）
     */
    @SerializedName("matchStatus")
    private String matchStatus;

    /**
     * 同联赛其他比赛集合
     */
    @SerializedName("otherMatchList")
    private List<AnchorInfo> otherMatchList;

    public List<MatchSysaVio> getMatchList() {
        return ValueUtils.emptyIfNull(matchList);
    }

    /**
     * The status is a string code, "0", "1" or "2" per the field doc, not an int, so compare it as
     * text.
     */
    public String getMatchStatus() {
        return ValueUtils.nullToEmpty(matchStatus);
    }

    public List<AnchorInfo> getOtherMatchList() {
        return ValueUtils.emptyIfNull(otherMatchList);
    }

    public void setMatchList(List<MatchSysaVio> matchList) {
        this.matchList = matchList;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setOtherMatchList(List<AnchorInfo> otherMatchList) {
        this.otherMatchList = otherMatchList;
    }
}
