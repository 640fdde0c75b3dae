/*
 * Holds one row of match_static_info: a match's fixed display data such as league names in several
 * forms, league color, level and logo, host and guest team names, logos and ranks, and two extra
 * link fields. Room builds rows through the public no-argument constructor, because the other two
 * are marked @Ignore. Those two fill an object in one call, one without the key and one with it.
 * Most String fields start as "" so a new object has no null text, while leagueLogo starts as null
 * and id stays null until a key is assigned. Getters and setters only read and write the matching
 * fields.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 比赛的静态数据
 */
@Entity(tableName = "match_static_info")
public class MatchStaticInfoEntity {

    /**
     * With autoGenerate and a boxed Long, a null id means the object has not been stored yet, and
     * SQLite assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;

    /**
     * 比赛id
     */
    @ColumnInfo(name = "matchId")
    public int matchId;

    /**
     * 国家id
     */
    @ColumnInfo(name = "countryId")
    public int countryId;

    /**
     * 英文联赛名称
     */
    @ColumnInfo(name = "enLeagueName")
    public String enLeagueName = "";

    /**
     * 联赛名称
     */
    @ColumnInfo(name = "leagueName")
    public String leagueName = "";

    /**
     * 联赛名称，繁体
     */
    @ColumnInfo(name = "tcLeagueName")
    public String tcLeagueName = "";

    /**
     * 联赛名称填充色
     */
    @ColumnInfo(name = "leagueLevelColor")
    public String leagueLevelColor = "";

    /**
     * 联赛logo
     */
    @ColumnInfo(name = "leagueLogo")
    public String leagueLogo;

    /**
     * 级别，默认-1
     */
    @ColumnInfo(name = "level")
    public int level = -1;

    /**
     * 赛季id
     */
    @ColumnInfo(name = "seasonId")
    public int seasonId = 0;

    /**
     * 分组id
     */
    @ColumnInfo(name = "groupId")
    public int groupId = 0;

    /**
     * 网球类型
     */
    @ColumnInfo(name = "tennisType")
    public int tennisType = 0;

    /**
     * 字体颜色
     */
    @ColumnInfo(name = "fontColor")
    public String fontColor = "";

    /**
     * 是否热门
     */
    @ColumnInfo(name = "hasHot")
    public int hasHot;

    /**
     * 主队名称，英文
     */
    @ColumnInfo(name = "enHostTeamName")
    public String enHostTeamName = "";

    /**
     * 主队名称，繁体
     */
    @ColumnInfo(name = "tcHostTeamName")
    public String tcHostTeamName = "";

    /**
     * 主队logo
     */
    @ColumnInfo(name = "hostTeamLogo")
    public String hostTeamLogo = "";

    /**
     * 客队名称，英文
     */
    @ColumnInfo(name = "enGuestTeamName")
    public String enGuestTeamName = "";

    /**
     * 客队名称，繁体
     */
    @ColumnInfo(name = "tcGuestTeamName")
    public String tcGuestTeamName = "";

    /**
     * 客队logo
     */
    @ColumnInfo(name = "guestTeamLogo")
    public String guestTeamLogo = "";

    /**
     * 主队排名
     */
    @ColumnInfo(name = "hostTeamRank")
    public String hostTeamRank = "";

    /**
     * 客队排名
     */
    @ColumnInfo(name = "guestTeamRank")
    public String guestTeamRank = "";

    /**
     * 动画链接
     */
    @ColumnInfo(name = "aniUrl")
    public String aniUrl = "";

    /**
     * 主播图片链接
     */
    @ColumnInfo(name = "anchorImg")
    public String anchorImg = "";

    /**
     * Fills every column except id, aniUrl and anchorImg. id therefore stays null for
     * auto-generation, and the two link fields keep their "" defaults. Any null String argument
     * replaces its "" default with null.
     */
    @Ignore
    public MatchStaticInfoEntity(int matchId, int countryId, String enLeagueName, String leagueName, String tcLeagueName, String leagueLevelColor, String leagueLogo, int level, int seasonId, int groupId, int tennisType, String fontColor, int hasHot, String enHostTeamName, String tcHostTeamName, String hostTeamLogo, String enGuestTeamName, String tcGuestTeamName, String guestTeamLogo, String hostTeamRank, String guestTeamRank) {
        this.matchId = matchId;
        this.countryId = countryId;
        this.enLeagueName = enLeagueName;
        this.leagueName = leagueName;
        this.tcLeagueName = tcLeagueName;
        this.leagueLevelColor = leagueLevelColor;
        this.leagueLogo = leagueLogo;
        // Overwrites the -1 default, so passing 0 stores 0, not -1.
        this.level = level;
        this.seasonId = seasonId;
        this.groupId = groupId;
        this.tennisType = tennisType;
        this.fontColor = fontColor;
        this.hasHot = hasHot;
        this.enHostTeamName = enHostTeamName;
        this.tcHostTeamName = tcHostTeamName;
        this.hostTeamLogo = hostTeamLogo;
        this.enGuestTeamName = enGuestTeamName;
        this.tcGuestTeamName = tcGuestTeamName;
        this.guestTeamLogo = guestTeamLogo;
        this.hostTeamRank = hostTeamRank;
        this.guestTeamRank = guestTeamRank;
    }

    /**
     * Sets all 24 columns, key included, so it can rebuild an object for a row whose id is already
     * known. A non-null id here is used as the key instead of a generated one.
     */
    @Ignore
    public MatchStaticInfoEntity(Long id, int matchId, int countryId, String enLeagueName, String leagueName, String tcLeagueName, String leagueLevelColor, String leagueLogo, int level, int seasonId, int groupId, int tennisType, String fontColor, int hasHot, String enHostTeamName, String tcHostTeamName, String hostTeamLogo, String enGuestTeamName, String tcGuestTeamName, String guestTeamLogo, String hostTeamRank, String guestTeamRank, String aniUrl, String anchorImg) {
        this.id = id;
        this.matchId = matchId;
        this.countryId = countryId;
        this.enLeagueName = enLeagueName;
        this.leagueName = leagueName;
        this.tcLeagueName = tcLeagueName;
        this.leagueLevelColor = leagueLevelColor;
        this.leagueLogo = leagueLogo;
        this.level = level;
        this.seasonId = seasonId;
        this.groupId = groupId;
        this.tennisType = tennisType;
        this.fontColor = fontColor;
        this.hasHot = hasHot;
        this.enHostTeamName = enHostTeamName;
        this.tcHostTeamName = tcHostTeamName;
        this.hostTeamLogo = hostTeamLogo;
        this.enGuestTeamName = enGuestTeamName;
        this.tcGuestTeamName = tcGuestTeamName;
        this.guestTeamLogo = guestTeamLogo;
        this.hostTeamRank = hostTeamRank;
        this.guestTeamRank = guestTeamRank;
        // aniUrl and anchorImg can be given values only here or through their setters, not through
        // the shorter constructor.
        this.aniUrl = aniUrl;
        this.anchorImg = anchorImg;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public String getAniUrl() {
        return aniUrl;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    /**
     * hasHot has no initializer, so an object that never set it returns 0.
     */
    public int getHasHot() {
        return hasHot;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    /**
     * Returns null until the object is read from the table or given an id; unboxing it to long
     * while it is null throws.
     */
    public Long getId() {
        return id;
    }

    public String getLeagueLevelColor() {
        return leagueLevelColor;
    }

    /**
     * Unlike the other String fields, leagueLogo has no "" initializer, so an object made with the
     * no-argument constructor returns null here.
     */
    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }

    /**
     * Returns -1 unless the level was set, because of the field's initializer.
     */
    public int getLevel() {
        return level;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcLeagueName() {
        return tcLeagueName;
    }

    /**
     * Defaults to 0 from the initializer when never set.
     */
    public int getTennisType() {
        return tennisType;
    }

    public MatchStaticInfoEntity() {
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public void setAniUrl(String aniUrl) {
        this.aniUrl = aniUrl;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setHasHot(int hasHot) {
        this.hasHot = hasHot;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    /**
     * Changing id on an object read from the table changes which row a later update or delete by
     * key would reach.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLeagueLevelColor(String leagueLevelColor) {
        this.leagueLevelColor = leagueLevelColor;
    }

    /**
     * Accepts null as well as a URL string, matching the field's own null default.
     */
    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    /**
     * Any int is stored, including the -1 default and values below it.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setTcGuestTeamName(String tcGuestTeamName) {
        this.tcGuestTeamName = tcGuestTeamName;
    }

    public void setTcHostTeamName(String tcHostTeamName) {
        this.tcHostTeamName = tcHostTeamName;
    }

    public void setTcLeagueName(String tcLeagueName) {
        this.tcLeagueName = tcLeagueName;
    }

    /**
     * Like every setter here, this assigns the field without checks. The value reaches the table
     * only when the object is next inserted or updated.
     */
    public void setTennisType(int tennisType) {
        this.tennisType = tennisType;
    }
}
