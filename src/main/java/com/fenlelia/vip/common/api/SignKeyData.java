/*
 * Gson-mapped sign-key response: an app id, a public key string, a time threshold and an open
 * flag. The flag stays false when the field is absent. SignKeyManager also persists this object as
 * JSON.
 */
package com.fenlelia.vip.common.api;

import com.google.gson.annotations.SerializedName;

public class SignKeyData {
    @SerializedName("appId")
    private String appId;
    @SerializedName("infoPublicKey")
    private String infoPublicKey;
    @SerializedName("timeThreshold")
    private int timeThreshold;
    @SerializedName("infoOpenFlag")
    private boolean infoOpenFlag = false;

    public String getAppId() {
        return this.appId;
    }

    public String getInfoPublicKey() {
        return this.infoPublicKey;
    }

    public int getTimeThreshold() {
        return this.timeThreshold;
    }

    public boolean isInfoOpenFlag() {
        return this.infoOpenFlag;
    }

    @Override
    public String toString() {
        return "SignKeyData{infoOpenFlag=" + this.infoOpenFlag + ", infoPublicKey='" + this.infoPublicKey + '\'' + ", timeThreshold=" + this.timeThreshold + ", appId='" + this.appId + '\'' + '}';
    }
}
