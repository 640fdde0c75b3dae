/*
 * Holds one scoring entry: guest and host scores, a total, a session number, score and time
 * strings, and an ordering position. Instances sort ascending by index_pos through compareTo, and
 * the string getters return an empty string instead of null.
 */
package com.fenlelia.vip.baselib.api.entity;

public class Bdan implements Comparable<Bdan> {
    private int guestScore = 0;
    private int hostScore = 0;
    private int index_pos;
    private String scores;
    private int session = 0;
    private String times;
    private int total = 0;

    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int compareTo(Bdan bdan) {
        // Orders by subtracting positions: 3 against 5 gives -2, so position 3 sorts first, and
        // equal positions compare as 0. The sign stays right only while the difference fits in an
        // int, as it does for non-negative positions.
        return getIndex_pos() - bdan.getIndex_pos();
    }

    public int getGuestScore() {
        return this.guestScore;
    }

    public int getHostScore() {
        return this.hostScore;
    }

    public int getIndex_pos() {
        return this.index_pos;
    }

    public String getScores() {
        return defaultValue(this.scores);
    }

    public int getSession() {
        return this.session;
    }

    public String getTimes() {
        return defaultValue(this.times);
    }

    public int getTotal() {
        return this.total;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public void setHostScore(int hostScore) {
        this.hostScore = hostScore;
    }

    public void setIndex_pos(int indexPos) {
        this.index_pos = indexPos;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setSession(int session) {
        this.session = session;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
