package com.fenlelia.vip.common.im.entity;

public class PsScoreBasketball extends PsBean {
    public PsScore pushScore;
    public String basketBallChapter;

    public PsScoreBasketball() {
    }

    /**
     * pushScore must be non-null. Its matchId is copied once and is not kept in sync afterwards.
     */
    public PsScoreBasketball(PsScore pushScore, String basketBallChapter) {
        this.pushScore = pushScore;
        this.matchId = pushScore.getMatchId();
        this.basketBallChapter = basketBallChapter;
    }
}
