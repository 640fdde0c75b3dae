/*
 * A selectable report reason with a text, an int type and a selected flag. Several constructors
 * cover the combinations; any that omits type or selected leaves it at 0 or false.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

public class ReportReason {
    @SerializedName("reason")
    private String reason;
    @SerializedName("type")
    private int type;
    @SerializedName("selected")
    private boolean selected;

    public ReportReason() {
    }

    public ReportReason(String reason) {
        this.reason = reason;
    }

    public ReportReason(String reason, int type) {
        this.reason = reason;
        this.type = type;
    }

    public ReportReason(String reason, int type, boolean selected) {
        this.reason = reason;
        this.type = type;
        this.selected = selected;
    }

    /**
     * Leaves type at 0, the same as the one-argument constructor.
     */
    public ReportReason(String reason, boolean selected) {
        this.reason = reason;
        this.selected = selected;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The flag is mutable, so a list of reasons can be toggled in place through setSelected.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Prints reason and selected only; type is not included.
        return StringDecoder.decode("", "") + reason + '\'' +
                StringDecoder.decode("", "") + selected +
                '}';
    }
}
