/*
 * Holds one player's lineup entry and statistics, and acts as a list row whose kind defaults to 2.
 * Fields are package-private and carry no JSON name annotations, so a name-based mapper such as
 * Gson would match keys to these field names, and classes in this package can read the fields
 * directly. Nullable stats use boxed Integer and Float, while ordering and type fields are
 * primitives.
 */
package com.fenlelia.vip.baselib.api.data;

import adapter.ListItem;

public class LineupPlayer implements ListItem {

    //球员 id
    Integer playerId;
    //中文名称
    String cnName;
    //中文别名
    String cnAlias;
    //英文名称
    String enName;
    //英文别名
    String enAlias;
    // 平均评分
    Float rating;
    //位置
    String position;
    String name;
    /**
     * order, typeValue, typeId, rank and orderIndex are primitives and read as 0 when never set,
     * whereas boxed fields such as totalShots read as null.
     */
    float order;
    float typeValue;
    int typeId;
    int rank;
    /**
     * These boxed Float stats may be null, and their getters return them unchanged, so a caller
     * assigning one to a float must check for null first or unboxing throws NullPointerException.
     */
    Float totalShots;
    Float passesPercent;
    Float totalDuels;
    int orderIndex;
    //统计信息
    Integer matches;
    /**
     * Counts are boxed Integers, so an absent count stays null and is kept apart from 0; getGoals
     * and the other getters return null as is, and callers doing arithmetic must check for it.
     */
    Integer started;
    Integer goals;
    Integer assist;
    Integer yellow;
    Integer red;
    Integer minutesPlayed;
    /**
     * The market value and its unit sit in separate fields, and no method here combines them.
     */
    String marketvalueUnit;
    Float marketvalue;
    /**
     * orderStatue is a primitive int and reads 0 when unset; age and mvp below are boxed and read
     * null.
     */
    int orderStatue;
    Integer age;
    String shirtNumber;
    String picUrl;
    Integer mvp;

    public Integer getAge() {
        return age;
    }

    public Integer getAssist() {
        return assist;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public String getEnAlias() {
        return enAlias;
    }

    public String getEnName() {
        return enName;
    }

    public Integer getGoals() {
        return goals;
    }

    public Float getMarketvalue() {
        return marketvalue;
    }

    public String getMarketvalueUnit() {
        return marketvalueUnit;
    }

    public Integer getMatches() {
        return matches;
    }

    public Integer getMinutesPlayed() {
        return minutesPlayed;
    }

    public String getName() {
        return name;
    }

    public float getOrder() {
        return order;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public int getOrderStatue() {
        return orderStatue;
    }

    public Float getPassesPercent() {
        return passesPercent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public String getPosition() {
        return position;
    }

    public int getRank() {
        return rank;
    }

    public Float getRating() {
        return rating;
    }

    public Integer getRed() {
        return red;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public Integer getStarted() {
        return started;
    }

    public Float getTotalDuels() {
        return totalDuels;
    }

    public Float getTotalShots() {
        return totalShots;
    }

    public float getTypeValue() {
        return typeValue;
    }

    public int getTypeId() {
        return typeId;
    }

    public Integer getYellow() {
        return yellow;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAssist(Integer assist) {
        this.assist = assist;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setEnAlias(String enAlias) {
        this.enAlias = enAlias;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public void setMarketvalue(Float marketvalue) {
        this.marketvalue = marketvalue;
    }

    public void setMarketvalueUnit(String marketvalueUnit) {
        this.marketvalueUnit = marketvalueUnit;
    }

    public void setMatches(Integer matches) {
        this.matches = matches;
    }

    public void setMinutesPlayed(Integer minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    public void setPassesPercent(Float passesPercent) {
        this.passesPercent = passesPercent;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setRed(Integer red) {
        this.red = red;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setStarted(Integer started) {
        this.started = started;
    }

    public void setTotalDuels(Float totalDuels) {
        this.totalDuels = totalDuels;
    }

    public void setTotalShots(Float totalShots) {
        this.totalShots = totalShots;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeValue(float typeValue) {
        this.typeValue = typeValue;
    }

    public void setYellow(Integer yellow) {
        this.yellow = yellow;
    }

    public Integer getMvp() {
        return mvp;
    }

    public void setMvp(Integer mvp) {
        this.mvp = mvp;
    }

    /**
     * Row kind reported through getItemType; every new instance starts at 2 until setItmeType
     * replaces it.
     */
    int itmeType = 2;

    /**
     * Returns the same field as getItmeType, so setItmeType is the only way to change the reported
     * row kind.
     */
    @Override
    public int getItemType() {
        return itmeType;
    }

    public int getItmeType() {
        return itmeType;
    }

    public void setItmeType(int itmeType) {
        this.itmeType = itmeType;
    }
}
