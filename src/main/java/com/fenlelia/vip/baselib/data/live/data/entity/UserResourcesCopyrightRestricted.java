/*
 * Gson-mapped lists of blocked devices, IPs and users, each exposed by a getter and setter that
 * pass the array through unchanged.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class UserResourcesCopyrightRestricted {

    @SerializedName("blockingDevices")
     String[] blockingDevices;
    @SerializedName("blockingIps")
     String[] blockingIps;
    /**
     * User ids are ints while devices and IPs are strings; any of the three arrays is null when
     * its key is missing rather than empty.
     */
    @SerializedName("blockingUsers")
     int[] blockingUsers;

    public String[] getBlockingDevices() {
        return blockingDevices;
    }

    public String[] getBlockingIps() {
        return blockingIps;
    }

    public int[] getBlockingUsers() {
        return blockingUsers;
    }

    public void setBlockingDevices(String[] blockingDevices) {
        this.blockingDevices = blockingDevices;
    }

    public void setBlockingIps(String[] blockingIps) {
        this.blockingIps = blockingIps;
    }

    public void setBlockingUsers(int[] blockingUsers) {
        this.blockingUsers = blockingUsers;
    }
}
