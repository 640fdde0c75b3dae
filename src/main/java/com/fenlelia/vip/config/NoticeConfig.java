package com.fenlelia.vip.config;

/**
 * Which match events send a notice (score, e-sports milestones), and the counts the settings
 * screen shows. The isXEnabled() reads are the same switches as isX().
 */
public class NoticeConfig {
    private boolean csFirstNotice;
    private boolean csFourthNotice;
    private boolean csSecondNotice;
    private boolean csThirdNotice;
    private boolean fifthNotice;
    private boolean firstBlood;
    private boolean firstFiveRound;
    private boolean firstNashor;
    private boolean firstNotice;
    private boolean firstRoundWin;
    private boolean firstSmallDragon;
    private boolean firstTenRound;
    private boolean firstTower;
    private boolean fiveKill;
    private boolean fourthNotice;
    private boolean lastNotice;
    private boolean notice;
    private boolean secondNotice;
    private boolean sixteenRoundWin;
    private boolean sixthNotice;
    private boolean smallWin;
    private boolean tenKill;
    private boolean thirdNotice;
    private int fullSelectedCount;
    private int matchNum;
    private int noticeNum;
    private int selectedCount;

    public boolean isCsFirstNotice() {
        return csFirstNotice;
    }

    public void setCsFirstNotice(boolean csFirstNotice) {
        this.csFirstNotice = csFirstNotice;
    }

    public boolean isCsFourthNotice() {
        return csFourthNotice;
    }

    public void setCsFourthNotice(boolean csFourthNotice) {
        this.csFourthNotice = csFourthNotice;
    }

    public boolean isCsSecondNotice() {
        return csSecondNotice;
    }

    public void setCsSecondNotice(boolean csSecondNotice) {
        this.csSecondNotice = csSecondNotice;
    }

    public boolean isCsThirdNotice() {
        return csThirdNotice;
    }

    public void setCsThirdNotice(boolean csThirdNotice) {
        this.csThirdNotice = csThirdNotice;
    }

    public boolean isFifthNotice() {
        return fifthNotice;
    }

    public void setFifthNotice(boolean fifthNotice) {
        this.fifthNotice = fifthNotice;
    }

    public boolean isFirstBlood() {
        return firstBlood;
    }

    public void setFirstBlood(boolean firstBlood) {
        this.firstBlood = firstBlood;
    }

    public boolean isFirstFiveRound() {
        return firstFiveRound;
    }

    public void setFirstFiveRound(boolean firstFiveRound) {
        this.firstFiveRound = firstFiveRound;
    }

    public boolean isFirstNashor() {
        return firstNashor;
    }

    public void setFirstNashor(boolean firstNashor) {
        this.firstNashor = firstNashor;
    }

    public boolean isFirstNotice() {
        return firstNotice;
    }

    public void setFirstNotice(boolean firstNotice) {
        this.firstNotice = firstNotice;
    }

    public boolean isFirstRoundWin() {
        return firstRoundWin;
    }

    public void setFirstRoundWin(boolean firstRoundWin) {
        this.firstRoundWin = firstRoundWin;
    }

    public boolean isFirstSmallDragon() {
        return firstSmallDragon;
    }

    public void setFirstSmallDragon(boolean firstSmallDragon) {
        this.firstSmallDragon = firstSmallDragon;
    }

    public boolean isFirstTenRound() {
        return firstTenRound;
    }

    public void setFirstTenRound(boolean firstTenRound) {
        this.firstTenRound = firstTenRound;
    }

    public boolean isFirstTower() {
        return firstTower;
    }

    public void setFirstTower(boolean firstTower) {
        this.firstTower = firstTower;
    }

    public boolean isFiveKill() {
        return fiveKill;
    }

    public void setFiveKill(boolean fiveKill) {
        this.fiveKill = fiveKill;
    }

    public boolean isFourthNotice() {
        return fourthNotice;
    }

    public void setFourthNotice(boolean fourthNotice) {
        this.fourthNotice = fourthNotice;
    }

    public boolean isLastNotice() {
        return lastNotice;
    }

    public void setLastNotice(boolean lastNotice) {
        this.lastNotice = lastNotice;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public boolean isSecondNotice() {
        return secondNotice;
    }

    public void setSecondNotice(boolean secondNotice) {
        this.secondNotice = secondNotice;
    }

    public boolean isSixteenRoundWin() {
        return sixteenRoundWin;
    }

    public void setSixteenRoundWin(boolean sixteenRoundWin) {
        this.sixteenRoundWin = sixteenRoundWin;
    }

    public boolean isSixthNotice() {
        return sixthNotice;
    }

    public void setSixthNotice(boolean sixthNotice) {
        this.sixthNotice = sixthNotice;
    }

    public boolean isSmallWin() {
        return smallWin;
    }

    public void setSmallWin(boolean smallWin) {
        this.smallWin = smallWin;
    }

    public boolean isTenKill() {
        return tenKill;
    }

    public void setTenKill(boolean tenKill) {
        this.tenKill = tenKill;
    }

    public boolean isThirdNotice() {
        return thirdNotice;
    }

    public void setThirdNotice(boolean thirdNotice) {
        this.thirdNotice = thirdNotice;
    }

    public boolean isFirstBloodEnabled() {
        return firstBlood;
    }

    public boolean isFirstTowerEnabled() {
        return firstTower;
    }

    public boolean isFiveKillEnabled() {
        return fiveKill;
    }

    public boolean isTenKillEnabled() {
        return tenKill;
    }

    public boolean isFirstTyrantOrNashorEnabled() {
        return firstNashor;
    }

    public boolean isFirstDominateOrSmallDragonEnabled() {
        return firstSmallDragon;
    }

    public boolean isFirstRoundWinEnabled() {
        return firstRoundWin;
    }

    public boolean isSixteenRoundWinEnabled() {
        return sixteenRoundWin;
    }

    public boolean isFirstFiveRoundEnabled() {
        return firstFiveRound;
    }

    public boolean isFirstTenRoundEnabled() {
        return firstTenRound;
    }

    public int getFullSelectedCount() {
        return fullSelectedCount;
    }

    public void setFullSelectedCount(int fullSelectedCount) {
        this.fullSelectedCount = fullSelectedCount;
    }

    public int getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(int matchNum) {
        this.matchNum = matchNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

}
