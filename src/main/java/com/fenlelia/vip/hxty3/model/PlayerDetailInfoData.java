/*
 * Aggregates a player's profile and overall statistics as public string fields, and links to
 * per-hero, per-weapon and per-match rows through three lists. It has no accessors or logic, so
 * callers read and write fields directly and must allow for any of them, lists included, being
 * null.
 */
package com.fenlelia.vip.hxty3.model;

import java.util.List;

public class PlayerDetailInfoData {
    public String adWR;
    public String playerId;
    public String playerPicUrl;
    public String teamLogo;
    public String country;
    public String countryLogo;
    public String aliasTeam;
    public String division;
    public String playerName;
    public String fullNameTeam;
    public String position;
    public String games;
    public String mapCount;
    public String mapRate;
    public String warRate;
    /**
     * Two fields on one line; like the other counts they are strings, so any arithmetic needs
     * parsing first.
     */
    public String win,lose;
    /**
     * The only int among the profile fields; its values are set by whoever writes it, not checked
     * by this class.
     */
    public int isFollow;
    public String roundCount;
    public String headShotRate;
    public String kills;
    public String killRound;
    public String death;
    public String deathRound;
    public String assists;
    public String assistsRound;
    public String rating;
    public String kast;
    public String bearDamage;
    public String damage;
    public String damageMin;
    public String damageAvg;
    public String bearDamageMin;
    public String bearDamageAvg;
    public String damageRate;
    public String goldPer;
    public String goldPerMin;
    public String goldPerAvg;
    public String soldierMin;
    public String soldierAvg;
    public String soldierSelfMin;
    public String soldierSelfAvg;
    public String pround;
    public String kda;
    public String kpr;
    public String dpr;
    public String apr;
    public String adr;
    public String killCount;
    public String deathCount;
    public String assistsCount;

    public String impact;
    /**
     * Each hero element is a ListItem whose itemType selects its layout, so this list can go to
     * such an adapter as is.
     */
    public List<PlayerDetailHeroData> heroList;
    public List<PlayerDetailWeaponData> weaponList;

    /**
     * Elements are expandable nodes whose children come from their expandNode list, not from
     * matchBattleInfo.
     */
    public List<PlayerDetailMatchRecord> matchRecord;
}
