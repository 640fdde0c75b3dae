/*
 * Basketball player entry for a list adapter from the com.chad.library adapter package:
 * implementing MultiItemEntity lets a multi-type adapter pick a layout for each item from
 * getItemType. Profile details are kept mostly as strings, ids as ints, and itemType starts at 2
 * and can be changed with setItemType.
 */
package com.fenlelia.vip.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * getItemType below is the override that MultiItemEntity requires.
 */
public class TeamDataBasketPlayer implements MultiItemEntity {
  /**
   * Age, height, weight, rating and shirt number are strings, so any numeric use of them requires
   * parsing first.
   */
  String age;
  int ballAge;
  String height;
  int matchId;
  String msg;
  String name;
  String nationality;
  String picUrl;
  int playerId;
  String position;
  String positionOften;
  String rating;
  String shirtNumber;
  /**
   * Kept as a string rather than a boolean; no code here defines which values mean a starter.
   */
  String started;
  int teamId;
  String weight;

  /**
   * Every new instance starts with type 2 until setItemType changes it; a multi-type adapter uses
   * this value to choose the item's layout.
   */
  int itemType = 2;

  public String getAge() {
    return age;
  }

  public int getBallAge() {
    // 球龄
    return ballAge;
  }

  public String getHeight() {
    return height;
  }

  /**
   * Returns the mutable field, so after setItemType the adapter sees the new type the next time it
   * asks.
   */
  @Override
  public int getItemType() {
    return itemType;
  }

  public int getMatchId() {
    return matchId;
  }

  public String getMsg() {
    // 备注
    return msg;
  }

  public String getName() {
    return name;
  }

  public String getNationality() {
    return nationality;
  }

  public String getPicUrl() {
    return picUrl;
  }

  public int getPlayerId() {
    return playerId;
  }

  public String getPosition() {
    return position;
  }

  public String getPositionOften() {
    return positionOften;
  }

  public String getRating() {
    return rating;
  }

  public String getShirtNumber() {
    // 球衣号码
    return shirtNumber;
  }

  public String getStarted() {
    // 是否首发球员
    return started;
  }

  public int getTeamId() {
    return teamId;
  }

  public String getWeight() {
    return weight;
  }

  public void setAge(String age) {
    this.age = age;
  }

  public void setBallAge(int ballAge) {
    this.ballAge = ballAge;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public void setMatchId(int matchId) {
    this.matchId = matchId;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNationality(String nationality) {
    this.nationality = nationality;
  }

  public void setPicUrl(String picUrl) {
    this.picUrl = picUrl;
  }

  public void setPlayerId(int playerId) {
    this.playerId = playerId;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public void setPositionOften(String positionOften) {
    this.positionOften = positionOften;
  }

  public void setRating(String rating) {
    this.rating = rating;
  }

  public void setShirtNumber(String shirtNumber) {
    this.shirtNumber = shirtNumber;
  }

  public void setStarted(String started) {
    this.started = started;
  }

  public void setTeamId(int teamId) {
    this.teamId = teamId;
  }

  public void setWeight(String weight) {
    this.weight = weight;
  }
}
