/*
 * Holds one user's profile data, with plain getters and setters and no checks. The data covers
 * ids, nickname, image URL, creation time, counts and response rates, two int label codes and a
 * follow flag. It implements Serializable, and every field is a String, int or boolean, so an
 * instance can be serialised whole.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class ProphecyAuthorVOBean implements Serializable {

  /**
   * continuousRed, levelLabel and platformLabel are ints, so an unset value reads as 0. Every
   * other count and rate is a String and is never parsed here, so its format is whatever the
   * source supplied.
   */
  private int continuousRed;
  /**
   * Kept as a plain String, with no parsing or time zone handling in this class.
   */
  private String createTime;
  private String fansAmount;
  private String headImgUrl;
  private String id;
  private String informationCount;
  /**
   * If passed to PlatformLevelLabel.getLevel, the unset value 0 or any unknown code resolves to
   * DEFAULT, whose icon and colour are 0.
   */
  private int levelLabel;
  private String monthChampionCount;
  private String monthResponseRate;
  private String negativeNumber;
  private String newCount;
  private String nickname;
  private String personalDesc;
  /**
   * If passed to PlatformLabel.getPlatform, 0 or any unknown code resolves to DEFAULT, which still
   * shows the bigshot drawable.
   */
  private int platformLabel;
  private String quarterResponseRate;
  private String redNumber;
  private String userId;
  private String weekChampionCount;
  private String weekNum;
  private String weekResponseRate;
  private String weekWin;
  /**
   * The field is named isAttention, so its bean accessors become isIsAttention and setIsAttention;
   * it reads false until set.
   */
  private boolean isAttention;

  public int getContinuousRed() {
    return continuousRed;
  }

  public void setContinuousRed(int continuousRed) {
    this.continuousRed = continuousRed;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getFansAmount() {
    return fansAmount;
  }

  public void setFansAmount(String fansAmount) {
    this.fansAmount = fansAmount;
  }

  public String getHeadImgUrl() {
    return headImgUrl;
  }

  public void setHeadImgUrl(String headImgUrl) {
    this.headImgUrl = headImgUrl;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getInformationCount() {
    return informationCount;
  }

  public void setInformationCount(String informationCount) {
    this.informationCount = informationCount;
  }

  public int getLevelLabel() {
    return levelLabel;
  }

  public void setLevelLabel(int levelLabel) {
    this.levelLabel = levelLabel;
  }

  public String getMonthChampionCount() {
    return monthChampionCount;
  }

  public void setMonthChampionCount(String monthChampionCount) {
    this.monthChampionCount = monthChampionCount;
  }

  public String getMonthResponseRate() {
    return monthResponseRate;
  }

  public void setMonthResponseRate(String monthResponseRate) {
    this.monthResponseRate = monthResponseRate;
  }

  public String getNegativeNumber() {
    return negativeNumber;
  }

  public void setNegativeNumber(String negativeNumber) {
    this.negativeNumber = negativeNumber;
  }

  public String getNewCount() {
    return newCount;
  }

  public void setNewCount(String newCount) {
    this.newCount = newCount;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getPersonalDesc() {
    return personalDesc;
  }

  public void setPersonalDesc(String personalDesc) {
    this.personalDesc = personalDesc;
  }

  public int getPlatformLabel() {
    return platformLabel;
  }

  public void setPlatformLabel(int platformLabel) {
    this.platformLabel = platformLabel;
  }

  public String getQuarterResponseRate() {
    return quarterResponseRate;
  }

  public void setQuarterResponseRate(String quarterResponseRate) {
    this.quarterResponseRate = quarterResponseRate;
  }

  public String getRedNumber() {
    return redNumber;
  }

  public void setRedNumber(String redNumber) {
    this.redNumber = redNumber;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getWeekChampionCount() {
    return weekChampionCount;
  }

  public void setWeekChampionCount(String weekChampionCount) {
    this.weekChampionCount = weekChampionCount;
  }

  public String getWeekNum() {
    return weekNum;
  }

  public void setWeekNum(String weekNum) {
    this.weekNum = weekNum;
  }

  public String getWeekResponseRate() {
    return weekResponseRate;
  }

  public void setWeekResponseRate(String weekResponseRate) {
    this.weekResponseRate = weekResponseRate;
  }

  public String getWeekWin() {
    return weekWin;
  }

  public void setWeekWin(String weekWin) {
    this.weekWin = weekWin;
  }

  public boolean isIsAttention() {
    return isAttention;
  }

  public void setIsAttention(boolean isAttention) {
    this.isAttention = isAttention;
  }
}
