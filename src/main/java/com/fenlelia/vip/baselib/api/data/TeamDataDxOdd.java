/*
 * Serializable row of dxOdd figures: int counts for the over, under, draw and none outcomes, the
 * extra counts overDx3 and underDx2, hostGuestType, matchSize and an int array recentList.
 */
package com.fenlelia.vip.baselib.api.data;

public class TeamDataDxOdd extends TeamDataBase {
  int drawDxNum;
  int hostGuestType;
  int matchSize;
  int noneDxNum;
  /**
   * overDx3 and underDx2 are separate fields from overDxNum and underDxNum, and no code here
   * relates them.
   */
  int overDx3;
  int overDxNum;
  /**
   * Null until set.
   */
  int[] recentList;
  int underDx2;
  int underDxNum;

  public int getDrawDxNum() {
    return drawDxNum;
  }

  public int getHostGuestType() {
    return hostGuestType;
  }

  public int getMatchSize() {
    return matchSize;
  }

  public int getNoneDxNum() {
    return noneDxNum;
  }

  public int getOverDx3() {
    return overDx3;
  }

  public int getOverDxNum() {
    return overDxNum;
  }

  /**
   * Returns the stored array itself, so writes through it change this row; setRecentList likewise
   * keeps the caller's array without copying.
   */
  public int[] getRecentList() {
    return recentList;
  }

  public int getUnderDx2() {
    return underDx2;
  }

  public int getUnderDxNum() {
    return underDxNum;
  }

  public void setDrawDxNum(int drawDxNum) {
    this.drawDxNum = drawDxNum;
  }

  public void setHostGuestType(int hostGuestType) {
    this.hostGuestType = hostGuestType;
  }

  public void setMatchSize(int matchSize) {
    this.matchSize = matchSize;
  }

  public void setNoneDxNum(int noneDxNum) {
    this.noneDxNum = noneDxNum;
  }

  public void setOverDx3(int overDx3) {
    this.overDx3 = overDx3;
  }

  public void setOverDxNum(int overDxNum) {
    this.overDxNum = overDxNum;
  }

  public void setRecentList(int[] recentList) {
    this.recentList = recentList;
  }

  public void setUnderDx2(int underDx2) {
    this.underDx2 = underDx2;
  }

  public void setUnderDxNum(int underDxNum) {
    this.underDxNum = underDxNum;
  }
}
