/*
 * Serializable row of soccer per-match averages for a team, all floats: passes and crosses with
 * their accurate counterparts, possession, corners, goal kicks, goals scored and conceded, shots
 * on goal and cards. Getters and setters read and write fields directly with no range checks, so
 * each value keeps whatever scale it was given; nothing here fixes whether possession is a
 * fraction or a percentage.
 */
package com.fenlelia.vip.baselib.api.data;

public class TeamDataAvgStat extends TeamDataBase {
  /**
   * accurateCrosses and accuratePasses are averages separate from crosses and passes, and no ratio
   * is computed here, so a success rate has to be derived by the caller, for example 3.0 accurate
   * of 12.0 crosses gives 0.25.
   */
  float accurateCrosses;
  float accuratePasses;
  float ballPossession;
  float cornerKicks;
  float crosses;
  float goal;
  float goalKicks;
  float goalLose;
  float passes;
  float red;
  float shotsOnGoal;
  float yellow;

  public float getAccurateCrosses() {
    return accurateCrosses;
  }

  public float getAccuratePasses() {
    return accuratePasses;
  }

  public float getBallPossession() {
    return ballPossession;
  }

  public float getCornerKicks() {
    return cornerKicks;
  }

  public float getCrosses() {
    return crosses;
  }

  public float getGoal() {
    return goal;
  }

  public float getGoalKicks() {
    return goalKicks;
  }

  public float getGoalLose() {
    return goalLose;
  }

  public float getPasses() {
    return passes;
  }

  public float getRed() {
    return red;
  }

  public float getShotsOnGoal() {
    return shotsOnGoal;
  }

  public float getYellow() {
    return yellow;
  }

  public void setAccurateCrosses(float accurateCrosses) {
    this.accurateCrosses = accurateCrosses;
  }

  public void setAccuratePasses(float accuratePasses) {
    this.accuratePasses = accuratePasses;
  }

  public void setBallPossession(float ballPossession) {
    this.ballPossession = ballPossession;
  }

  public void setCornerKicks(float cornerKicks) {
    this.cornerKicks = cornerKicks;
  }

  public void setCrosses(float crosses) {
    this.crosses = crosses;
  }

  public void setGoal(float goal) {
    this.goal = goal;
  }

  public void setGoalKicks(float goalKicks) {
    this.goalKicks = goalKicks;
  }

  public void setGoalLose(float goalLose) {
    this.goalLose = goalLose;
  }

  public void setPasses(float passes) {
    this.passes = passes;
  }

  public void setRed(float red) {
    this.red = red;
  }

  public void setShotsOnGoal(float shotsOnGoal) {
    this.shotsOnGoal = shotsOnGoal;
  }

  public void setYellow(float yellow) {
    this.yellow = yellow;
  }
}
