/*
 * Carries an anchor id and a channel type for login, bound to JSON through Gson and serializable.
 * Both getters route their field through ValueUtils.nullToEmpty, while the setters store values,
 * including null, unchanged.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

public class LoginParams implements Serializable {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("channelType")
    private String channelType;

    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    public String getChannelType() {
        return ValueUtils.nullToEmpty(channelType);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
