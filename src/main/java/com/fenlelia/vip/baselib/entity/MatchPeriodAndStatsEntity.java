/*
 * Defines the Room table match_period_and_stats, which stores two strings, periodJson and
 * penaltyJson, alongside a matchId. Room creates objects through the no-argument constructor, and
 * code uses the @Ignore one to set all four columns.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "match_period_and_stats")
public class MatchPeriodAndStatsEntity {
  /**
   * This is null until inserted, and SQLite then assigns the key through autoGenerate. matchId is
   * not declared unique, so one match can have several rows.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  public Long id;

  @ColumnInfo(name = "matchId")
  public int matchId;
  @ColumnInfo(name = "periodJson")
  public String periodJson;
  @ColumnInfo(name = "penaltyJson")
  public String penaltyJson;

  public MatchPeriodAndStatsEntity() {
  }

  @Ignore
  public MatchPeriodAndStatsEntity(Long id, int matchId, String periodJson, String penaltyJson) {
    this.id = id;
    this.matchId = matchId;
    this.periodJson = periodJson;
    this.penaltyJson = penaltyJson;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public int getMatchId() {
    return matchId;
  }

  public void setMatchId(int matchId) {
    this.matchId = matchId;
  }

  public String getPenaltyJson() {
    return penaltyJson;
  }

  public void setPenaltyJson(String penaltyJson) {
    this.penaltyJson = penaltyJson;
  }

  public String getPeriodJson() {
    return periodJson;
  }

  public void setPeriodJson(String periodJson) {
    this.periodJson = periodJson;
  }
}
