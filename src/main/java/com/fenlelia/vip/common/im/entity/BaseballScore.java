/*
 * Baseball score type that adds nothing to TennisballScore. It has a no-argument constructor and
 * one that passes all nine values straight to super.
 */
package com.fenlelia.vip.common.im.entity;

public class BaseballScore extends TennisballScore {

    public BaseballScore() {
    }

    public BaseballScore(int matchId, int period, int startTime, int gap, String scheduledTime, String score, int specialStatus, int status, int typeId) {
        super(matchId, period, startTime, gap, scheduledTime, score, specialStatus, status, typeId);
    }
}
