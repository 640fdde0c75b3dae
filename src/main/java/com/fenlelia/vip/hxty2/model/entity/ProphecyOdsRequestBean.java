/*
 * Holds the request-side win, draw and lose values with playType and hp, all as plain strings;
 * PublishReqBody nests it as prophecyOdsRequest. Unlike ProphecyOdsVOBean it has no prophecyId and
 * is not Serializable, and no getter supplies a default, so unset fields read back as null.
 */
package com.fenlelia.vip.hxty2.model.entity;

public class ProphecyOdsRequestBean {
    /**
     * win :
     * draw :
     * lose :
     * playType :
     * hp :
     */

    private String win;
    private String draw;
    private String lose;
    private String playType;
    private String hp;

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


}
