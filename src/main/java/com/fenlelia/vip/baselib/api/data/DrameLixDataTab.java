/*
 * Describes one statistics tab read from JSON: its stat name, stat type, column key and a list of
 * column titles. Every getter guards against null. Missing strings come back as the result of
 * ValueUtils.nullToEmpty, and a missing list comes back as the result of ValueUtils.emptyIfNull.
 * Setters store values unchanged, null included, so the guarding happens only on read.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

public class DrameLixDataTab {
    @SerializedName("statName")
    private String statName;

    @SerializedName("column")
    private String column;

    @SerializedName("statType")
    private String statType;

    @SerializedName("columnName")
    private List<String> columnName;

    public String getColumn() {
        return ValueUtils.nullToEmpty(column);
    }

    public List<String> getColumnName() {
        return ValueUtils.emptyIfNull(columnName);
    }

    public String getStatName() {
        return ValueUtils.nullToEmpty(statName);
    }

    public String getStatType() {
        return ValueUtils.nullToEmpty(statType);
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setColumnName(List<String> columnName) {
        this.columnName = columnName;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }
}
