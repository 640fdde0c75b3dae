/*
 * Holds one battle row that Gson fills from JSON, with each field bound to a key through
 * @SerializedName. It feeds a multi-type list adapter through MultiItemEntity, whose getItemType
 * returns the itemType field. Instances are plain mutable holders: each getter returns its field
 * and each setter overwrites it, with no validation or cross-field rules. The one exception is
 * that the away and host score getters pass their value through StringDefaults.orZero. Two sets of
 * team fields sit side by side, away/host and left/right, each with its own name, logo and score,
 * and nothing here keeps the two sets in step.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.StringDefaults;

/**
 * Gson fills fields by reflection, so a field needs no setter to be populated from JSON. The
 * setters serve code that builds or adjusts rows by hand.
 */
public class DotaDataBattle implements MultiItemEntity {

    @SerializedName("awayLogo")
    private String awayLogo;

    @SerializedName("awayName")
    private String awayName;

    @SerializedName("battleId")
    private String battleId;

    @SerializedName("bgColor")
    private int bgColor;

    @SerializedName("bigDragonId")
    private int bigDragonId;

    /**
     * Kept as ready-made text. timePlayed holds a separate int, and nothing here derives one from
     * the other, so changing one leaves the other stale.
     */
    @SerializedName("durationStr")
    private String durationStr;

    @SerializedName("firstBloodId")
    private int firstBloodId;

    @SerializedName("firstTowerId")
    private int firstTowerId;

    @SerializedName("fiveKillId")
    private int fiveKillId;

    @SerializedName("hostLogo")
    private String hostLogo;

    @SerializedName("hostName")
    private String hostName;

    @SerializedName("hostTeamId")
    private String hostTeamId;

    /**
     * The is* fields are ints rather than booleans, so a JSON number maps straight in. A key
     * missing from the JSON leaves the Java default of 0, and this class gives no meaning to any
     * particular value.
     */
    @SerializedName("isFirstBlood")
    private int isFirstBlood;

    @SerializedName("isFirstDominates")
    private int isFirstDominates;

    @SerializedName("isFirstDragon")
    private int isFirstDragon;

    @SerializedName("isFirstNashor")
    private int isFirstNashor;

    @SerializedName("isFirstRoushan")
    private int isFirstRoushan;

    @SerializedName("isFirstTower")
    private int isFirstTower;

    @SerializedName("isFirstTyrant")
    private int isFirstTyrant;

    @SerializedName("isFiveKills")
    private int isFiveKills;

    @SerializedName("isTenKills")
    private int isTenKills;

    @SerializedName("isWinner")
    private int isWinner;

    /**
     * Read back by getItemType for the adapter's layout choice. Because it comes from the JSON
     * itemType key, rows whose JSON lacks that key all report type 0 unless setItemType is called.
     */
    @SerializedName("itemType")
    private int itemType;

    /**
     * Bound to the JSON key tournamentName, not leagueName. Renaming the Java field keeps
     * deserialization working, but editing this annotation changes which key is read.
     */
    @SerializedName("tournamentName")
    private String leagueName;

    @SerializedName("leftLogo")
    private String leftLogo;

    @SerializedName("leftName")
    private String leftName;

    /**
     * Starts as an empty string. When Gson builds the object through the default constructor and
     * the key is absent, the field stays empty. An explicit JSON null still overwrites it with
     * null.
     */
    @SerializedName("leftScore")
    private String leftScore = "";

    @SerializedName("matchId")
    private String matchId;

    /**
     * matchTime and matchTimeStr are stored independently, so setting one does not update the
     * other.
     */
    @SerializedName("matchTime")
    private long matchTime;

    @SerializedName("matchTimeStr")
    private String matchTimeStr;

    @SerializedName("rightLogo")
    private String rightLogo;

    @SerializedName("rightName")
    private String rightName;

    @SerializedName("rightScore")
    private String rightScore = "";

    @SerializedName("smallDragonId")
    private int smallDragonId;

    @SerializedName("statKills")
    private String statKills;

    @SerializedName("teamId")
    private String teamId;

    @SerializedName("tenKillId")
    private int tenKillId;

    @SerializedName("timePlayed")
    private int timePlayed;

    /**
     * Has the same empty-string default as leftScore, but awayScore and hostScore are read through
     * StringDefaults.orZero, while leftScore and rightScore are returned untouched.
     */
    @SerializedName("awayScore")
    private String awayScore = "";

    @SerializedName("hostScore")
    private String hostScore = "";

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    /**
     * Returns the stored score after StringDefaults.orZero, so normalization happens on every read
     * rather than when the value is set. For example, after setAwayScore(null), this returns
     * whatever orZero yields for null, while getLeftScore after setLeftScore(null) returns null
     * itself.
     */
    public String getAwayScore() {
        return StringDefaults.orZero(awayScore);
    }

    public String getBattleId() {
        return battleId;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBigDragonId() {
        return bigDragonId;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public int getFirstBloodId() {
        return firstBloodId;
    }

    public int getFirstTowerId() {
        return firstTowerId;
    }

    public int getFiveKillId() {
        return fiveKillId;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * Mirrors getAwayScore for the host side, so both scores go through the same orZero step.
     */
    public String getHostScore() {
        return StringDefaults.orZero(hostScore);
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public int getIsFirstBlood() {
        return isFirstBlood;
    }

    public int getIsFirstDominates() {
        return isFirstDominates;
    }

    public int getIsFirstDragon() {
        return isFirstDragon;
    }

    public int getIsFirstNashor() {
        return isFirstNashor;
    }

    public int getIsFirstRoushan() {
        return isFirstRoushan;
    }

    public int getIsFirstTower() {
        return isFirstTower;
    }

    public int getIsFirstTyrant() {
        return isFirstTyrant;
    }

    public int getIsFiveKills() {
        return isFiveKills;
    }

    public int getIsTenKills() {
        return isTenKills;
    }

    public int getIsWinner() {
        return isWinner;
    }

    /**
     * Implements MultiItemEntity. The multi-item adapter uses the returned value to choose the
     * layout for this row, so it reflects the last of the JSON value or setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeftLogo() {
        return leftLogo;
    }

    public String getLeftName() {
        return leftName;
    }

    /**
     * Returns the raw field with no orZero step. Callers get "" when the key was absent and null
     * when the JSON sent null.
     */
    public String getLeftScore() {
        return leftScore;
    }

    public String getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public String getRightLogo() {
        return rightLogo;
    }

    public String getRightName() {
        return rightName;
    }

    public String getRightScore() {
        return rightScore;
    }

    public int getSmallDragonId() {
        return smallDragonId;
    }

    public String getStatKills() {
        return statKills;
    }

    public String getTeamId() {
        return teamId;
    }

    public int getTenKillId() {
        return tenKillId;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    /**
     * Setters store the argument as given, including null, with no copy and no check.
     */
    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBigDragonId(int bigDragonId) {
        this.bigDragonId = bigDragonId;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public void setFirstBloodId(int firstBloodId) {
        this.firstBloodId = firstBloodId;
    }

    public void setFirstTowerId(int firstTowerId) {
        this.firstTowerId = firstTowerId;
    }

    public void setFiveKillId(int fiveKillId) {
        this.fiveKillId = fiveKillId;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setIsFirstBlood(int isFirstBlood) {
        this.isFirstBlood = isFirstBlood;
    }

    public void setIsFirstDominates(int isFirstDominates) {
        this.isFirstDominates = isFirstDominates;
    }

    public void setIsFirstDragon(int isFirstDragon) {
        this.isFirstDragon = isFirstDragon;
    }

    public void setIsFirstNashor(int isFirstNashor) {
        this.isFirstNashor = isFirstNashor;
    }

    public void setIsFirstRoushan(int isFirstRoushan) {
        this.isFirstRoushan = isFirstRoushan;
    }

    public void setIsFirstTower(int isFirstTower) {
        this.isFirstTower = isFirstTower;
    }

    public void setIsFirstTyrant(int isFirstTyrant) {
        this.isFirstTyrant = isFirstTyrant;
    }

    public void setIsFiveKills(int isFiveKills) {
        this.isFiveKills = isFiveKills;
    }

    public void setIsTenKills(int isTenKills) {
        this.isTenKills = isTenKills;
    }

    public void setIsWinner(int isWinner) {
        this.isWinner = isWinner;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Writes the field that Gson fills from the tournamentName key, so a later deserialization
     * into the same object would replace this value.
     */
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeftLogo(String leftLogo) {
        this.leftLogo = leftLogo;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    /**
     * Accepts null or empty input unchanged, and getLeftScore will hand back exactly that value.
     */
    public void setLeftScore(String leftScore) {
        this.leftScore = leftScore;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public void setRightLogo(String rightLogo) {
        this.rightLogo = rightLogo;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public void setRightScore(String rightScore) {
        this.rightScore = rightScore;
    }

    public void setSmallDragonId(int smallDragonId) {
        this.smallDragonId = smallDragonId;
    }

    public void setStatKills(String statKills) {
        this.statKills = statKills;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTenKillId(int tenKillId) {
        this.tenKillId = tenKillId;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }
}
