/*
 * Gson model for one anchor's live-room entry, tying an anchor and stream to a match, its two
 * teams and its tournament. Fields are filled from JSON by the SerializedName keys and read or
 * changed through plain getters and setters.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

public class Anchor {

    /**
     * Each key is fixed by its annotation, so a field can be renamed without changing what JSON it
     * reads.
     */
    @SerializedName("anchorImg")
    private String anchorImg;
    /**
     * The key is all lower case after "anchor", and the accessors keep that spelling.
     */
    @SerializedName("anchorname")
    private String anchorname;

    @SerializedName("awayTeamId")
    private String awayTeamId;
    @SerializedName("awayTeamName")
    private String awayTeamName;

    @SerializedName("homeTeamId")
    private String homeTeamId;
    @SerializedName("homeTeamName")
    private String homeTeamName;

    @SerializedName("id")
    private String id;

    /**
     * The JSON tournament keys feed the league fields, so callers read tournament data through
     * getLeagueId and getLeagueName.
     */
    @SerializedName("tournamentId")
    private String leagueId;
    @SerializedName("tournamentName")
    private String leagueName;

    @SerializedName("liveRoomId")
    private String liveRoomId;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("matchId")
    private String matchId;
    /**
     * Kept as the raw string from JSON, with no parsing into a time type.
     */
    @SerializedName("matchTime")
    private String matchTime;

    /**
     * The sportId key lands in matchType; as a primitive it reads 0 when the key is missing.
     */
    @SerializedName("sportId")
    private int matchType;
    /**
     * Also primitive, so an entry without this key gets 0.
     */
    @SerializedName("sort")
    private int sort;

    /**
     * String getters return null for any key absent from the JSON.
     */
    public String getAnchorImg() {
        return anchorImg;
    }

    public String getAnchorname() {
        return anchorname;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getId() {
        return id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }


    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getSort() {
        return sort;
    }


    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public void setAnchorname(String anchorname) {
        this.anchorname = anchorname;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
