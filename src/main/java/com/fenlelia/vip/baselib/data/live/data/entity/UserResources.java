/*
 * Gson-mapped snapshot of per-user resources: blocking flags, id arrays for what the user has
 * booked, follows, manages or is interested in, plus an IP and role tags. Getters and setters pass
 * values through untouched.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class UserResources {


    /**
     * Fields are package-private, so classes in this package can read or write them without going
     * through the accessors.
     */
    @SerializedName("blockingByDeviceId")
     boolean blockingByDeviceId;//是否按照设备ID进行屏蔽
    @SerializedName("blockingByIp")
     boolean blockingByIp;//是否按照屏蔽ip地址来屏蔽
    /**
     * Each id array is null when its key is missing from the JSON, not empty; callers iterating
     * one must check for null first.
     */
    @SerializedName("blockingLeagueIds")
     int[] blockingLeagueIds;//屏蔽的联赛
    @SerializedName("bookMatchIds")
     int[] bookMatchIds;//已经点过预约的赛事
    @SerializedName("followingAnchors")
     int[] followingAnchors;//用户关注的主播
    @SerializedName("interestedMatchIds")
     int[] interestedMatchIds;//感兴趣的赛事
    @SerializedName("ip")
     String ip;//用户ip地址
    @SerializedName("managerOfRooms")
     int[] managerOfRooms;//担任管理员的直播间
    @SerializedName("userRoles")
     String[] userRoles;//用户身份标记

    /**
     * Returns the stored array itself, so writing into it changes this object's state; the other
     * array getters behave the same way.
     */
    public int[] getBlockingLeagueIds() {
        return blockingLeagueIds;
    }

    public int[] getBookMatchIds() {
        return bookMatchIds;
    }

    public int[] getFollowingAnchors() {
        return followingAnchors;
    }

    public int[] getInterestedMatchIds() {
        return interestedMatchIds;
    }

    public String getIp() {
        return ip;
    }

    public int[] getManagerOfRooms() {
        return managerOfRooms;
    }

    public String[] getUserRoles() {
        return userRoles;
    }

    /**
     * Both blocking flags read false when their keys are absent, since a boolean field defaults to
     * false.
     */
    public boolean isBlockingByDeviceId() {
        return blockingByDeviceId;
    }

    public boolean isBlockingByIp() {
        return blockingByIp;
    }

    public void setBlockingByDeviceId(boolean blockingByDeviceId) {
        this.blockingByDeviceId = blockingByDeviceId;
    }

    public void setBlockingByIp(boolean blockingByIp) {
        this.blockingByIp = blockingByIp;
    }

    public void setBlockingLeagueIds(int[] blockingLeagueIds) {
        this.blockingLeagueIds = blockingLeagueIds;
    }

    public void setBookMatchIds(int[] bookMatchIds) {
        this.bookMatchIds = bookMatchIds;
    }

    public void setFollowingAnchors(int[] followingAnchors) {
        this.followingAnchors = followingAnchors;
    }

    public void setInterestedMatchIds(int[] interestedMatchIds) {
        this.interestedMatchIds = interestedMatchIds;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setManagerOfRooms(int[] managerOfRooms) {
        this.managerOfRooms = managerOfRooms;
    }

    public void setUserRoles(String[] userRoles) {
        this.userRoles = userRoles;
    }

}
