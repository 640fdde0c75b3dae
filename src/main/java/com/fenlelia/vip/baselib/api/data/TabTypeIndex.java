/*
 * Gson-mapped wrapper for a single int read from or written to the JSON key originSource.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class TabTypeIndex {
  @SerializedName(value = "originSource")
  public int originSource;
  public TabTypeIndex(int originSource) {
    this.originSource = originSource;
  }
}
