/*
 * Carries one set of odds for publishing: win, draw and lose values, a play type and hp, all as
 * strings. Each getter passes its field through ValueUtils.nullToEmpty, and each setter stores its
 * argument unchanged.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 发布情报的封盘赔率
 */
public class MaterialPublishReqMatchOdd {
    /**
     * These field names match MaterialDetailOdd, which also has matchId and prophecyId.
     */
    private String playType; // 玩法类型
    private String win; // 胜
    private String draw; // 平
    private String lose; // 负
    private String hp; // 让球数

    public String getDraw() {
        return ValueUtils.nullToEmpty(draw);
    }

    public String getHp() {
        return ValueUtils.nullToEmpty(hp);
    }

    public String getLose() {
        return ValueUtils.nullToEmpty(lose);
    }

    public String getPlayType() {
        return ValueUtils.nullToEmpty(playType);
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

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
