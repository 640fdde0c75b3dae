package com.fenlelia.vip.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

/**
 * The state of the user's anchor application: type is the state, reason why it failed, remark the reviewer's note.
 */
public class AnchorApplyResult {

    @SerializedName("type")
    private String type;

    @SerializedName("reason")
    private String reason;

    @SerializedName("remark")
    private String remark;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
