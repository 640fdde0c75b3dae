/*
 * Gson model for the bottom navigation configuration: a status int plus the list of TabConfig
 * entries read from the key beModule.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 底部导航
 */
public class TabConfigRes {
    /**
     * 状态
     */
    @SerializedName("status")
    private int status;
    /**
     * 底部导航数组
     */
    @SerializedName("beModule")
    private List<TabConfig> beModule;

    /**
     * Returns the stored list itself, or null when beModule was absent; edits made through it
     * change this object.
     */
    public List<TabConfig> getBeModule() {
        return beModule;
    }

    public void setBeModule(List<TabConfig> beModule) {
        this.beModule = beModule;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "TabConfigRes{" +
                "beModule=" + beModule +
                ", status=" + status +
                '}';
    }
}
