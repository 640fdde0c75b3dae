/*
 * Serializable through TeamDataBase, holding one row of asiaOdd figures: paired int fields for the
 * over, under, draw and none outcomes (a bare value and a matching count each), the hostGuestType
 * and matchSize ints, and an int array recentList. The accessors only read and write fields.
 */
package com.fenlelia.vip.baselib.api.data;

public class TeamDataAsiaOdd extends TeamDataBase {
  int drawAsia;
  int drawAsiaNum;
  int hostGuestType;
  int matchSize;
  int noneAsia;
  int noneAsiaNum;
  int overAsia;
  int overAsiaNum;
  /**
   * Stored by reference and null until set; no code here ties its length to matchSize.
   */
  int[] recentList;
  int underAsia;
  int underAsiaNum;

  public int getDrawAsia() {
    return drawAsia;
  }

  public int getDrawAsiaNum() {
    return drawAsiaNum;
  }

  public int getHostGuestType() {
    return hostGuestType;
  }

  public int getMatchSize() {
    return matchSize;
  }

  public int getNoneAsia() {
    return noneAsia;
  }

  public int getNoneAsiaNum() {
    return noneAsiaNum;
  }

  public int getOverAsia() {
    return overAsia;
  }

  public int getOverAsiaNum() {
    return overAsiaNum;
  }

  /**
   * Returns the internal array itself, so writing into it changes this row.
   */
  public int[] getRecentList() {
    return recentList;
  }

  public int getUnderAsia() {
    return underAsia;
  }

  public int getUnderAsiaNum() {
    return underAsiaNum;
  }

  public void setDrawAsia(int drawAsia) {
    this.drawAsia = drawAsia;
  }

  public void setDrawAsiaNum(int drawAsiaNum) {
    this.drawAsiaNum = drawAsiaNum;
  }

  public void setHostGuestType(int hostGuestType) {
    this.hostGuestType = hostGuestType;
  }

  public void setMatchSize(int matchSize) {
    this.matchSize = matchSize;
  }

  public void setNoneAsia(int noneAsia) {
    this.noneAsia = noneAsia;
  }

  public void setNoneAsiaNum(int noneAsiaNum) {
    this.noneAsiaNum = noneAsiaNum;
  }

  public void setOverAsia(int overAsia) {
    this.overAsia = overAsia;
  }

  public void setOverAsiaNum(int overAsiaNum) {
    this.overAsiaNum = overAsiaNum;
  }

  /**
   * Keeps the caller's array without copying, so later writes to that array also change this row.
   */
  public void setRecentList(int[] recentList) {
    this.recentList = recentList;
  }

  public void setUnderAsia(int underAsia) {
    this.underAsia = underAsia;
  }

  public void setUnderAsiaNum(int underAsiaNum) {
    this.underAsiaNum = underAsiaNum;
  }
}
