/*
 * Maps numeric sport and filter codes to display labels and back, and each lookup falls back to
 * INVALID when nothing matches.
 */
package com.fenlelia.vip.baselib.data;

import android.text.TextUtils;

public enum MatchEnum {
  INVALID(0, ""),
  E_SPORT(-2, "全部电竞"),
  CS(101, "CS:GO"),
  LOL(102, "LOL"),
  KOG(103, "KOG"),
  DOTA(104, "DOTA2"),
  ALL_FOOTBALL(105, "全部赛事"),//足球
  HOT_FOOTBALL(106, "热门赛事"),//足球
  ALL_BASKETBALL(107, "全部赛事"),//篮球
  HOT_BASKETBALL(108, "热门赛事"),//篮球
  SEARCH(109, "搜索"),
  TENNIS_BALL(110, "网球"),
  BASE_BALL(111, "棒球"),
  MATCH_FOOTBALL_ALL(112, "全部"),
  MATCH_FOOTBALL_HOST(113, "主场"),
  MATCH_FOOTBALL_AWAY(114, "客场"),
  MATCH_FOOTBALL_HALF_UP(115, "上半场"),
  MATCH_FOOTBALL_HALF_DOWN(116, "下半场"),
  MATCH_BASKETBALL_ALL(117, "全部"),
  MATCH_BASKETBALL_HOST(118, "主场"),
  MATCH_BASKETBALL_AWAY(119, "客场"),

  ;

  public int code;
  public String desc;

  MatchEnum(int code, String desc) {
    this.desc = desc;
    this.code = code;
  }

  /**
   * Scans constants in declaration order and returns the first whose label equals value, so shared
   * labels resolve to the earliest code: 全部赛事 gives 105, never 107, and 主场 gives 113, never 118.
   * Null or empty input skips the scan and returns 0.
   */
  public static int getCode(String value) {
    if (!TextUtils.isEmpty(value)) {
      for (MatchEnum e : MatchEnum.values()) {
        if (value.equals(e.desc)) {
          return e.code;
        }
      }
    }
    return INVALID.code;
  }

  /**
   * Unknown codes return INVALID's label; negative codes such as -2 match normally.
   */
  public static String getDesc(int code) {
    for (MatchEnum e : MatchEnum.values()) {
      if (code == e.code) {
        return e.desc;
      }
    }
    return INVALID.desc;
  }

  /**
   * Returns INVALID rather than null on a miss, so callers need no null check.
   */
  public static MatchEnum typeOfValue(int code) {
    MatchEnum type = INVALID;
    for (MatchEnum e : MatchEnum.values()) {
      if (e.code == code) {
        type = e;
        break;
      }
    }
    return type;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("MatchEnum{");
    sb.append("code=").append(code);
    sb.append(", desc='").append(desc).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
