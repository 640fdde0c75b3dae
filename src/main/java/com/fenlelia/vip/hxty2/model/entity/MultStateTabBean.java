/*
 * Plain holder for a play type, a ProphecyOdsVOBean and three result strings, read and written
 * only through getters and setters with no checks or defaults, so any field stays null until it is
 * set.
 */
package com.fenlelia.vip.hxty2.model.entity;

/**
 * Unlike the other beans in this package it does not implement Serializable.
 */
public class MultStateTabBean {

  private String playType;
  private ProphecyOdsVOBean prophecyOdsVOBean;
  private String prophecyResult;
  private String ptResult;
  private String result;

  public String getPlayType() {
    return playType;
  }

  public ProphecyOdsVOBean getProphecyOdsVOBean() {
    return prophecyOdsVOBean;
  }

  public String getProphecyResult() {
    return prophecyResult;
  }

  public String getPtResult() {
    return ptResult;
  }

  public String getResult() {
    return result;
  }

  public void setPlayType(String playType) {
    this.playType = playType;
  }

  public void setProphecyOdsVOBean(ProphecyOdsVOBean prophecyOdsVOBean) {
    this.prophecyOdsVOBean = prophecyOdsVOBean;
  }

  public void setProphecyResult(String prophecyResult) {
    this.prophecyResult = prophecyResult;
  }

  public void setPtResult(String ptResult) {
    this.ptResult = ptResult;
  }

  public void setResult(String result) {
    this.result = result;
  }
}
