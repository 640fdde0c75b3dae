/*
 * Holds one match event row as Gson decodes it from the JSON keys named in @SerializedName, and
 * exposes it to list code through ListItem. Match and sport identity come from PsBean, and this
 * class adds the event text, team names and logos, player names, timing fields and a numeric
 * typeId. isGoalEvent classifies the row from typeId alone. itemType is what ListItem.getItemType
 * reports, with its codes grouped in the nested ItemType interface.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

public class EventPhraseBean extends PsBean implements ListItem {

    @SerializedName("itemType")
    private int itemType = 1;

    @SerializedName("confirmResult")
    private String confirmResult;
    @SerializedName("content")
    private String content;
    @SerializedName("content2")
    private String content2;
    @SerializedName("eventId")
    private int eventId;
    @SerializedName("goalType")
    private String goalType;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("iconType")
    private String iconType;
    @SerializedName("isLive")
    private boolean isLive;
    @SerializedName("mqttName")
    private String mqttName;
    @SerializedName("occurTime")
    private int occurTime;
    @SerializedName("overTime")
    private int overTime;
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("playerName2")
    private String playerName2;
    @SerializedName("section")
    private int section;
    /**
     * Plain int whose default 0 equals Team.OTHER. Team.HOST is 1 and Team.GUEST is 2.
     */
    @SerializedName("team")
    private int team;
    @SerializedName("typeId")
    private int typeId;

    /**
     * True only for typeId 1, 3, 6, 9, 13 or 41, and each check is a plain equality, so their
     * order does not matter. For example, typeId 6 gives true, while 2 or the unset default 0
     * gives false. Other fields such as goalType and iconType are not consulted.
     */
    public boolean isGoalEvent() {
        return 9 == typeId || 1 == typeId || 3 == typeId || 6 == typeId || 13 == typeId || 41 == typeId;
    }

    public String getConfirmResult() {
        return confirmResult;
    }

    public String getContent() {
        return content;
    }

    public String getContent2() {
        return content2;
    }

    public int getEventId() {
        return eventId;
    }

    public String getGoalType() {
        return goalType;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getIconType() {
        return iconType;
    }

    public boolean isLive() {
        return isLive;
    }

    public String getMqttName() {
        return mqttName;
    }

    public int getOccurTime() {
        return occurTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerName2() {
        return playerName2;
    }

    public int getSection() {
        return section;
    }

    public int getTeam() {
        return team;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setConfirmResult(String confirmResult) {
        this.confirmResult = confirmResult;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    /**
     * The getter is isLive and the setter is setLive. Gson still reads and writes the field under
     * the JSON key isLive.
     */
    public void setLive(boolean live) {
        isLive = live;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public void setOccurTime(int occurTime) {
        this.occurTime = occurTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerName2(String playerName2) {
        this.playerName2 = playerName2;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns whatever itemType holds, which is 1 until it is changed by JSON or setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Both matchId overrides only forward to PsBean, so the inherited public matchId field remains
     * the single store for the value.
     */
    @Override
    public int getMatchId() {
        return super.getMatchId();
    }

    @Override
    public void setMatchId(int matchId) {
        super.setMatchId(matchId);
    }

    /**
     * Int codes 0, 1 and 2, declared as interface constants and so implicitly static and final.
     */
    public interface Team {
        int GUEST = 2;
        int HOST = 1;
        int OTHER = 0;
    }

    /**
     * Codes for itemType. The values jump from 4 to 8, so 5 to 7 have no name here.
     */
    public interface ItemType {
        int ALL = 1;
        int ALL_SECTION = 2;
        int KEY = 3;
        int KEY_HEADER = 4;
        int NEXT_LOADING_EVENT = 8;
    }
}
