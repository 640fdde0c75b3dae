/*
 * Maps one JSON balance-change row, via Gson's @SerializedName keys, into string fields with
 * getters and setters. Only leftAmount is transformed on the way out: its getter applies
 * StringUtils.formatCents to the stored string. Its setter, like every other accessor, stores or
 * returns the raw value.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

public class WitdraData {

    @SerializedName("changeAmount")
    private String changeAmount;
    @SerializedName("id")
    private String id;
    @SerializedName("leftAmount")
    private String leftAmount;
    @SerializedName("type")
    private String type;
    @SerializedName("userId")
    private String userId;

    public String getChangeAmount() {
        return changeAmount;
    }

    public String getId() {
        return id;
    }

    public String getLeftAmount() {
        // Formats on each read while the field keeps the raw JSON string, so callers needing the
        // unformatted value have no getter for it; changeAmount, by contrast, is returned
        // unformatted.
        return StringUtils.formatCents(leftAmount);
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
