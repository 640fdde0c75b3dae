package com.fenlelia.vip.common.im.entity;

public class PsScoreTennis extends PsBean {
    public PsScore pushScore;
    public String chapterDes;

    public PsScoreTennis() {
    }

    /**
     * Throws if pushScore is null. matchId is copied at construction only.
     */
    public PsScoreTennis(PsScore pushScore, String chapterDes) {
        this.pushScore = pushScore;
        this.matchId = pushScore.getMatchId();
        this.chapterDes = chapterDes;
    }
}
