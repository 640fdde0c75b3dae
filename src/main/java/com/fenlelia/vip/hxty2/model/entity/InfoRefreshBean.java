/*
 * Serializable refresh result carrying a count of updated items and a no-network flag; when unset
 * they default to 0 and false.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class InfoRefreshBean implements Serializable {
    private int updateNum;
    private boolean isNoNet;

    public int getUpdateNum() {
        return updateNum;
    }

    public boolean isNoNet() {
        return isNoNet;
    }

    public void setNoNet(boolean noNet) {
        isNoNet = noNet;
    }

    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }
}
