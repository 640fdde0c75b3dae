/*
 * Gson-mapped description of one team statistic column: its stat type and name, its column index
 * and name, and whether it can be selected. Fields are private and bound to JSON keys by
 * @SerializedName, so renaming a Java field leaves the JSON key unchanged; all access goes through
 * the getters and setters.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class TeamArchive {
  @SerializedName("column")
  private int column;
  @SerializedName("columnName")
  private String columnName;
  @SerializedName("selectEnable")
  private boolean selectEnable;
  @SerializedName("statName")
  private String statName;
  @SerializedName("statType")
  private int statType;

  public int getColumn() {
    return column;
  }

  public String getColumnName() {
    return columnName;
  }

  public String getStatName() {
    return statName;
  }

  public int getStatType() {
    return statType;
  }

  public boolean isSelectEnable() {
    return selectEnable;
  }

  public void setColumn(int column) {
    this.column = column;
  }

  public void setColumnName(String columnName) {
    this.columnName = columnName;
  }

  public void setSelectEnable(boolean selectEnable) {
    this.selectEnable = selectEnable;
  }

  public void setStatName(String statName) {
    this.statName = statName;
  }

  public void setStatType(int statType) {
    this.statType = statType;
  }

  /**
   * Lists statType first and wraps the two string fields in single quotes, so a null name prints
   * as 'null' inside the quotes.
   */
  @Override
  public String toString() {
    return "TeamArchive{" +
            "statType=" + statType +
            ", statName='" + statName + '\'' +
            ", column=" + column +
            ", columnName='" + columnName + '\'' +
            ", selectEnable=" + selectEnable +
            '}';
  }
}
