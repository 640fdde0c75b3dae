/*
 * Holds a user's current and next level figures. The fields are primitive ints, so they default to
 * 0 and cannot be null.
 */
package com.fenlelia.vip.user.ui.member.bean;

/**
 * 会员等级
 */
public class MemberLevelBean {
    private int currentLevel;
    private int currentLevelMinValue;
    private int currentLevelValue;
    private int nextLevel;
    private int nextLevelMinValue;
    private int remainValue;
    private int userId;

    public int getCurrentLevel() {
        return currentLevel;
    }

    /**
     * Every getter except getCurrentLevel boxes its int into an Integer, which is therefore never
     * null.
     */
    public Integer getCurrentLevelMinValue() {
        return currentLevelMinValue;
    }

    public Integer getCurrentLevelValue() {
        return currentLevelValue;
    }

    public Integer getNextLevel() {
        return nextLevel;
    }

    public Integer getNextLevelMinValue() {
        return nextLevelMinValue;
    }

    public Integer getRemainValue() {
        return remainValue;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Each setter takes an Integer and unboxes it into an int field, so passing null throws
     * NullPointerException.
     */
    public void setCurrentLevel(Integer currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setCurrentLevelMinValue(Integer currentLevelMinValue) {
        this.currentLevelMinValue = currentLevelMinValue;
    }

    public void setCurrentLevelValue(Integer currentLevelValue) {
        this.currentLevelValue = currentLevelValue;
    }

    public void setNextLevel(Integer nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setNextLevelMinValue(Integer nextLevelMinValue) {
        this.nextLevelMinValue = nextLevelMinValue;
    }

    public void setRemainValue(Integer remainValue) {
        this.remainValue = remainValue;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
