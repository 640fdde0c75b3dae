/*
 * Serializable container for a team's statistics that combines float totals of basketball figures
 * (points, rebounds, blocks, steals, turnovers and more) with soccer breakdowns kept as lists of
 * row objects, plus a single TeamDataAvgStat of averages. Fields are package-private and reached
 * through plain getters and setters that neither copy nor check anything, so each list is null
 * until set and a getter hands back the very instance that was stored.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;
import java.util.List;

public class TeamData implements Serializable {
  /**
   * Each TeamDataAsiaOdd row carries its own hostGuestType and matchSize, so one list can hold
   * several rows that differ by those values.
   */
  List<TeamDataAsiaOdd> asiaOdd;
  float assists;
  /**
   * Averages arrive as one object rather than a list, and stay null until setAvgStat is called.
   */
  TeamDataAvgStat avgStat;
  float blocks;
  /**
   * Corner and goal rows are TeamDataCorner and TeamDataGoal, which also carry hostGuestType and
   * matchSize beside their bucket counts.
   */
  List<TeamDataCorner> corner;
  List<TeamDataDxOdd> dxOdd;
  float fieldGoalsMade;
  float freeThrowsMade;
  List<TeamDataGoal> goal;
  List<TeamDataGoalTime> goalTime;
  float goalsAgainstPgTotal;
  List<TeamDataHalfFull> halfFull;
  List<TeamDataLoseTime> loseTime;
  float personalFouls;
  float points;
  float rebounds;
  float steals;
  float threePointersMade;
  float turnovers;

  /**
   * Returns the stored list itself, so changes made through the returned list are seen by this
   * object.
   */
  public List<TeamDataAsiaOdd> getAsiaOdd() {
    return asiaOdd;
  }

  public float getAssists() {
    return assists;
  }

  public TeamDataAvgStat getAvgStat() {
    return avgStat;
  }

  public float getBlocks() {
    return blocks;
  }

  public List<TeamDataCorner> getCorner() {
    return corner;
  }

  public List<TeamDataDxOdd> getDxOdd() {
    return dxOdd;
  }

  public float getFieldGoalsMade() {
    return fieldGoalsMade;
  }

  public float getFreeThrowsMade() {
    return freeThrowsMade;
  }

  public List<TeamDataGoal> getGoal() {
    return goal;
  }

  public List<TeamDataGoalTime> getGoalTime() {
    return goalTime;
  }

  public float getGoalsAgainstPgTotal() {
    return goalsAgainstPgTotal;
  }

  public List<TeamDataHalfFull> getHalfFull() {
    return halfFull;
  }

  public List<TeamDataLoseTime> getLoseTime() {
    return loseTime;
  }

  public float getPersonalFouls() {
    return personalFouls;
  }

  public float getPoints() {
    return points;
  }

  public float getRebounds() {
    return rebounds;
  }

  public float getSteals() {
    return steals;
  }

  public float getThreePointersMade() {
    return threePointersMade;
  }

  public float getTurnovers() {
    return turnovers;
  }

  /**
   * Keeps the caller's list reference without copying, so later changes to that list show up here
   * too.
   */
  public void setAsiaOdd(List<TeamDataAsiaOdd> asiaOdd) {
    this.asiaOdd = asiaOdd;
  }

  public void setAssists(float assists) {
    this.assists = assists;
  }

  public void setAvgStat(TeamDataAvgStat avgStat) {
    this.avgStat = avgStat;
  }

  public void setBlocks(float blocks) {
    this.blocks = blocks;
  }

  public void setCorner(List<TeamDataCorner> corner) {
    this.corner = corner;
  }

  public void setDxOdd(List<TeamDataDxOdd> dxOdd) {
    this.dxOdd = dxOdd;
  }

  public void setFieldGoalsMade(float fieldGoalsMade) {
    this.fieldGoalsMade = fieldGoalsMade;
  }

  public void setFreeThrowsMade(float freeThrowsMade) {
    this.freeThrowsMade = freeThrowsMade;
  }

  public void setGoal(List<TeamDataGoal> goal) {
    this.goal = goal;
  }

  public void setGoalTime(List<TeamDataGoalTime> goalTime) {
    this.goalTime = goalTime;
  }

  public void setGoalsAgainstPgTotal(float goalsAgainstPgTotal) {
    this.goalsAgainstPgTotal = goalsAgainstPgTotal;
  }

  public void setHalfFull(List<TeamDataHalfFull> halfFull) {
    this.halfFull = halfFull;
  }

  public void setLoseTime(List<TeamDataLoseTime> loseTime) {
    this.loseTime = loseTime;
  }

  public void setPersonalFouls(float personalFouls) {
    this.personalFouls = personalFouls;
  }

  public void setPoints(float points) {
    this.points = points;
  }

  public void setRebounds(float rebounds) {
    this.rebounds = rebounds;
  }

  public void setSteals(float steals) {
    this.steals = steals;
  }

  public void setThreePointersMade(float threePointersMade) {
    this.threePointersMade = threePointersMade;
  }

  public void setTurnovers(float turnovers) {
    this.turnovers = turnovers;
  }
}
