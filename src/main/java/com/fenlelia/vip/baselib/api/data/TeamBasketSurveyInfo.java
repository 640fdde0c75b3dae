/*
 * Plain holder for a basketball team's summary: squad averages and player count, city, coach,
 * founding year, description and stadium details. Unlike the survey classes it is not
 * Serializable, and its fields are package-private, reached from outside through the getters and
 * setters.
 */
package com.fenlelia.vip.baselib.api.data;

/**
 * 篮球球队综述信息
 */
public class TeamBasketSurveyInfo {
  /**
   * 球队球员平均年龄
   */
  float avgAge;
  /**
   * 球队平均身高
   */
  float avgHeight;
  /**
   * 球队平均体重
   */
  float avgWeight;
  /**
   * 城市中文名
   */
  String cityCnName;
  /**
   * 主教练中文名
   */
  String coachCnName;
  /**
   * 球队成立时间
   */
  String establishYear;
  /**
   * 简介
   */
  String msg;
  /**
   * 球队球员数量
   */
  int playerNum;
  /**
   * 球场名中文名
   */
  String stadiumCnName;
  /**
   * 	体育场容量
   */
  Integer stadiumCapacity;

  public float getAvgAge() {
    return avgAge;
  }

  public float getAvgHeight() {
    return avgHeight;
  }

  public float getAvgWeight() {
    return avgWeight;
  }

  public String getCityCnName() {
    return cityCnName;
  }

  public String getCoachCnName() {
    return coachCnName;
  }

  /**
   * The founding year is kept as text rather than a number, so it is returned exactly as it was
   * set.
   */
  public String getEstablishYear() {
    return establishYear;
  }

  public String getMsg() {
    return msg;
  }

  public int getPlayerNum() {
    return playerNum;
  }

  /**
   * Returns an Integer that is null when no capacity was ever set; unboxing it into an int then
   * throws NullPointerException.
   */
  public Integer getStadiumCapacity() {
    return stadiumCapacity;
  }

  public String getStadiumCnName() {
    return stadiumCnName;
  }

  public void setAvgAge(float avgAge) {
    this.avgAge = avgAge;
  }

  public void setAvgHeight(float avgHeight) {
    this.avgHeight = avgHeight;
  }

  public void setAvgWeight(float avgWeight) {
    this.avgWeight = avgWeight;
  }

  public void setCityCnName(String cityCnName) {
    this.cityCnName = cityCnName;
  }

  public void setCoachCnName(String coachCnName) {
    this.coachCnName = coachCnName;
  }

  public void setEstablishYear(String establishYear) {
    this.establishYear = establishYear;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setPlayerNum(int playerNum) {
    this.playerNum = playerNum;
  }

  /**
   * Takes a primitive int that is autoboxed, so this setter can never put the capacity back to
   * null.
   */
  public void setStadiumCapacity(int stadiumCapacity) {
    this.stadiumCapacity = stadiumCapacity;
  }

  public void setStadiumCnName(String stadiumCnName) {
    this.stadiumCnName = stadiumCnName;
  }
}
