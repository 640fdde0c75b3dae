/*
 * Holds the response-side win, draw and lose values with playType, hp and the owning prophecyId,
 * all as strings, and ProphecyVOBean nests it as prophecyOdsVO. It implements Serializable because
 * ProphecyVOBean does. Without it, Java serialization of a ProphecyVOBean that holds one would
 * fail with NotSerializableException.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class ProphecyOdsVOBean implements Serializable {
    /**
     * win : 6.39745
     * draw : 11.9582
     * lose : 7.06397
     * playType : 1
     * hp : 1
     * prophecyId : 27
     */

    private String win;
    private String draw;
    private String lose;
    private String playType;
    private String hp;
    /**
     * The sample above shows a number, but the id is kept as text, so callers compare it as a
     * string.
     */
    private String prophecyId;

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getProphecyId() {
        return prophecyId;
    }

    public void setProphecyId(String prophecyId) {
        this.prophecyId = prophecyId;
    }
}
