/*
 * Pairs an int status with a list of TabConfig entries; toString prints the list through the
 * elements' own toString, with the status after it.
 */
package com.fenlelia.vip.common.data.bean;

import com.fenlelia.vip.baselib.data.TabConfig;

import java.util.List;

public class TabConfigRes {

    private int status;
    /**
     * Null until set; the getter hands back the same list.
     */
    private List<TabConfig> beModule;

    public List<TabConfig> getBeModule() {
        return beModule;
    }

    public int getStatus() {
        return status;
    }

    public void setBeModule(List<TabConfig> beModule) {
        this.beModule = beModule;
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
