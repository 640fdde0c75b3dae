/*
 * Describes one match in a promotion bracket: both teams with ids, names, logos and scores, round
 * and match identifiers, names in Chinese and English, and layout values such as row, column, x, y
 * and hasLine. All state is plain mutable fields with getters and setters; only getPromotionName
 * transforms its value, passing it through StringDefaults.orEmpty.
 */
package com.fenlelia.vip.hxty3.model;

import java.util.List;

import app.util.StringDefaults;

public class MatchIntegralPromotion {

    /**
     * Fields have package access, so code in this package can read and write them without the
     * accessors.
     */
    int awayTeamId;
    String awayTeamLogo;
    String awayTeamName;
    int awayTeamScore;

    /**
     * bo is stored as a raw int; nothing here ties it to the two team scores.
     */
    int bo;

    //连接线使用
    int columnNum;

    /**
     * Each entry is an int array of unchecked length; getForm and setForm pass the same list and
     * arrays in and out without copying.
     */
    List<int[]> form;

    boolean hasLine;

    int homeTeamId;
    String homeTeamLogo;
    String homeTeamName;
    int homeTeamScore;
    int id;

    /**
     * isPromotion is an int while promoteFlag is a boolean; the class keeps them separately and
     * never derives one from the other.
     */
    int isPromotion;

    int matchId;
    /**
     * matchTime is kept as a string, so any date parsing is the caller's job.
     */
    String matchTime;
    String nameEn;

    String nameZh;
    int num;

    String promotionName;

    boolean promoteFlag;

    int roundId;
    String roundNameEn;

    String roundNameZh;

    /**
     * rowNum, together with columnNum, x and y, changes only through setters; no code in this
     * class computes positions.
     */
    int rowNum;

    //赛制
    int sequenceType;
    /**
     * The field initializers already give 0 and the constructor sets them again, so a fresh object
     * starts at x = 0, y = 0 with hasLine false.
     */
    int x = 0;
    int y = 0;

    public MatchIntegralPromotion() {
        this.hasLine = false;
        this.x = 0;
        this.y = 0;
    }

    public int getAwayTeamId() {
        return this.awayTeamId;
    }

    public String getAwayTeamLogo() {
        return this.awayTeamLogo;
    }

    public String getAwayTeamName() {
        return this.awayTeamName;
    }

    public int getAwayTeamScore() {
        return this.awayTeamScore;
    }

    public int getBo() {
        return this.bo;
    }

    public int getColumnNum() {
        return this.columnNum;
    }

    public List<int[]>getForm() {
        return this.form;
    }

    public int getHomeTeamId() {
        return this.homeTeamId;
    }

    public String getHomeTeamLogo() {
        return this.homeTeamLogo;
    }

    public String getHomeTeamName() {
        return this.homeTeamName;
    }

    public int getHomeTeamScore() {
        return this.homeTeamScore;
    }

    public int getId() {
        return this.id;
    }

    public int getIsPromotion() {
        return this.isPromotion;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public String getMatchTime() {
        return this.matchTime;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public String getNameZh() {
        return this.nameZh;
    }

    public int getNum() {
        return this.num;
    }

    public String getPromotionName() {
        // Unlike every other getter, this one does not return the field as is but the result of
        // StringDefaults.orEmpty on it, so callers see that helper's output when promotionName is
        // unset (null).
        return StringDefaults.orEmpty(this.promotionName);
    }

    public int getRoundId() {
        return this.roundId;
    }

    public String getRoundNameEn() {
        return this.roundNameEn;
    }

    public String getRoundNameZh() {
        return this.roundNameZh;
    }

    public int getRowNum() {
        return this.rowNum;
    }

    public int getSequenceType() {
        return this.sequenceType;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public boolean isHasLine() {
        return this.hasLine;
    }

    public boolean isPromoteFlag() {
        return this.promoteFlag;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setBo(int bo) {
        this.bo = bo;
    }

    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show up here.
     */
    public void setForm(List<int[]>form) {
        this.form = form;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPromoteFlag(boolean promoteFlag) {
        this.promoteFlag = promoteFlag;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public void setRoundNameEn(String roundNameEn) {
        this.roundNameEn = roundNameEn;
    }

    public void setRoundNameZh(String roundNameZh) {
        this.roundNameZh = roundNameZh;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setSequenceType(int sequenceType) {
        this.sequenceType = sequenceType;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
