/*
 * Getter-only holder of message metadata. The Integer fields may be null when unset, while the
 * primitive timestamp defaults to 0.
 */
package com.fenlelia.vip.common.im;

public class ImMessageMeta {
    private Integer level;

    private Integer code;

    private Integer type;

    private Integer subType;

    private String text;

    private long timestamp;

    public Integer getLevel() {
        return level;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getSubType() {
        return subType;
    }

    public String getText() {
        return text;
    }

    public Integer getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
