/*
 * Serializable row of int counts keyed by corner totals: at most 7, exactly 8, 9, 10 and 11, and
 * at least 12, with hostGuestType and matchSize stored beside them.
 */
package com.fenlelia.vip.baselib.api.data;

public class TeamDataCorner extends TeamDataBase {
  /**
   * The six buckets cover every whole total with no gap or overlap, so if each match falls in
   * exactly one bucket they sum to the match count, for example 2+1+3+2+1+1 = 10; nothing here
   * checks that sum against matchSize.
   */
  int corner10;
  int corner11;
  int corner8;
  int corner9;
  int cornerLessOrEqual7;
  int cornerMoreOrEqual12;
  int hostGuestType;
  int matchSize;

  public int getCorner10() {
    return corner10;
  }

  public int getCorner11() {
    return corner11;
  }

  public int getCorner8() {
    return corner8;
  }

  public int getCorner9() {
    return corner9;
  }

  public int getCornerLessOrEqual7() {
    return cornerLessOrEqual7;
  }

  public int getCornerMoreOrEqual12() {
    return cornerMoreOrEqual12;
  }

  public int getHostGuestType() {
    return hostGuestType;
  }

  public int getMatchSize() {
    return matchSize;
  }

  public void setCorner10(int corner10) {
    this.corner10 = corner10;
  }

  public void setCorner11(int corner11) {
    this.corner11 = corner11;
  }

  public void setCorner8(int corner8) {
    this.corner8 = corner8;
  }

  public void setCorner9(int corner9) {
    this.corner9 = corner9;
  }

  public void setCornerLessOrEqual7(int cornerLessOrEqual7) {
    this.cornerLessOrEqual7 = cornerLessOrEqual7;
  }

  public void setCornerMoreOrEqual12(int cornerMoreOrEqual12) {
    this.cornerMoreOrEqual12 = cornerMoreOrEqual12;
  }

  public void setHostGuestType(int hostGuestType) {
    this.hostGuestType = hostGuestType;
  }

  public void setMatchSize(int matchSize) {
    this.matchSize = matchSize;
  }
}
