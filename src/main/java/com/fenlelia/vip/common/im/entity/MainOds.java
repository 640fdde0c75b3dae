/*
 * Carries odds data for a match decoded by Gson, on top of the PsBean match fields. It holds a
 * list of MatchOdsItemBean entries, an int matchStatus and an oddType string.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;

import java.util.List;

public class MainOds extends PsBean {
    /**
     * The decoded list is held as it arrives. It stays null rather than empty when the key is
     * absent from the JSON.
     */
    @SerializedName("loOds")
    private List<MatchOdsItemBean> loOds;

    @SerializedName("matchStatus")
    private int matchStatus;

    @SerializedName("oddType")
    private String oddType;

    public List<MatchOdsItemBean> getLoOds() {
        return loOds;
    }

    /**
     * Only forwards to PsBean, as setMatchId below does.
     */
    @Override
    public int getMatchId() {
        return super.getMatchId();
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getOddType() {
        return oddType;
    }

    public void setLoOds(List<MatchOdsItemBean> loOds) {
        this.loOds = loOds;
    }

    @Override
    public void setMatchId(int matchId) {
        super.setMatchId(matchId);
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setOddType(String oddType) {
        this.oddType = oddType;
    }
}
