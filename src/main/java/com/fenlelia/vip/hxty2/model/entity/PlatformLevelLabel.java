/*
 * Maps an int level type to a name, a drawable id and a colour id. getLevel scans values() and
 * falls back to DEFAULT for any unmatched type.
 */
package com.fenlelia.vip.hxty2.model.entity;

import androidx.annotation.DrawableRes;

import app.resources.ColorIds;
import app.resources.DrawableRes2;

import app.strings.StringConstants;

public enum PlatformLevelLabel {

  /**
   * Icon and colour are 0, so DEFAULT carries no resource to show.
   */
  DEFAULT(0, "默认", 0, 0),

  MEDIA(1, "媒体大咖", DrawableRes2.ic_level_media, ColorIds.color_c18653),

  PLAYER(2, "职业球员", DrawableRes2.ic_level_player, ColorIds.color_468c46),

  SENIOR(3, "专业" + StringConstants.professionalSuffix, DrawableRes2.ic_level_senior,
      ColorIds.color_bb6959);

  private int type;
  private String name;

  @DrawableRes
  private int icon;

  @DrawableRes
  private int textColor;

  PlatformLevelLabel(int type, String name, int icon, int textColor) {
    this.type = type;
    this.name = name;
    this.icon = icon;
    this.textColor = textColor;
  }

  public static PlatformLevelLabel getLevel(int type) {
    for (PlatformLevelLabel l : values()) {
      if (l.getType() == type) {
        return l;
      }
    }
    return DEFAULT;
  }


  public int getIcon() {
    return icon;
  }

  public String getName() {
    return name;
  }

  public int getTextColor() {
    return textColor;
  }

  public int getType() {
    return type;
  }

  /**
   * Enum constants are single shared instances, so these setters change the values that every
   * later getLevel caller sees for that constant. setType can also make getLevel stop matching the
   * constant's old code.
   */
  public void setIcon(int icon) {
    this.icon = icon;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  public void setType(int type) {
    this.type = type;
  }
}
