/*
 * Carries the result of an attention operation: a flag, plus a current count and its upper limit.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

public class AttentionResultBean implements Serializable {
    /**
     * There is no no-arg constructor, so code creating an instance must supply all three values
     * here.
     */
    public AttentionResultBean(boolean flag, int maxNum, int num) {
        this.flag = flag;
        this.maxNum = maxNum;
        this.num = num;
    }

    private boolean flag;
    private int maxNum;
    private int num;

    public int getMaxNum() {
        return maxNum;
    }

    public int getNum() {
        return num;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
