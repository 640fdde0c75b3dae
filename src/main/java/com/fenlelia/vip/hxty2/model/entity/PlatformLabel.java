/*
 * Maps an int label type to a display name and a drawable id. getPlatform scans values() in
 * declaration order and falls back to DEFAULT for any unmatched type, so getPlatformIcon always
 * has a constant to read.
 */
package com.fenlelia.vip.hxty2.model.entity;

import app.resources.DrawableRes2;

import app.strings.StringConstants;

public enum PlatformLabel {

  /**
   * DEFAULT reuses the BIGSHOT drawable, so type 0 or any unknown type shows the same icon as type
   * 1.
   */
  DEFAULT(0, "默认", DrawableRes2.ic_label_bigshot),

  BIGSHOT(1, "媒体大咖", DrawableRes2.ic_label_bigshot),

  OCCUPATION(2, "职业球员", DrawableRes2.ic_label_occupation),

  PROFESSIONAL(3, "专业" + StringConstants.professionalSuffix, DrawableRes2.ic_label_professional);

  private int type;
  private String name;
  private int icon;

  PlatformLabel(int type, String name, int icon) {
    this.type = type;
    this.name = name;
    this.icon = icon;
  }

  public static PlatformLabel getPlatform(int type) {
    for (PlatformLabel l : values()) {
      if (l.getType() == type) {
        return l;
      }
    }
    return DEFAULT;
  }

  public static int getPlatformIcon(int type) {
    return getPlatform(type).getIcon();
  }

  public int getIcon() {
    return icon;
  }

  public String getName() {
    return name;
  }

  public int getType() {
    return type;
  }
}
