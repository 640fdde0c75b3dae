/*
 * Wraps a single play type and returns an empty string instead of null or empty when it is read.
 */
package com.fenlelia.vip.hxty2.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ProBean implements Serializable {

  private String playType;

  public String getPlayType() {
    return !TextUtils.isEmpty(playType) ? playType : "";
  }

  public void setPlayType(String playType) {
    this.playType = playType;
  }
}
