/*
 * Holds one set of win, draw and lose odds plus an hp value, tied to a match id, a play type and a
 * prophecy id. Every field is a string stored as given by its setter and read back through
 * ValueUtils.nullToEmpty, so callers get that helper's output for a field that was never set
 * instead of the raw null.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MaterialDetailOdd {
    private String draw;
    /**
     * hp carries no label here; MaterialPublishReqMatchOdd has a field of the same name commented
     * as 让球数.
     */
    private String hp;
    private String lose;
    private String matchId;
    private String playType;
    private String prophecyId;
    private String win;

    public String getDraw() {
        return ValueUtils.nullToEmpty(draw);
    }

    public String getHp() {
        return ValueUtils.nullToEmpty(hp);
    }

    public String getLose() {
        return ValueUtils.nullToEmpty(lose);
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public String getPlayType() {
        return ValueUtils.nullToEmpty(playType);
    }

    public String getProphecyId() {
        return ValueUtils.nullToEmpty(prophecyId);
    }

    public String getWin() {
        return ValueUtils.nullToEmpty(win);
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setProphecyId(String prophecyId) {
        this.prophecyId = prophecyId;
    }

    public void setWin(String win) {
        this.win = win;
    }

}
