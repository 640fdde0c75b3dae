/*
 * Holds one player row of a match lineup together with their per-minute event lists (goals,
 * assists, cards, substitutions) and a nested EventItem list. The string getters replace missing
 * values with display defaults: "" for names and shirt number, "-" for the usual position, "0" for
 * the rating. Some of them write that default back into the field, and others return it without
 * storing it. getShirtNumberInt turns the raw shirt-number text into an int, with 0 for anything
 * that is not a plain digit string.
 */
package com.fenlelia.vip.baselib.api.data;

import android.text.SpannableString;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchLineupItemBean {

    /**
     * Each time list stays null until set or deserialized; the getters return the stored reference
     * as-is and never substitute an empty list.
     */
    private List<Integer> assistTimeList;

    private List<Integer> downTimeList;

    private List<EventItem> eventList;

    private String events;

    private List<Integer> goalTimeList;

    private int injury;

    private String marketValue;

    private int matchId;

    private String picUrl;

    /**
     * This field is public, unlike the rest, so code reading it directly bypasses the null-to-""
     * handling in getPlayTime.
     */
    public String playTime;

    private String playerEnName;

    private int playerId;

    private String playerName;

    private int position;

    private String positionOften;

    private int positionRank;

    private String rating;

    private String reason;

    private List<Integer> redTimeList;

    private String shirtNumber;

    /**
     * This is a separate styled value that only setSpannableStringMarketValue fills. Nothing here
     * derives it from marketValue, and toString leaves it out.
     */
    private SpannableString spannableStringMarketValue;

    private int substitute;

    private int teamId;

    private List<Integer> upTimeList;

    private List<Integer> yellowTimeList;

    public List<Integer> getAssistTimeList() {
        return assistTimeList;
    }

    public List<Integer> getDownTimeList() {
        return downTimeList;
    }

    public List<EventItem> getEventList() {
        return eventList;
    }

    public String getEvents() {
        return events;
    }

    public List<Integer> getGoalTimeList() {
        return goalTimeList;
    }

    public int getInjury() {
        return injury;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Returns "" for a null field without storing it, so the field itself stays null.
     */
    public String getPlayTime() {
        return playTime == null ? "" : playTime;
    }

    public String getPlayerEnName() {
        // Normalizes null or the text "null" (any case) to "" and stores it back, so later reads
        // of the field see "" too.
        if (playerEnName == null || "null".equalsIgnoreCase(playerEnName)) {
            playerEnName = "";
        }
        return playerEnName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName == null ? "" : playerName;
    }

    public int getPosition() {
        return position;
    }

    public String getPositionOften() {
        // Missing values become "-" rather than "", and the placeholder is stored back into the
        // field. A setter call can put null back, and the next call to this getter replaces it
        // again.
        if (positionOften == null || "null".equalsIgnoreCase(positionOften)) {
            positionOften = "-";
        }
        return positionOften;
    }

    public int getPositionRank() {
        return positionRank;
    }

    public String getRating() {
        // Only null or the empty string map to "0"; any other text, including non-numeric text, is
        // returned unchanged. Nothing is stored back.
        return TextUtils.isEmpty(rating) ? "0" : rating;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public List<Integer> getRedTimeList() {
        return redTimeList;
    }

    public String getShirtNumber() {
        // TextUtils.isEmpty catches both null and "". Together with the "null" check, every
        // missing form becomes "" and is stored back.
        if (TextUtils.isEmpty(shirtNumber) || "null".equalsIgnoreCase(shirtNumber)) {
            shirtNumber = "";
        }
        return shirtNumber;
    }

    /**
     * Reads the raw field, so it works whether or not getShirtNumber has run. The isEmpty guard
     * comes first because isNumeric would throw on null. Examples: "10" gives 10; "10a", "-5", ""
     * and null give 0. A digit string beyond the int range, such as "99999999999", passes the
     * check but makes Integer.parseInt throw NumberFormatException.
     */
    public int getShirtNumberInt() {
        if (!TextUtils.isEmpty(shirtNumber) && isNumeric(shirtNumber)) {
            return Integer.parseInt(shirtNumber);
        }
        return 0;
    }

    public SpannableString getSpannableStringMarketValue() {
        return spannableStringMarketValue;
    }

    public int getSubstitute() {
        return substitute;
    }

    public int getTeamId() {
        return teamId;
    }

    public List<Integer> getUpTimeList() {
        return upTimeList;
    }

    public List<Integer> getYellowTimeList() {
        return yellowTimeList;
    }

    /**
     * True only when the whole string is one or more digits; the default \d matches ASCII 0-9, so
     * "" and "+7" give false. A null argument throws NullPointerException.
     */
    public boolean isNumeric(String s) {
        return s.matches("\\d+");
    }

    public void setAssistTimeList(List<Integer> assistTimeList) {
        this.assistTimeList = assistTimeList;
    }

    public void setDownTimeList(List<Integer> downTimeList) {
        this.downTimeList = downTimeList;
    }

    public void setEventList(List<EventItem> eventList) {
        this.eventList = eventList;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public void setGoalTimeList(List<Integer> goalTimeList) {
        this.goalTimeList = goalTimeList;
    }

    public void setInjury(int injury) {
        this.injury = injury;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setPlayerEnName(String playerEnName) {
        this.playerEnName = playerEnName;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    public void setPositionRank(int positionRank) {
        this.positionRank = positionRank;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRedTimeList(List<Integer> redTimeList) {
        this.redTimeList = redTimeList;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setSpannableStringMarketValue(SpannableString spannableStringMarketValue) {
        this.spannableStringMarketValue = spannableStringMarketValue;
    }

    public void setSubstitute(int substitute) {
        this.substitute = substitute;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setUpTimeList(List<Integer> upTimeList) {
        this.upTimeList = upTimeList;
    }

    public void setYellowTimeList(List<Integer> yellowTimeList) {
        this.yellowTimeList = yellowTimeList;
    }

    @Override
    public String toString() {
        // Reads the raw fields, so it shows null where the getters would give "" or "0".
        // eventList, marketValue, positionRank and spannableStringMarketValue are not included.
        return "MatchLineupItemBean{assistTimeList=" + this.assistTimeList + ", downTimeList=" + this.downTimeList + ", events='" + this.events + '\'' + ", goalTimeList=" + this.goalTimeList + ", injury=" + this.injury + ", matchId=" + this.matchId + ", picUrl='" + this.picUrl + '\'' + ", playTime='" + this.playTime + '\'' + ", playerEnName='" + this.playerEnName + '\'' + ", playerId=" + this.playerId + ", playerName='" + this.playerName + '\'' + ", position=" + this.position + ", positionOften='" + this.positionOften + '\'' + ", rating='" + this.rating + '\'' + ", redTimeList=" + this.redTimeList + ", shirtNumber='" + this.shirtNumber + '\'' + ", substitute=" + this.substitute + ", teamId=" + this.teamId + ", upTimeList=" + this.upTimeList + ", yellowTimeList=" + this.yellowTimeList + ", reason='" + this.reason + '\'' + '}';
    }

    /**
     * A nested JSON-mapped event. All of its fields are wrapper or String types, so each is null
     * when its key is absent.
     */
    public static class EventItem {

        @SerializedName("injuryTime")
        private Integer injuryTime;

        @SerializedName("marketValue")
        private String marketValue;

        @SerializedName("resetTypeId")
        private Integer resetTypeId;

        @SerializedName("resetTypeName")
        private String resetTypeName;

        @SerializedName("time")
        private Integer time;

        public Integer getInjuryTime() {
            return injuryTime;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public Integer getResetTypeId() {
            return resetTypeId;
        }

        public String getResetTypeName() {
            return resetTypeName;
        }

        public Integer getTime() {
            return time;
        }

        public void setInjuryTime(Integer injuryTime) {
            this.injuryTime = injuryTime;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setResetTypeId(Integer resetTypeId) {
            this.resetTypeId = resetTypeId;
        }

        public void setResetTypeName(String resetTypeName) {
            this.resetTypeName = resetTypeName;
        }

        public void setTime(Integer time) {
            this.time = time;
        }
    }
}
