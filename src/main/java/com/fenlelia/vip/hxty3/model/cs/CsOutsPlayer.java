/*
 * Holds one player row that Gson decodes from JSON, with each private field bound to a JSON key
 * through @SerializedName, and exposes it as a ListItem whose getItemType returns the stored
 * itemType. Most statistics are kept as strings exactly as received. The getters for adr, assists,
 * deaths, fkDiff, kast and kills pass the stored value through StringDefaults.orZero on every
 * read, while every other getter returns its raw field. Setters store their argument unchanged, so
 * read-time handling never alters state, and toString reads the raw fields directly.
 */
package com.fenlelia.vip.hxty3.model.cs;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

import app.util.StringDefaults;

import codec.StringDecoder;

/**
 * No constructor is declared, so Gson and callers use the implicit no-arg one. Any key missing
 * from the JSON leaves its field at the Java default: null for strings, 0 for ints and false for
 * hostFlag.
 */
public class CsOutsPlayer implements ListItem {

    /**
     * itemType is both a JSON-bound field and the value reported through ListItem. A later call to
     * setItemType replaces whatever the JSON supplied.
     */
    @SerializedName("itemType")
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    @SerializedName("title")
    private String title;

    @SerializedName("hostFlag")
    private boolean hostFlag;

    @SerializedName("colorIndex")
    private int colorIndex;

    /**
     * Values such as adr, kills and rating20 are held as String, so callers get the text as
     * delivered and must parse it themselves for arithmetic. In this block alive, hasDefusekit,
     * helmet, kevlar and weaponId are the only ints.
     */
    @SerializedName("adr")
    private String adr;
    @SerializedName("alive")
    private int alive;
    @SerializedName("assists")
    private String assists;
    @SerializedName("assistsFlash")
    private String assistsFlash;
    @SerializedName("battleId")
    private String battleId;
    @SerializedName("deaths")
    private String deaths;
    @SerializedName("entryDeaths")
    private String entryDeaths;
    @SerializedName("entryKills")
    private String entryKills;
    @SerializedName("fkDiff")
    private String fkDiff;
    @SerializedName("hasDefusekit")
    private int hasDefusekit;
    @SerializedName("headshot")
    private String headshot;
    @SerializedName("health")
    private String health;
    @SerializedName("helmet")
    private int helmet;
    @SerializedName("id")
    private String id;
    @SerializedName("kast")
    private String kast;
    @SerializedName("kdDiff")
    private String kdDiff;
    @SerializedName("kevlar")
    private int kevlar;
    @SerializedName("kills")
    private String kills;
    @SerializedName("money")
    private String money;
    @SerializedName("multiKillRounds")
    private String multiKillRounds;
    @SerializedName("oneOnManyWins")
    private String oneOnManyWins;
    @SerializedName("playerCnName")
    private String playerCnName;
    @SerializedName("playerEnName")
    private String playerEnName;
    @SerializedName("playerId")
    private String playerId;
    @SerializedName("playerPicUrl")
    private String playerPicUrl;
    @SerializedName("rating20")
    private String rating20;
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("weaponBigImg")
    private String weaponBigImg;
    @SerializedName("weaponId")
    private int weaponId;
    @SerializedName("weaponName")
    private String weaponName;
    @SerializedName("weaponSmallImg")
    private String weaponSmallImg;

    /**
     * Reads through StringDefaults.orZero instead of returning adr directly, so the field keeps
     * whatever Gson or setAdr stored, null included. getAssists, getDeaths, getFkDiff, getKast and
     * getKills follow the same pattern.
     */
    public String getAdr() {
        return StringDefaults.orZero(adr);
    }

    public int getAlive() {
        return alive;
    }

    public String getAssists() {
        return StringDefaults.orZero(assists);
    }

    /**
     * Unlike getAssists, this returns the raw field, so a missing assistsFlash key yields null
     * here.
     */
    public String getAssistsFlash() {
        return assistsFlash;
    }

    public String getBattleId() {
        return battleId;
    }

    public String getDeaths() {
        return StringDefaults.orZero(deaths);
    }

    public String getEntryDeaths() {
        return entryDeaths;
    }

    public String getEntryKills() {
        return entryKills;
    }

    public String getFkDiff() {
        return StringDefaults.orZero(fkDiff);
    }

    public int getHasDefusekit() {
        return hasDefusekit;
    }

    public String getHeadshot() {
        return headshot;
    }

    public String getHealth() {
        return health;
    }

    public int getHelmet() {
        return helmet;
    }

    public String getId() {
        return id;
    }

    public String getKast() {
        return StringDefaults.orZero(kast);
    }

    /**
     * kdDiff is returned raw while fkDiff goes through orZero, so callers must handle null for
     * this value but not for that one.
     */
    public String getKdDiff() {
        return kdDiff;
    }

    public int getKevlar() {
        return kevlar;
    }

    public String getKills() {
        return StringDefaults.orZero(kills);
    }

    /**
     * Returned raw like most string getters here, so a response without money gives null rather
     * than any default.
     */
    public String getMoney() {
        return money;
    }

    public String getMultiKillRounds() {
        return multiKillRounds;
    }

    public String getOneOnManyWins() {
        return oneOnManyWins;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    /**
     * rating20 is handed back as the unparsed JSON text with no defaulting.
     */
    public String getRating20() {
        return rating20;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getWeaponBigImg() {
        return weaponBigImg;
    }

    public int getWeaponId() {
        return weaponId;
    }

    public String getWeaponName() {
        return weaponName;
    }

    public String getWeaponSmallImg() {
        return weaponSmallImg;
    }

    /**
     * Stores the argument as given, null included. getAdr applies orZero on each read without
     * writing back, so toString still shows the stored value.
     */
    public void setAdr(String adr) {
        this.adr = adr;
    }

    public void setAlive(int alive) {
        this.alive = alive;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public void setAssistsFlash(String assistsFlash) {
        this.assistsFlash = assistsFlash;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public void setDeaths(String deaths) {
        this.deaths = deaths;
    }

    public void setEntryDeaths(String entryDeaths) {
        this.entryDeaths = entryDeaths;
    }

    public void setEntryKills(String entryKills) {
        this.entryKills = entryKills;
    }

    public void setFkDiff(String fkDiff) {
        this.fkDiff = fkDiff;
    }

    public void setHasDefusekit(int hasDefusekit) {
        this.hasDefusekit = hasDefusekit;
    }

    public void setHeadshot(String headshot) {
        this.headshot = headshot;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public void setHelmet(int helmet) {
        this.helmet = helmet;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKast(String kast) {
        this.kast = kast;
    }

    public void setKdDiff(String kdDiff) {
        this.kdDiff = kdDiff;
    }

    public void setKevlar(int kevlar) {
        this.kevlar = kevlar;
    }

    public void setKills(String kills) {
        this.kills = kills;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMultiKillRounds(String multiKillRounds) {
        this.multiKillRounds = multiKillRounds;
    }

    public void setOneOnManyWins(String oneOnManyWins) {
        this.oneOnManyWins = oneOnManyWins;
    }

    public void setPlayerCnName(String playerCnName) {
        this.playerCnName = playerCnName;
    }

    public void setPlayerEnName(String playerEnName) {
        this.playerEnName = playerEnName;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerPicUrl(String playerPicUrl) {
        this.playerPicUrl = playerPicUrl;
    }

    public void setRating20(String rating20) {
        this.rating20 = rating20;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setWeaponBigImg(String weaponBigImg) {
        this.weaponBigImg = weaponBigImg;
    }

    public void setWeaponId(int weaponId) {
        this.weaponId = weaponId;
    }

    public void setWeaponName(String weaponName) {
        this.weaponName = weaponName;
    }

    public void setWeaponSmallImg(String weaponSmallImg) {
        this.weaponSmallImg = weaponSmallImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    /**
     * Changes the value that getItemType reports to ListItem consumers, overriding the decoded
     * itemType.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Concatenates, for each field in turn, a piece from StringDecoder.decode followed by the
     * field value. The order is itemType, title, hostFlag and colorIndex, then the statistics
     * alphabetically. String fields get a closing apostrophe and the result ends with '}'.
     */
    @Override
    public String toString() {
        // Fields are read directly rather than through getters, so a null kills prints as null
        // here even though getKills would pass it through orZero. Java string concatenation
        // renders a null reference as the text null.
        return StringDecoder.decode("", "") + itemType +
                StringDecoder.decode("", "") + title + '\'' +
                StringDecoder.decode("", "") + hostFlag +
                StringDecoder.decode("", "") + colorIndex +
                StringDecoder.decode("", "") + adr + '\'' +
                StringDecoder.decode("", "") + alive +
                StringDecoder.decode("", "") + assists + '\'' +
                StringDecoder.decode("", "") + assistsFlash + '\'' +
                StringDecoder.decode("", "") + battleId + '\'' +
                StringDecoder.decode("", "") + deaths + '\'' +
                StringDecoder.decode("", "") + entryDeaths + '\'' +
                StringDecoder.decode("", "") + entryKills + '\'' +
                StringDecoder.decode("", "") + fkDiff + '\'' +
                StringDecoder.decode("", "") + hasDefusekit +
                StringDecoder.decode("", "") + headshot + '\'' +
                StringDecoder.decode("", "") + health + '\'' +
                StringDecoder.decode("", "") + helmet +
                StringDecoder.decode("", "") + id + '\'' +
                StringDecoder.decode("", "") + kast + '\'' +
                StringDecoder.decode("", "") + kdDiff + '\'' +
                StringDecoder.decode("", "") + kevlar +
                StringDecoder.decode("", "") + kills + '\'' +
                StringDecoder.decode("", "") + money + '\'' +
                StringDecoder.decode("", "") + multiKillRounds + '\'' +
                StringDecoder.decode("", "") + oneOnManyWins + '\'' +
                StringDecoder.decode("", "") + playerCnName + '\'' +
                StringDecoder.decode("", "") + playerEnName + '\'' +
                StringDecoder.decode("", "") + playerId + '\'' +
                StringDecoder.decode("", "") + playerPicUrl + '\'' +
                StringDecoder.decode("", "") + rating20 + '\'' +
                StringDecoder.decode("", "") + teamId + '\'' +
                StringDecoder.decode("", "") + weaponBigImg + '\'' +
                StringDecoder.decode("", "") + weaponId +
                StringDecoder.decode("", "") + weaponName + '\'' +
                StringDecoder.decode("", "") + weaponSmallImg + '\'' +
                '}';
    }
}
