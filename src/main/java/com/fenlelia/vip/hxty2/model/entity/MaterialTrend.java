/*
 * Holds an id and a result string, each returned through defaultValue so that a null field reads
 * as an empty string.
 */
package com.fenlelia.vip.hxty2.model.entity;

public class MaterialTrend {
    private String id;  // ID
    private String prophecyResult;  // 结果

    private String defaultValue(String nullable) {
        // Only null is replaced; an empty or blank string passes through as it is.
        return nullable == null ? "" : nullable;
    }

    public String getId() {
        return defaultValue(id);
    }

    public String getProphecyResult() {
        return defaultValue(prophecyResult);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }
}
