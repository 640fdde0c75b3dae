/*
 * Describes one event: its id, icon type, time, type, team, text, the score and status, and up to
 * two players with picture, number, name and English name. Only getters and setters touch the
 * fields, and none of them derives one field from another. The second player's fields mirror the
 * first player's and are null until set. toString prints every field except timeX, which makes
 * debug output less complete than the object.
 */
package com.fenlelia.vip.baselib.api.data;

public class FootballMatchEventProgressBarBean {
    /**
     * All int fields are 0 and all String fields are null until their setters run.
     */
    private int id;
    private String iconType;
    /**
     * Whole number, kept apart from timeX below; no conversion between them happens here.
     */
    private int time;
    private String content;
    private int typeId;
    private String typeName;
    private int team;

    /**
     * Set only through setTimeX and never computed from time in this class; it is left out of
     * toString.
     */
    private float timeX;

    private String playerUrl;
    private String playerNum;
    private String playerName;
    private String playerEnName;

    /**
     * Second player slot with the same four attributes as the first; a caller can test for null to
     * see whether the event has one.
     */
    private String playerName2;
    private String playerUrl2;
    private String playerNum2;
    private String playerEnName2;

    /**
     * Score kept as text, next to an int status code; the two are not checked against each other.
     */
    private String scores;
    private int statusCode;

    public String getContent() {
        return content;
    }

    public String getIconType() {
        return iconType;
    }

    public int getId() {
        return id;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public int getTeam() {
        return team;
    }

    public int getTime() {
        return time;
    }

    public float getTimeX() {
        return timeX;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerNum(String playerNum) {
        this.playerNum = playerNum;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeX(float timeX) {
        this.timeX = timeX;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPlayerName2() {
        return playerName2;
    }

    public String getPlayerNum2() {
        return playerNum2;
    }

    public String getPlayerUrl2() {
        return playerUrl2;
    }

    public void setPlayerName2(String playerName2) {
        this.playerName2 = playerName2;
    }

    public void setPlayerNum2(String playerNum2) {
        this.playerNum2 = playerNum2;
    }

    public void setPlayerUrl2(String playerUrl2) {
        this.playerUrl2 = playerUrl2;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getPlayerEnName2() {
        return playerEnName2;
    }

    public void setPlayerEnName(String playerEnName) {
        this.playerEnName = playerEnName;
    }

    public void setPlayerEnName2(String playerEnName2) {
        this.playerEnName2 = playerEnName2;
    }


    public String getScores() {
        return scores;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Strings are wrapped in single quotes and null prints as null; timeX is the only field left
     * out.
     */
    @Override
    public String toString() {
        return "FootballMatchEventProgressBarBean{" +
                "id=" + id +
                ", iconType='" + iconType + '\'' +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", team=" + team +
                ", playerUrl='" + playerUrl + '\'' +
                ", playerNum='" + playerNum + '\'' +
                ", playerName='" + playerName + '\'' +
                ", playerName2='" + playerName2 + '\'' +
                ", playerUrl2='" + playerUrl2 + '\'' +
                ", playerNum2='" + playerNum2 + '\'' +
                ", playerEnName='" + playerEnName + '\'' +
                ", playerEnName2='" + playerEnName2 + '\'' +
                ", scores='" + scores + '\'' +
                ", statusCode=" + statusCode +
                '}';
    }
}
