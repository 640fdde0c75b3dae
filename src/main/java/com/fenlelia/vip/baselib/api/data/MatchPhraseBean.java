/*
 * Represents one row of a match event timeline that an adapter can render, identified to it
 * through ListItem.getItemType. The int constants are the item-type values this class defines, and
 * itemType defaults to CONTENT. The other fields carry the event text, score, time and team, with
 * plain getters and setters. goalType, overTime, selectIndex and selectItems have no access
 * modifier, so code in the same package can read and write them without the accessors.
 */
package com.fenlelia.vip.baselib.api.data;

import java.util.List;

import adapter.ListItem;

public class MatchPhraseBean implements ListItem {
    /**
     * CONTENT, SECTION, CONTENT_START, CONTENT_END and CONTENT_LOADING are the values itemType can
     * take through setItemType. CONTENT (0) matches the field's default, so a new instance is a
     * content row until changed.
     */
    public static final int CONTENT = 0;
    public static final int CONTENT_END = 12;
    public static final int CONTENT_LOADING = 13;
    public static final int CONTENT_START = 11;
    public static final int SECTION = 1;
    String goalType;
    int overTime;
    int selectIndex;
    List<Integer> selectItems;
    private String cnText;
    private String eventId;
    private String guestScore;
    private String hostScore;
    private int id;
    private boolean isLive;
    private int itemType = 0;
    private int occurTime;
    private int period;
    /**
     * This is typed as Object, so it can hold any section header value, and callers must cast it
     * back to whatever type they stored.
     */
    private Object section;
    private int team;
    private String teamName;
    private String time;
    private String typeId;

    public String getCnText() {
        return this.cnText;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getGoalType() {
        return this.goalType;
    }

    public String getGuestScore() {
        return this.guestScore;
    }

    public String getHostScore() {
        return this.hostScore;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public int getOccurTime() {
        return this.occurTime;
    }

    public int getOverTime() {
        return this.overTime;
    }

    public int getPeriod() {
        return this.period;
    }

    public Object getSection() {
        return this.section;
    }

    public int getSelectIndex() {
        return this.selectIndex;
    }

    public List<Integer> getSelectItems() {
        return this.selectItems;
    }

    public int getTeam() {
        return this.team;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public String getTime() {
        return this.time;
    }

    public String getTypeId() {
        return this.typeId;
    }

    /**
     * Uses the isX/setX boolean naming, so the setter is setLive rather than setIsLive.
     */
    public boolean isLive() {
        return this.isLive;
    }

    public void setCnText(String cnText) {
        this.cnText = cnText;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setOccurTime(int occurTime) {
        this.occurTime = occurTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSection(Object section) {
        this.section = section;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setSelectItems(List<Integer> selectItems) {
        this.selectItems = selectItems;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
