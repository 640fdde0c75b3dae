/*
 * Holds the lineup payload for one match as Gson fills it. Each side is described by a mirrored
 * set of host and guest fields: coach, event list, formation and its history, market value, team
 * identity, player list and score. Match-wide fields such as referee, stadium, time and winner sit
 * beside them. Every field is private and reached through its getter and setter, and only
 * getMatchTimeTimestamp does more than return the stored value.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.util.List;

/**
 * Gson uses the implicit no-argument constructor and sets fields by reflection, so a key missing
 * from the JSON leaves an int or long at 0 and a String, List or Object reference null.
 */
public class MatchLineup {

    /**
     * A missing coach id reads as 0, which cannot be told apart here from a real id of 0.
     */
    @SerializedName("guestCoachId")
    private int guestCoachId;
    @SerializedName("guestCoachName")
    private String guestCoachName;
    @SerializedName("guestCoachPic")
    private String guestCoachPic;
    /**
     * Events for each side are kept in separate lists; a list is null, not empty, when its key is
     * absent.
     */
    @SerializedName("guestEventList")
    private List<MatchLineupEventItem> guestEventList;
    /**
     * Formation is free text as received; nothing here parses or checks it.
     */
    @SerializedName("guestFormation")
    private String guestFormation;
    /**
     * The three history counts are separate ints with no stored total; a caller deriving a win
     * rate divides by their sum, e.g. 6 wins, 2 draws and 2 losses give 6 / 10 = 0.6, and must
     * guard the case where all three are 0.
     */
    @SerializedName("guestFormationHistoryDrawNum")
    private int guestFormationHistoryDrawNum;
    @SerializedName("guestFormationHistoryLoseNum")
    private int guestFormationHistoryLoseNum;
    @SerializedName("guestFormationHistoryWinNum")
    private int guestFormationHistoryWinNum;
    /**
     * Market value is a String, so any unit or formatting in it is kept as text.
     */
    @SerializedName("guestMarketValue")
    private String guestMarketValue;
    @SerializedName("guestTeamId")
    private int guestTeamId;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    /**
     * The guest and host player lists are independent and may differ in length, or one may be null
     * while the other is not.
     */
    @SerializedName("guestTeamMatchLineupList")
    private List<MatchLineupItemBean> guestTeamMatchLineupList;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    /**
     * Scores are Strings rather than numbers, so comparing them as text orders "10" before "9";
     * parse them before comparing.
     */
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    /**
     * A String, not a boolean, so a presence check must compare its text; it is null when the key
     * is absent.
     */
    @SerializedName("hasLineup")
    private String hasLineup;
    /**
     * The host fields mirror the guest block above one for one, so a change to one side's keys
     * needs the same change on the other to keep both sides readable.
     */
    @SerializedName("hostCoachId")
    private int hostCoachId;
    @SerializedName("hostCoachName")
    private String hostCoachName;
    @SerializedName("hostCoachPic")
    private String hostCoachPic;
    @SerializedName("hostEventList")
    private List<MatchLineupEventItem> hostEventList;
    @SerializedName("hostFormation")
    private String hostFormation;
    @SerializedName("hostFormationHistoryDrawNum")
    private int hostFormationHistoryDrawNum;
    @SerializedName("hostFormationHistoryLoseNum")
    private int hostFormationHistoryLoseNum;
    @SerializedName("hostFormationHistoryWinNum")
    private int hostFormationHistoryWinNum;
    @SerializedName("hostMarketValue")
    private String hostMarketValue;
    @SerializedName("hostTeamId")
    private int hostTeamId;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamMatchLineupList")
    private List<MatchLineupItemBean> hostTeamMatchLineupList;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    /**
     * Match record id; 0 when the key is missing.
     */
    @SerializedName("id")
    private int id;
    /**
     * Gson reads matchTime directly as a number, while matchTimeTimestamp below is kept as text
     * and converted only when read.
     */
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("matchTimeTimestamp")
    private String matchTimeTimestamp;
    /**
     * playerName sits at match level, not inside either side's block.
     */
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("refereeId")
    private int refereeId;
    @SerializedName("refereeName")
    private String refereeName;
    @SerializedName("sportId")
    private int sportId;
    /**
     * Typed Object, so Gson picks the Java type from the JSON token: a number becomes a Double
     * (123 reads back as 123.0), a string stays a String, and an object becomes a map. Callers
     * must check the type before casting.
     */
    @SerializedName("stadiumId")
    private Object stadiumId;
    @SerializedName("stadiumName")
    private String stadiumName;
    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("winner")
    private int winner;

    public int getGuestCoachId() {
        return guestCoachId;
    }

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public String getGuestCoachPic() {
        return guestCoachPic;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<MatchLineupEventItem> getGuestEventList() {
        return guestEventList;
    }

    public String getGuestFormation() {
        return guestFormation;
    }

    public int getGuestFormationHistoryDrawNum() {
        return guestFormationHistoryDrawNum;
    }

    public int getGuestFormationHistoryLoseNum() {
        return guestFormationHistoryLoseNum;
    }

    public int getGuestFormationHistoryWinNum() {
        return guestFormationHistoryWinNum;
    }

    public String getGuestMarketValue() {
        return guestMarketValue;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    /**
     * Returns the stored list reference, not a copy; null when the key was absent.
     */
    public List<MatchLineupItemBean> getGuestTeamMatchLineupList() {
        return guestTeamMatchLineupList;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHasLineup() {
        return hasLineup;
    }

    public int getHostCoachId() {
        return hostCoachId;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public String getHostCoachPic() {
        return hostCoachPic;
    }

    public List<MatchLineupEventItem> getHostEventList() {
        return hostEventList;
    }

    public String getHostFormation() {
        return hostFormation;
    }

    public int getHostFormationHistoryDrawNum() {
        return hostFormationHistoryDrawNum;
    }

    public int getHostFormationHistoryLoseNum() {
        return hostFormationHistoryLoseNum;
    }

    public int getHostFormationHistoryWinNum() {
        return hostFormationHistoryWinNum;
    }

    public String getHostMarketValue() {
        return hostMarketValue;
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public List<MatchLineupItemBean> getHostTeamMatchLineupList() {
        return hostTeamMatchLineupList;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public int getId() {
        return id;
    }

    public long getMatchTime() {
        return matchTime;
    }

    /**
     * Converts the stored text on every call through NumberUtils.parseLong, so this getter returns
     * a long while the setter takes a String. What comes back for null or non-numeric text is
     * decided by NumberUtils, not here.
     */
    public long getMatchTimeTimestamp() {
        return NumberUtils.parseLong(matchTimeTimestamp);
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getRefereeId() {
        return refereeId;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public int getSportId() {
        return sportId;
    }

    /**
     * Returns the raw Object as it was built, which may be a Double, a String or a map; cast only
     * after checking its type.
     */
    public Object getStadiumId() {
        return stadiumId;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public int getWinner() {
        return winner;
    }

    public void setGuestCoachId(int guestCoachId) {
        this.guestCoachId = guestCoachId;
    }

    public void setGuestCoachName(String guestCoachName) {
        this.guestCoachName = guestCoachName;
    }

    public void setGuestCoachPic(String guestCoachPic) {
        this.guestCoachPic = guestCoachPic;
    }

    public void setGuestEventList(List<MatchLineupEventItem> guestEventList) {
        this.guestEventList = guestEventList;
    }

    public void setGuestFormation(String guestFormation) {
        this.guestFormation = guestFormation;
    }

    public void setGuestFormationHistoryDrawNum(int guestFormationHistoryDrawNum) {
        this.guestFormationHistoryDrawNum = guestFormationHistoryDrawNum;
    }

    public void setGuestFormationHistoryLoseNum(int guestFormationHistoryLoseNum) {
        this.guestFormationHistoryLoseNum = guestFormationHistoryLoseNum;
    }

    public void setGuestFormationHistoryWinNum(int guestFormationHistoryWinNum) {
        this.guestFormationHistoryWinNum = guestFormationHistoryWinNum;
    }

    public void setGuestMarketValue(String guestMarketValue) {
        this.guestMarketValue = guestMarketValue;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamMatchLineupList(List<MatchLineupItemBean> guestTeamMatchLineupList) {
        this.guestTeamMatchLineupList = guestTeamMatchLineupList;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    /**
     * Stores text as given; nothing here checks it against any expected values.
     */
    public void setHasLineup(String hasLineup) {
        this.hasLineup = hasLineup;
    }

    public void setHostCoachId(int hostCoachId) {
        this.hostCoachId = hostCoachId;
    }

    public void setHostCoachName(String hostCoachName) {
        this.hostCoachName = hostCoachName;
    }

    public void setHostCoachPic(String hostCoachPic) {
        this.hostCoachPic = hostCoachPic;
    }

    public void setHostEventList(List<MatchLineupEventItem> hostEventList) {
        this.hostEventList = hostEventList;
    }

    public void setHostFormation(String hostFormation) {
        this.hostFormation = hostFormation;
    }

    public void setHostFormationHistoryDrawNum(int hostFormationHistoryDrawNum) {
        this.hostFormationHistoryDrawNum = hostFormationHistoryDrawNum;
    }

    public void setHostFormationHistoryLoseNum(int hostFormationHistoryLoseNum) {
        this.hostFormationHistoryLoseNum = hostFormationHistoryLoseNum;
    }

    public void setHostFormationHistoryWinNum(int hostFormationHistoryWinNum) {
        this.hostFormationHistoryWinNum = hostFormationHistoryWinNum;
    }

    public void setHostMarketValue(String hostMarketValue) {
        this.hostMarketValue = hostMarketValue;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamMatchLineupList(List<MatchLineupItemBean> hostTeamMatchLineupList) {
        this.hostTeamMatchLineupList = hostTeamMatchLineupList;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * Takes text, not a long; any parsing happens only when getMatchTimeTimestamp runs, so bad
     * input shows up at read time, not here.
     */
    public void setMatchTimeTimestamp(String matchTimeTimestamp) {
        this.matchTimeTimestamp = matchTimeTimestamp;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setRefereeId(int refereeId) {
        this.refereeId = refereeId;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    /**
     * Accepts any Object, so a value set here need not match the Double or String Gson would
     * produce; readers that cast must handle both.
     */
    public void setStadiumId(Object stadiumId) {
        this.stadiumId = stadiumId;
    }

    public void setStadiumName(String stadiumName) {
        this.stadiumName = stadiumName;
    }

    /**
     * Sets the winner directly; no check here ties it to the score fields.
     */
    public void setWinner(int winner) {
        this.winner = winner;
    }
}
