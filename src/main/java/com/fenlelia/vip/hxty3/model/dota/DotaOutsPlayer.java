/*
 * Holds one player's record for a single battle, filled by Gson from JSON keys named in the
 * @SerializedName annotations and handed to list code through the ListItem contract via
 * getItemType. Getters for kda, participationRate, bear and several stat fields pass the stored
 * text through StringDefaults.orZero, while every other getter returns its field exactly as
 * stored, which is null for a reference field whose key was absent. Setters store their argument
 * unchanged. toString reads the fields directly, so it shows the raw values rather than what the
 * normalizing getters return. DotaOutsRes carries a list of these per team.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import adapter.ListItem;

import app.util.StringDefaults;

import codec.StringDecoder;

/**
 * ListItem is satisfied only through getItemType; no equals or hashCode is declared, so two
 * instances holding identical data still compare by identity in collections.
 */
public class DotaOutsPlayer implements ListItem {


    /**
     * Read back by getItemType; if the JSON lacks the key and setItemType is never called, it
     * stays at the int default 0.
     */
    @SerializedName("itemType")
    private int itemType;
    /**
     * A primitive boolean, so an absent key leaves false; setExpandSub can change it after
     * parsing, and isExpandSub then reports the new value.
     */
    @SerializedName("expandSub")
    private boolean expandSub;
    /**
     * Like win below, this is primitive, so a missing key or a JSON null both read as false and
     * cannot be told apart from an explicit false.
     */
    @SerializedName("hostFlag")
    private boolean hostFlag;
    @SerializedName("win")
    private boolean win;
    /**
     * The same key also appears on DotaOutsRes and DotaOutsStatistic; nothing in these classes
     * links the three values, so any matching by camp is left to callers.
     */
    @SerializedName("camp")
    private int camp;
    @SerializedName("battleId")
    private String battleId;
    @SerializedName("heroId")
    private String heroId;
    @SerializedName("heroImg")
    private String heroImg;
    @SerializedName("id")
    private String id;
    /**
     * Declared as int rather than boolean, so Gson expects a JSON number here and parsing fails if
     * this key holds true or false.
     */
    @SerializedName("isMvp")
    private int isMvp;
    /**
     * Kept as text; getKda normalizes it through StringDefaults.orZero, but toString prints this
     * field as stored.
     */
    @SerializedName("kda")
    private String kda;
    @SerializedName("playerCnName")
    private String playerCnName;
    @SerializedName("playerEnName")
    private String playerEnName;
    @SerializedName("playerId")
    private String playerId;
    @SerializedName("playerPicUrl")
    private String playerPicUrl;
    /**
     * Primitive ints like positionx and positiony, so an absent key or JSON null leaves 0, which
     * looks the same as a real 0.
     */
    @SerializedName("position")
    private int position;
    @SerializedName("positionx")
    private int positionx;
    @SerializedName("positiony")
    private int positiony;
    /**
     * Returned raw by getRespawnTimer, so it can be null.
     */
    @SerializedName("respawnTimer")
    private String respawnTimer;
    @SerializedName("statAssists")
    private String statAssists;
    @SerializedName("statDeath")
    private String statDeath;
    /**
     * The stat fields are all Strings, so Gson turns a JSON number such as 1520 into the text
     * "1520", and any sum or comparison needs the caller to parse it first.
     */
    @SerializedName("statGold")
    private String statGold;
    @SerializedName("statGoldPerMin")
    private String statGoldPerMin;
    @SerializedName("statGoldSpent")
    private String statGoldSpent;
    @SerializedName("statHeroDamage")
    private String statHeroDamage;
    @SerializedName("statHeroHealing")
    private String statHeroHealing;
    @SerializedName("statKill")
    private String statKill;
    @SerializedName("statKillSelfSoldier")
    private String statKillSelfSoldier;
    @SerializedName("statKillSoldier")
    private String statKillSoldier;
    @SerializedName("statLevel")
    private String statLevel;
    @SerializedName("statNetWorth")
    private String statNetWorth;
    @SerializedName("statPlayerScore")
    private String statPlayerScore;
    @SerializedName("statTowerDamage")
    private String statTowerDamage;
    @SerializedName("statXpPerMin")
    private String statXpPerMin;
    @SerializedName("summonerSpellsOne")
    private String summonerSpellsOne;
    @SerializedName("summonerSpellsOneImg")
    private String summonerSpellsOneImg;
    @SerializedName("summonerSpellsTwo")
    private String summonerSpellsTwo;
    @SerializedName("summonerSpellsTwoImg")
    private String summonerSpellsTwoImg;
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("titles")
    private String titles;
    /**
     * The getter returns this list itself rather than a copy, so changes made through it alter
     * this object; it stays null if the key is absent.
     */
    @SerializedName("equipmentImgList")
    private List<String> equipmentImgList;

    @SerializedName("participationRate")
    private String participationRate;//参团率
    @SerializedName("bear")
    private String bear;

    /**
     * Gson builds each element as a PlayerRune; as with equipmentImgList, the getter hands out
     * this same reference, possibly null.
     */
    @SerializedName("playerRuneList")
    private List<PlayerRune> playerRuneList;

    /**
     * Reports the stored itemType with no translation, so list code sees exactly what the JSON or
     * setItemType supplied.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isExpandSub() {
        return expandSub;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public boolean isWin() {
        return win;
    }

    public int getCamp() {
        return camp;
    }

    public String getBattleId() {
        return battleId;
    }

    public String getHeroId() {
        return heroId;
    }

    public String getHeroImg() {
        return heroImg;
    }

    public String getId() {
        return id;
    }

    public int getIsMvp() {
        return isMvp;
    }

    /**
     * Returns whatever StringDefaults.orZero makes of the stored kda instead of the field itself,
     * so its result can differ from the kda shown by toString.
     */
    public String getKda() {
        return StringDefaults.orZero(kda);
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

    public int getPosition() {
        return position;
    }

    public int getPositionx() {
        return positionx;
    }

    public int getPositiony() {
        return positiony;
    }

    public String getRespawnTimer() {
        return respawnTimer;
    }

    /**
     * Returned raw, unlike getStatKill, so code that combines kills, deaths and assists must
     * handle null here and in getStatDeath but not for kills.
     */
    public String getStatAssists() {
        return statAssists;
    }

    public String getStatDeath() {
        return statDeath;
    }

    /**
     * Goes through StringDefaults.orZero, while getStatGoldSpent just below returns its field
     * unchanged; the two gold values are not treated alike.
     */
    public String getStatGold() {
        return StringDefaults.orZero(statGold);
    }

    public String getStatGoldPerMin() {
        return StringDefaults.orZero(statGoldPerMin);
    }

    public String getStatGoldSpent() {
        return statGoldSpent;
    }

    public String getStatHeroDamage() {
        return StringDefaults.orZero(statHeroDamage);
    }

    public String getStatHeroHealing() {
        return statHeroHealing;
    }

    public String getStatKill() {
        return StringDefaults.orZero(statKill);
    }

    public String getStatKillSelfSoldier() {
        return StringDefaults.orZero(statKillSelfSoldier);
    }

    public String getStatKillSoldier() {
        return StringDefaults.orZero(statKillSoldier);
    }

    public String getStatLevel() {
        return StringDefaults.orZero(statLevel);
    }

    /**
     * Raw like getStatPlayerScore and getStatTowerDamage, so null reaches the caller when the key
     * was absent.
     */
    public String getStatNetWorth() {
        return statNetWorth;
    }

    public String getStatPlayerScore() {
        return statPlayerScore;
    }

    public String getStatTowerDamage() {
        return statTowerDamage;
    }

    public String getStatXpPerMin() {
        return StringDefaults.orZero(statXpPerMin);
    }

    public String getSummonerSpellsOne() {
        return summonerSpellsOne;
    }

    public String getSummonerSpellsOneImg() {
        return summonerSpellsOneImg;
    }

    public String getSummonerSpellsTwo() {
        return summonerSpellsTwo;
    }

    public String getSummonerSpellsTwoImg() {
        return summonerSpellsTwoImg;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTitles() {
        return titles;
    }

    /**
     * Hands out the live list, not a copy; a caller that sorts or clears it changes this object's
     * state too.
     */
    public List<String> getEquipmentImgList() {
        return equipmentImgList;
    }

    public String getParticipationRate() {
        return StringDefaults.orZero(participationRate);
    }

    public String getBear() {
        return StringDefaults.orZero(bear);
    }

    public List<PlayerRune> getPlayerRuneList() {
        return playerRuneList;
    }

    /**
     * Changes what getItemType reports from then on, overriding the value Gson read.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setExpandSub(boolean expandSub) {
        this.expandSub = expandSub;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public void setCamp(int camp) {
        this.camp = camp;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public void setHeroId(String heroId) {
        this.heroId = heroId;
    }

    public void setHeroImg(String heroImg) {
        this.heroImg = heroImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMvp(int isMvp) {
        this.isMvp = isMvp;
    }

    public void setKda(String kda) {
        this.kda = kda;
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

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionx(int positionx) {
        this.positionx = positionx;
    }

    public void setPositiony(int positiony) {
        this.positiony = positiony;
    }

    public void setRespawnTimer(String respawnTimer) {
        this.respawnTimer = respawnTimer;
    }

    public void setStatAssists(String statAssists) {
        this.statAssists = statAssists;
    }

    public void setStatDeath(String statDeath) {
        this.statDeath = statDeath;
    }

    public void setStatGold(String statGold) {
        this.statGold = statGold;
    }

    public void setStatGoldPerMin(String statGoldPerMin) {
        this.statGoldPerMin = statGoldPerMin;
    }

    public void setStatGoldSpent(String statGoldSpent) {
        this.statGoldSpent = statGoldSpent;
    }

    public void setStatHeroDamage(String statHeroDamage) {
        this.statHeroDamage = statHeroDamage;
    }

    public void setStatHeroHealing(String statHeroHealing) {
        this.statHeroHealing = statHeroHealing;
    }

    public void setStatKill(String statKill) {
        this.statKill = statKill;
    }

    public void setStatKillSelfSoldier(String statKillSelfSoldier) {
        this.statKillSelfSoldier = statKillSelfSoldier;
    }

    public void setStatKillSoldier(String statKillSoldier) {
        this.statKillSoldier = statKillSoldier;
    }

    public void setStatLevel(String statLevel) {
        this.statLevel = statLevel;
    }

    public void setStatNetWorth(String statNetWorth) {
        this.statNetWorth = statNetWorth;
    }

    public void setStatPlayerScore(String statPlayerScore) {
        this.statPlayerScore = statPlayerScore;
    }

    public void setStatTowerDamage(String statTowerDamage) {
        this.statTowerDamage = statTowerDamage;
    }

    public void setStatXpPerMin(String statXpPerMin) {
        this.statXpPerMin = statXpPerMin;
    }

    public void setSummonerSpellsOne(String summonerSpellsOne) {
        this.summonerSpellsOne = summonerSpellsOne;
    }

    public void setSummonerSpellsOneImg(String summonerSpellsOneImg) {
        this.summonerSpellsOneImg = summonerSpellsOneImg;
    }

    public void setSummonerSpellsTwo(String summonerSpellsTwo) {
        this.summonerSpellsTwo = summonerSpellsTwo;
    }

    public void setSummonerSpellsTwoImg(String summonerSpellsTwoImg) {
        this.summonerSpellsTwoImg = summonerSpellsTwoImg;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well.
     */
    public void setEquipmentImgList(List<String> equipmentImgList) {
        this.equipmentImgList = equipmentImgList;
    }

    public void setParticipationRate(String participationRate) {
        this.participationRate = participationRate;
    }

    public void setBear(String bear) {
        this.bear = bear;
    }

    public void setPlayerRuneList(List<PlayerRune> playerRuneList) {
        this.playerRuneList = playerRuneList;
    }

    /**
     * Concatenates every field in declaration order, each preceded by a segment from
     * StringDecoder.decode, and closes with a '}' character.
     */
    @Override
    public String toString() {
        // String fields get a trailing single quote, while int, boolean and list fields do not; a
        // null field appears as the text null through string concatenation, and the two lists
        // print through their own toString.
        return StringDecoder.decode("", "") + itemType +
                StringDecoder.decode("", "") + expandSub +
                StringDecoder.decode("", "") + hostFlag + StringDecoder.decode("", "") + win +
                StringDecoder.decode("", "") + camp + StringDecoder.decode("", "") +
                battleId + '\'' + StringDecoder.decode("", "") + heroId + '\'' + StringDecoder.decode("", "") +
                heroImg + '\'' + StringDecoder.decode("", "") + id + '\'' + StringDecoder.decode("", "") +
                isMvp + StringDecoder.decode("", "") + kda + '\'' + StringDecoder.decode("", "") +
                playerCnName + '\'' + StringDecoder.decode("", "") + playerEnName + '\'' +
                StringDecoder.decode("", "") + playerId + '\'' + StringDecoder.decode("", "") +
                playerPicUrl + '\'' + StringDecoder.decode("", "") + position + StringDecoder.decode("", "") +
                positionx + StringDecoder.decode("", "") + positiony + StringDecoder.decode("", "") + respawnTimer + '\'' +
                StringDecoder.decode("", "") + statAssists + '\'' + StringDecoder.decode("", "") + statDeath + '\'' +
                StringDecoder.decode("", "") + statGold + '\'' + StringDecoder.decode("", "") +
                statGoldPerMin + '\'' + StringDecoder.decode("", "") + statGoldSpent + '\'' +
                StringDecoder.decode("", "") + statHeroDamage + '\'' +
                StringDecoder.decode("", "") + statHeroHealing + '\'' + StringDecoder.decode("", "") + statKill + '\'' +
                StringDecoder.decode("", "") + statKillSelfSoldier + '\'' +
                StringDecoder.decode("", "") + statKillSoldier + '\'' + StringDecoder.decode("", "") +
                statLevel + '\'' + StringDecoder.decode("", "") + statNetWorth + '\'' +
                StringDecoder.decode("", "") + statPlayerScore + '\'' +
                StringDecoder.decode("", "") + statTowerDamage + '\'' + StringDecoder.decode("", "") +
                statXpPerMin + '\'' + StringDecoder.decode("", "") + summonerSpellsOne + '\'' + StringDecoder.decode("", "") +
                summonerSpellsOneImg + '\'' + StringDecoder.decode("", "") + summonerSpellsTwo + '\'' +
                StringDecoder.decode("", "") + summonerSpellsTwoImg + '\'' + StringDecoder.decode("", "") +
                teamId + '\'' + StringDecoder.decode("", "") + titles + '\'' +
                StringDecoder.decode("", "") + equipmentImgList +
                StringDecoder.decode("", "") + participationRate + '\'' +
                StringDecoder.decode("", "") + bear + '\'' + StringDecoder.decode("", "") +
                playerRuneList + '}';
    }
}
