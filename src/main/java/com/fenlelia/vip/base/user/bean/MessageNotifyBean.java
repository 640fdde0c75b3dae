/*
 * Holds one notify status flag, set through the constructor or setStatus and read by Gson from the
 * JSON key isStatus.
 */
package com.fenlelia.vip.base.user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageNotifyBean implements Serializable {

    @SerializedName("isStatus")
    boolean isStatus;

    public MessageNotifyBean(boolean isStatus) {
        this.isStatus = isStatus;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }
}
